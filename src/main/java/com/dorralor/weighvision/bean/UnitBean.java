/*
 * The user's organization as read from getOne and edit replies: a text id and name, plus two int
 * settings for the ring flag and the weighing mode; getters only.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 用户单位 (organization/organization/getOne/ and edit/).
 */
public class UnitBean implements Serializable {

    private String id;
    private String name;
    private int appRing; // 1 = 启用电铃
    private int weighNum; // 1 / 2 两种过磅模式

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAppRing() {
        return appRing;
    }

    public int getWeighNum() {
        return weighNum;
    }
}
