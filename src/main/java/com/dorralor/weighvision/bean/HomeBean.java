/*
 * Holds one page of weighing records as parsed from the server, with current and pages for paging.
 * Each RecordsDTO mirrors a record's server fields and adds a client-only checked flag for list
 * selection. equals and hashCode cover only the server fields, so list code can match an old
 * record with a newly loaded copy. The checked flag stays with whichever object holds it.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 过磅记录分页 (weighRecord/weighRecord/list/): one page of weighing records.
 */
public class HomeBean implements Serializable {

    /**
     * Null when the response lacks records. setRecords lets a caller replace the list after
     * parsing.
     */
    private List<RecordsDTO> records;
    private int current;
    /**
     * Total page count as reported in the response; 0 when absent.
     */
    private int pages;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 一条过磅记录. Two records are equal when all their server fields are equal; the client-side
     * checked flag is left out, so a freshly parsed record equals the one seen before.
     */
    public static class RecordsDTO implements Serializable {

        private String id;
        private String seq; // 序号
        private String carNo; // 车号
        private String goodsNo; // 货号
        private String goodsName;
        private String gradeName; // 等级
        private String deliveryName; // 发货单位
        private String consigneeName; // 收货单位
        /**
         * The weights are primitive doubles, so a missing value parses as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double grossWeight; // 毛重
        private double tare; // 皮重
        private double netWeight; // 净重
        private String unit_dictText; // 单位文字, 如 吨 / kg
        /**
         * Price stays a String, so it is shown as sent, and any arithmetic needs parsing first.
         */
        private String price; // 单价
        /**
         * A primitive int, so a missing status reads as 0, the same as not finished.
         */
        private int status; // 0 未完成, 1 已完成
        private String createTime;
        private String updateTime;
        private String startDate;
        private String endDate;
        /**
         * Eight photo fields, pic1 to pic8, each null when absent from the response.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        private String pic6;
        private String pic7;
        private String pic8;

        public String getId() {
            return id;
        }

        public String getSeq() {
            return seq;
        }

        public String getCarNo() {
            return carNo;
        }

        /**
         * setCarNo is the only setter for a server field, so changing the plate also changes this
         * record's equals and hashCode.
         */
        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public double getGrossWeight() {
            return grossWeight;
        }

        public double getTare() {
            return tare;
        }

        public double getNetWeight() {
            return netWeight;
        }

        public String getUnit_dictText() {
            return unit_dictText;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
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

        public String getPic5() {
            return pic5;
        }

        public String getPic6() {
            return pic6;
        }

        public String getPic7() {
            return pic7;
        }

        public String getPic8() {
            return pic8;
        }

        /**
         * 列表勾选状态, only kept on the client (transient: Gson neither reads nor writes it).
         */
        private transient boolean checked;

        public boolean isChecked() {
            return checked;
        }

        /**
         * Only setChecked changes the flag. Because the flag is outside equals and hashCode,
         * toggling it never moves a record within a HashSet or HashMap.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Uses getClass rather than instanceof, so a subclass instance never equals a
            // RecordsDTO, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RecordsDTO that = (RecordsDTO) o;
            // Objects.equals treats two nulls as equal, so records missing the same fields still
            // match; for example, two copies with pic5 null and all else equal are equal. Doubles
            // go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, in line with
            // the Double hashes that Objects.hash uses.
            return Objects.equals(id, that.id) &&
                    Objects.equals(seq, that.seq) &&
                    Objects.equals(carNo, that.carNo) &&
                    Objects.equals(goodsNo, that.goodsNo) &&
                    Objects.equals(goodsName, that.goodsName) &&
                    Objects.equals(gradeName, that.gradeName) &&
                    Objects.equals(deliveryName, that.deliveryName) &&
                    Objects.equals(consigneeName, that.consigneeName) &&
                    Double.compare(that.grossWeight, grossWeight) == 0 &&
                    Double.compare(that.tare, tare) == 0 &&
                    Double.compare(that.netWeight, netWeight) == 0 &&
                    Objects.equals(unit_dictText, that.unit_dictText) &&
                    Objects.equals(price, that.price) &&
                    status == that.status &&
                    Objects.equals(createTime, that.createTime) &&
                    Objects.equals(updateTime, that.updateTime) &&
                    Objects.equals(startDate, that.startDate) &&
                    Objects.equals(endDate, that.endDate) &&
                    Objects.equals(pic1, that.pic1) &&
                    Objects.equals(pic2, that.pic2) &&
                    Objects.equals(pic3, that.pic3) &&
                    Objects.equals(pic4, that.pic4) &&
                    Objects.equals(pic5, that.pic5) &&
                    Objects.equals(pic6, that.pic6) &&
                    Objects.equals(pic7, that.pic7) &&
                    Objects.equals(pic8, that.pic8);
        }

        @Override
        public int hashCode() {
            // This must list exactly the fields that equals compares. Adding a field to one and
            // not the other breaks HashSet and HashMap lookups. The doubles and the int are boxed
            // on the way into Objects.hash.
            return Objects.hash(id, seq, carNo, goodsNo, goodsName, gradeName, deliveryName, consigneeName,
                    grossWeight, tare, netWeight, unit_dictText, price, status, createTime, updateTime,
                    startDate, endDate, pic1, pic2, pic3, pic4, pic5, pic6, pic7, pic8);
        }
    }
}
