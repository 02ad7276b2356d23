/*
 * Holds one weighing record fetched by id. It carries the plate, unit code, gross and tare
 * weights, price, progress flags, party names, remark, organisation code and eight photo fields.
 * toString lists every field for logging.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 单条过磅记录 (weighRecord/weighRecord/queryById/ and printById).
 */
public class HomeIdBean implements Serializable {

    private String carNo;
    /**
     * The unit is compared as text. "2".equals(unit) is false for null, so a null unit falls in
     * the kg case.
     */
    private String unit; // 单位代码, 2 = 吨, 其他 = kg
    /**
     * Unlike HomeBean.RecordsDTO there is no netWeight field. For example, gross 30.5 and tare
     * 12.0 differ by 18.5.
     */
    private double grossWeight;
    private double tare;
    private String price;
    /**
     * Both status and isEnd are primitive ints, so a missing value parses as 0, which reads as
     * tare not recorded and not ended.
     */
    private int status; // 1 = 已录皮重
    private int isEnd; // 1 = 已结束
    private String goodsName;
    private String deliveryName;
    private String consigneeName;
    private String gradeName;
    private String remark;
    private String sysOrgCode;
    /**
     * Eight photo fields, as in HomeBean.RecordsDTO; each is null when absent from the response.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private String pic6;
    private String pic7;
    private String pic8;

    public String getCarNo() {
        return carNo;
    }

    public String getUnit() {
        return unit;
    }

    public double getGrossWeight() {
        return grossWeight;
    }

    public double getTare() {
        return tare;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSysOrgCode() {
        return sysOrgCode;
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

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null, and doubles use
        // Double.toString, so 12.0 prints as "12.0".
        return "HomeIdBean{" +
                "carNo='" + carNo + '\'' +
                ", unit='" + unit + '\'' +
                ", grossWeight=" + grossWeight +
                ", tare=" + tare +
                ", price='" + price + '\'' +
                ", status=" + status +
                ", isEnd=" + isEnd +
                ", goodsName='" + goodsName + '\'' +
                ", deliveryName='" + deliveryName + '\'' +
                ", consigneeName='" + consigneeName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", remark='" + remark + '\'' +
                ", sysOrgCode='" + sysOrgCode + '\'' +
                ", pic1='" + pic1 + '\'' +
                ", pic2='" + pic2 + '\'' +
                ", pic3='" + pic3 + '\'' +
                ", pic4='" + pic4 + '\'' +
                ", pic5='" + pic5 + '\'' +
                ", pic6='" + pic6 + '\'' +
                ", pic7='" + pic7 + '\'' +
                ", pic8='" + pic8 + '\'' +
                '}';
    }
}
