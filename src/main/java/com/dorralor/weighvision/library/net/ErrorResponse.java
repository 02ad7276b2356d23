package com.dorralor.weighvision.library.net;

/**
 * 功能：请求失败的信息, handed to IApiSubscriberCallBack.onError.
 */
public class ErrorResponse {
    /**
     * HTTP 状态码; -1 when the failure has none (network error, failed envelope, bad data).
     */
    private final int code;
    /**
     * 可直接提示给用户的文字
     */
    private final String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
