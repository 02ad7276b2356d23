/*
 * Response holder for the driver's waybill list. Callers check code and then read rows, one per
 * waybill, each with its plate, status, goods number, grade, the three weights and four photo
 * fields.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 司机端运单列表 (system/order/getList, RuoYi 表格数据: code / rows).
 */
public class HomeBeanDriver implements Serializable {

    private int code;
    private List<RowsDTO> rows;

    public int getCode() {
        return code;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * 一条运单.
     */
    public static class RowsDTO implements Serializable {

        /**
         * A primitive int, so a missing id parses as 0.
         */
        private int transOrderId; // 运输单 id, 传给 GuoBangDriverActivity 的 "id"
        /**
         * Boxed, so a waybill without a car keeps null rather than 0.
         */
        private Integer carId;
        private String carNum; // 车牌
        /**
         * Status is a String, so it is matched as text, for example "0".equals(status), not with
         * ==.
         */
        private String status; // "0" = 已完成
        private String productNum; // 货号
        private String qualityLevel; // 等级
        /**
         * The boxed Integer weights stay null when absent. Unboxing a null one, in arithmetic or
         * into an int, throws NullPointerException.
         */
        private Integer maoWeight; // 毛重 kg
        private Integer piWeight; // 皮重 kg
        private Integer jingWeight; // 净重 kg
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;

        public int getTransOrderId() {
            return transOrderId;
        }

        public Integer getCarId() {
            return carId;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getStatus() {
            return status;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getQualityLevel() {
            return qualityLevel;
        }

        public Integer getMaoWeight() {
            return maoWeight;
        }

        public Integer getPiWeight() {
            return piWeight;
        }

        public Integer getJingWeight() {
            return jingWeight;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }
    }
}
