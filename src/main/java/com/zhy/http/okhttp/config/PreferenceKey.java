/*
 * Supplies key strings, one constant per stored value such as token, userId, phone or the payment
 * state. Each field holds its own name as its value, except pay_status.
 */
package com.zhy.http.okhttp.config;

public class PreferenceKey {
    /**
     * The values are non-final. Changing one makes any data saved under the old string unreachable
     * through this constant.
     */
    public static String first_start = "first_start";

    public static String userId = "userId";

    public static String v = "v";
    public static String token = "token";
    public static String isLocation = "isLocation";
    public static String age = "age";
    public static String height = "height";
    public static String weight = "weight";

    public static String page = "page";
    public static String lon = "lon";
    public static String lat = "lat";
    public static String integral = "integral";
    public static String payType = "payType";
    public static String wxpay_status = "wxpay_status";

    public static String nickname = "nickname";
    public static String username = "username";
    public static String headImg = "headImg";
    public static String phone = "phone";
    public static String role = "role";
    public static String pwd = "pwd";
    public static String paypwd = "paypwd";
    public static String prCodeUrl = "prCodeUrl";
    public static String invitationCode = "invitationCode";
    public static String deviceId = "deviceId";
    public static String order_id = "order_id";
    /**
     * This is stored under "wxpay_type", so it and wxpay_status ("wxpay_status") are separate
     * entries.
     */
    public static String pay_status = "wxpay_type";
    public static String province = "province";
    public static String city = "city";
    public static String authenticity = "authenticity";
}
