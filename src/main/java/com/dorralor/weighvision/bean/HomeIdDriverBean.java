/*
 * Response holder for the driver's weighing info on one waybill. Callers check code, then read
 * data for the car, the gross weight, four photo fields and any weighing details already saved,
 * such as the parties, goods, grade and remark.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 司机端过磅信息 (system/order/getInfoNew/): code / data.
 */
public class HomeIdDriverBean implements Serializable {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * 运单的车辆、毛重、四张照片和已保存的过磅信息.
     */
    public static class DataDTO implements Serializable {

        /**
         * Boxed types keep absent values null. For example, a waybill with no gross weight yet
         * yields a null maoWeight, which needs a check before unboxing.
         */
        private Integer carId;
        private Integer maoWeight;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String deliveryName;
        /**
         * Each party comes as a String name and a Long id read separately, and either may be null
         * without the other.
         */
        private Long deliveryId;
        private String consigneeName;
        private Long consigneeId;
        private String goodsName;
        private String gradeName;
        private String goodsNo;
        private String remark;

        public String getDeliveryName() {
            return deliveryName;
        }

        public Long getDeliveryId() {
            return deliveryId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public Long getConsigneeId() {
            return consigneeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getCarId() {
            return carId;
        }

        public Integer getMaoWeight() {
            return maoWeight;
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
