/*
 * Serializable base for request beans; toString returns GsonUtil.toJson of the whole object.
 */
package com.dorralor.weighvision.library.net.bean;

import com.dorralor.weighvision.library.util.GsonUtil;

import java.io.Serializable;

/**
 * 功能：请求基类
 */
public class BaseRequest implements Serializable {
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}
