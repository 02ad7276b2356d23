/*
 * Stand-in for the LinkVisual media SDK's intercom error (Aliyun; the SDK is not available
 * here): an error code and its message.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public class LVLiveIntercomError {
    private final int code;
    private final String message;

    public LVLiveIntercomError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LVLiveIntercomError{code=" + code + ", message=" + message + "}";
    }
}
