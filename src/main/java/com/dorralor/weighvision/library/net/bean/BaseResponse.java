/*
 * Serializable base for response beans; toString returns GsonUtil.toJson of the object unless a
 * subclass overrides it.
 */
package com.dorralor.weighvision.library.net.bean;

import com.dorralor.weighvision.library.util.GsonUtil;

import java.io.Serializable;

/**
 * 功能：基本返回实体类
 */
public class BaseResponse implements Serializable {
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}
