/*
 * Holds the server hosts, relative endpoint paths and response status codes used for network
 * calls. Paths carry no host, so a caller joins each one to BASE_URL or BASE_URL1, and the caller
 * decides which host goes with which path. Every member is static, and apart from the two hosts
 * none is final, so any of them can be reassigned at runtime and every later reader sees the new
 * value.
 */
package com.zhy.http.okhttp.config;

public class ApiConfig {
    /**
     * Both base URLs end with a slash and no path starts with one, so plain concatenation gives a
     * single separator; for example, BASE_URL + SEND_LOGIN ends in "jeecg-boot/sys/appLogin/".
     */
    public static final String BASE_URL = "https://api.weigh.example/jeecg-boot/";


    public static final String BASE_URL1 = "https://prod.weigh.example/prod-api/";


    // 登录注册
    public static String SEND_Register = "api/newUser/add/";


    /**
     * Some paths end with a slash and others do not. Concatenation keeps each as written, so
     * anything appended to a trailing-slash path becomes the next segment.
     */
    public static String SEND_LOGIN = "sys/appLogin/";

    public static String SEND_LOGIN_DRIVER = "phone/login";

    // 修改资料
    public static String SEND_MODIFY_NAME= "sys/user/edits/";
    // 修改手机号
    public static String SEND_MODIFY_PHONE= "sys/user/editPhone/";




    public static String SEND_GET_VERSION= "appConfig/appConfig/getVersion";

    // 登出
    public static String SEND_LOGOUT = "sys/logout/";
    // 用户信息
    public static String SEND_USER = "sys/refreshUser/";

    //reg code
    public static String SEND_CODE = "api/sms/send/";
    //上传文件
    public static String SEND_UPLOADFILE = "sys/common/upload/";
    /**
     * This is the same path as SEND_MODIFY_NAME, so both constants reach one endpoint.
     */
    public static String SEND_UPLOADFILE_HEAD = "sys/user/edits/";
    // 多图片上传
    public static String SEND_MORE_UPLOADFILE = "sys/common/upImageList/";
    //修改登录密码/忘记密码-修改新输入的密码
    public static String SEND_LOGIN_PWD = "sys/user/editPassword/";

    public static String SEND_deviceList = "device/device/listAll";

    //关于我们
    public static String SEND_ABOUT = "appConfig/appConfig/queryById/";
    public static String SEND_CONNECT = "appConfig/appConfig/contractUs/";

    //发货单位
    public static String SEND_UNIT = "organization/organization/getOne/";

    //修改 发货单位
    public static String SEND_EDIT_UNIT = "organization/organization/edit/";
    //生成充值订单
    public static String SEND_RECHARGE = "rechargeOrder/rechargeOrder/goPay/";
    //充值列表
    public static String SEND_RECHARGE_CONFIG = "rechargeConfig/rechargeConfig/listAll/";
    //积分明细
    public static String SEND_SOCRE_LIST = "amountDetails/amountDetails/list/";
    //删除
    public static String SEND_deliveryDelete = "delivery/delivery/delete";

    public static int API_CODE_ERR = 400;
    public static int API_CODE_SUCCESS = 200;
    public static int API_CODE_ERR_500 = 500;
    /**
     * It has no initializer, so it reads 0 until something assigns it.
     */
    public static int RESULT_SUCCESS;

    //司机客户
    public static String SEND_CAR_DELETE = "carNo/carNo/delete";
    public static String SEND_HOME_DRIVER = "system/order/getList";
    public static String SEND_CONSIGNEE_LIST = "system/consignee/list";
    public static String SEND_DELIVERY_LIST = "system/delivery/list";
    public static String SEND_SCAN_DRIVER = "system/car/verify-equip";
    public static String SEND_CAR_LIST = "carNo/carNo/queryList";
    public static String SEND_CONSIGNEE_NAME = "consignee/consignee/list/";
    public static String SEND_GOODS_NAME = "goods/goods/list/";
    public static String SEND_DELIVERY_NAME = "delivery/delivery/list/";
    public static String SEND_LEVEL_NAME = "grade/grade/list/";
    public static String SEND_ADD_GOODS_NAME = "goods/goods/add/";
    public static String SEND_ADD_LEVEL_NAME = "grade/grade/add/";
    public static String SEND_ADD_CONSIGNEE_NAME = "consignee/consignee/add/";
    public static String SEND_ADD_DELIVERY_NAME = "delivery/delivery/add/";
    public static String SEND_consigneeDelete = "consignee/consignee/delete";
    public static String SEND_goodsDelete = "goods/goods/delete";
    public static String SEND_gradeDelete = "grade/grade/delete";
    public static String SEND_CAR_ADD = "carNo/carNo/add";
    public static String SEND_CONSIGNEE_ADD = "system/consignee";
    public static String SEND_DELIVERY_ADD = "system/delivery";


    public static String SEND_CAR_ID = "system/order/getInfoNew/";
    public static String SEND_HOME_ID = "weighRecord/weighRecord/queryById/";
    public static String SEND_EDIT_DRIVER = "system/order";

    public static String SEND_HOME = "weighRecord/weighRecord/list/";
    public static String SEND_GUO_BANG = "weighRecord/weighRecord/edit";
    public static String SEND_PrintById = "weighRecord/weighRecord/printById";

    public static String SEND_MERGE_RECORD = "weighRecord/weighRecord/merge";

    /**
     * The prefix is lower-case "appconfig", unlike the "appConfig" in SEND_GET_VERSION and
     * SEND_ABOUT. URL paths are case-sensitive, so these are different paths.
     */
    public static String SEND_UPDATE = "appconfig/update";

}
