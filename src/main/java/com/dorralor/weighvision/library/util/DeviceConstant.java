/*
 * Integer type codes grouped by leading digit into 1xxxx, 4xxxx and 2xxxx families; interface
 * fields are implicitly public static final.
 */
package com.dorralor.weighvision.library.util;

/*
 * 功能:数据获取方式常量
 */
public interface DeviceConstant {
    int type_wifi = 10001;
    int type_wifi_38 = 10002;
    int type_wifi_multi = 10003;
    int type_4G = 40001;
    int type_4g_38 = 40002;
    int type_4g_multi = 40003;
    int type_Line = 20001;
}
