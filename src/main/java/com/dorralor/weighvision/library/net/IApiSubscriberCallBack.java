package com.dorralor.weighvision.library.net;

/**
 * @Description: Api回调
 */
public interface IApiSubscriberCallBack<T> {
    /**
     * 请求成功，返回结果
     *
     * @param t
     */
    void onNext(T t);

    /**
     * 请求失败，返回异常
     *
     * @param ret
     */
    void onError(ErrorResponse ret);

    /**
     * 请求结束后，一定执行的部分
     */
    void onCompleted();
}
