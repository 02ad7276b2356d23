package com.dorralor.weighvision.base;

/**
 * Callbacks a presenter calls on its screen; root tells the caller which request a result or
 * failure belongs to.
 */
public interface BaseV {
    /**
     * 显示简短的消息
     *
     * @param s
     */
    void showShortToast(String s);

    /**
     * 接收数据
     *
     * @param root
     * @param result
     */
    void returnData(int root, Object result);

    /**
     * http联系失败
     *
     * @param root
     */
    void httpfaile(int root);

    /**
     * http联系结束
     */
    void httpFinish();
}
