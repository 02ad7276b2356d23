package com.dorralor.weighvision.library.net.bean;

/**
 * 功能：业务后台的统一应答 {code, msg, data}. CustomGsonConverterFactory turns a failed envelope
 * into a ResultErrorException, so callers only read data.
 */
public class BaseApiResultData<T> extends BaseResponse {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
