/*
 * Stand-in for the LinkVisual media SDK's player error (Aliyun; the SDK is not available here):
 * an error code and its message.
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayerError {
    private final int code;
    private final String message;

    public LVPlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LVPlayerError{code=" + code + ", message=" + message + "}";
    }
}
