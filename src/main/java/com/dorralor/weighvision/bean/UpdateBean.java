/*
 * Serializable bean carrying three strings, no, packet and desc, each with a plain getter and
 * setter and no validation, so any of them may be null.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private String no;
    private String packet;
    private String desc;

    /**
     * Each value is wrapped in single quotes, and a null value prints as null.
     */
    @Override
    public String toString() {
        return "UpdateBean{" +
                "no='" + no + '\'' +
                ", packet='" + packet + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPacket() {
        return packet;
    }

    public void setPacket(String packet) {
        this.packet = packet;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
