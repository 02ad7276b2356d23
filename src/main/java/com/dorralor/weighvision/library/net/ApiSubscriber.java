/*
 * Turns an RxJava stream into IApiSubscriberCallBack calls: each item goes to onNext, a normal end
 * goes to onCompleted, and a failure is mapped by toErrorResponse to an ErrorResponse for onError.
 * With a null callback every event is a no-op apart from the error log.
 */
package com.dorralor.weighvision.library.net;

import com.dorralor.weighvision.library.net.retrofit_gson_factory.ResultErrorException;
import com.dorralor.weighvision.library.util.LogUtil;

import java.io.IOException;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * @Description: Rx观察者, 把结果交给 IApiSubscriberCallBack; 各种异常统一转成 ErrorResponse
 */
public class ApiSubscriber<T> implements Observer<T> {
    private static final String TAG = "RSManage-Net";

    /**
     * May be null; every forward checks for it first.
     */
    private final IApiSubscriberCallBack<T> callBack;

    public ApiSubscriber(IApiSubscriberCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /**
     * The Disposable is not kept, so this subscriber cannot cancel the request.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        if (callBack != null) {
            callBack.onNext(t);
        }
    }

    /**
     * The request is over after an error too, so onCompleted follows onError.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        LogUtil.e(TAG, "request failed: " + e);
        if (callBack != null) {
            callBack.onError(toErrorResponse(e));
            callBack.onCompleted();
        }
    }

    @Override
    public void onComplete() {
        if (callBack != null) {
            callBack.onCompleted();
        }
    }

    /**
     * The checks run in order. For example, HTTP 404 gives (404, "服务器错误(404)"), and a
     * ResultErrorException with no message gives (-1, "请求失败").
     */
    private static ErrorResponse toErrorResponse(Throwable e) {
        if (e instanceof HttpException) {
            // 非2xx的HTTP应答
            int code = ((HttpException) e).code();
            return new ErrorResponse(code, "服务器错误(" + code + ")");
        }
        // Tested ahead of IOException, so a ResultErrorException keeps its own message even if it
        // is also an IOException.
        if (e instanceof ResultErrorException) {
            // 服务器应答里的失败信息 (CustomGsonConverterFactory)
            String msg = e.getMessage();
            return new ErrorResponse(-1, msg == null || msg.isEmpty() ? "请求失败" : msg);
        }
        if (e instanceof IOException) {
            // 连接失败、超时等
            return new ErrorResponse(-1, "网络连接失败,请稍后重试");
        }
        // 应答无法解析等
        return new ErrorResponse(-1, "数据异常: " + e.getMessage());
    }
}
