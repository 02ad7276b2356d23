/*
 * The reply envelope every Retrofit call of BaseP reads. The jeecg-boot API answers with code,
 * message, result (and success, timestamp); the prod-api (RuoYi style) answers with code, msg,
 * data and, for the login, a top-level token. The alternate names let one class read both.
 */
package com.zhy.http.okhttp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BaseRP {
    private int code;

    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    /**
     * Left untyped: BaseP turns it back into JSON and parses it again into the type each request
     * asks for.
     */
    @SerializedName(value = "result", alternate = {"data"})
    private Object result;

    private String token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    /**
     * The envelope as JSON: BaseP's upload helpers parse this text again.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
