/*
 * Declares two methods an implementing view must provide: one that takes ErrorResponse values from
 * ApiSubscriber, and one that returns its Context.
 */
package com.dorralor.weighvision.library.net;

import android.content.Context;

/**
 * @Description: view层接口
 */
public interface BaseNetView {
    /**
     * 每个继承吃BaseNetView接口的类，会实现此方法
     * 用于记录/处理ApiSubscriber中发生的错误日志
     *
     * @param response
     */
    void catchApiSubscriberError(ErrorResponse response);

    public Context getActivityContext();
}
