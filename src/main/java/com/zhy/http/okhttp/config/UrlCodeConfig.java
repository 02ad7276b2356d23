/*
 * Request parameter names, one public static string each, so callers share one spelling instead of
 * repeating literals.
 */
package com.zhy.http.okhttp.config;

public class UrlCodeConfig {
    public static String TOKEN = "token";
    public static String USER_TYPE = "user_type";
    public static String SIGN = "sign";

    /**
     * NICK_NIME maps to "nickname", the same string as PreferenceKey.nickname.
     */
    public static String NICK_NIME = "nickname";
    public static String ID = "id";
    public static String DATA = "data";
    public static String TYPE = "type";
    public static String PHONE = "phone";
    public static String SECURITY_CODE = "security_code";
    public static String PRODUCT_ID = "productId";
    public static String SKU_ID = "skuId";
    public static String SUM = "sum";
    public static String VERIFICATION_CODE = "verification_code";
}
