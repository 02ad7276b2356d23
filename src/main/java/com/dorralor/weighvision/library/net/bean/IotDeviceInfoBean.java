/*
 * Holds one user device as returned by the server and cached locally, mostly as plain fields with
 * getters and setters. The device's network family is read from productType against DeviceConstant
 * codes: the two 38 codes count both in deviceIs38 and in the WiFi or 4G check, while the multi
 * codes count only in the latter. isMultiDevice splits a comma-joined p2pid into two route ids and
 * caches them, so it must run before getP2pIdFirst or getP2pIdSecond return anything but null.
 * Identity for equals and hashCode, and so for lists and hash sets, rests on deviceId alone.
 */
package com.dorralor.weighvision.library.net.bean;

import android.text.TextUtils;

import com.dorralor.weighvision.library.util.DeviceConstant;

/**
 * 功能：读取用户设备对象
 */
public class IotDeviceInfoBean extends BaseResponse {

    private long deviceShotTime;//截屏
    private int deviceMessageType;//本地缓存的设备信息状态

    /**
     * p2pid 中含逗号时为多路设备，首次调用时拆分出两个 p2pid
     */
    public boolean isMultiDevice() {
        // The split runs only while p2pIdFirst is empty. For a single-route device it is redone on
        // every call. Once a comma split has filled p2pIdFirst, the cached flag and ids are
        // returned as they stand, and a later setP2pId does not refresh them.
        if (TextUtils.isEmpty(p2pIdFirst)) {
            // A missing p2pid or one with no comma marks a single-route device, and both split
            // ids stay null.
            isMultiDevice = p2pid != null && p2pid.contains(",");
            if (isMultiDevice) {
                // For "a,b" this gives p2pIdFirst "a" and p2pIdSecond "b"; with more commas, as in
                // "a,b,c", only the first two pieces are kept.
                String[] p2pids = p2pid.split(",");
                p2pIdFirst = p2pids[0];
                p2pIdSecond = p2pids[1];
            }
        }
        // Returns the cached flag, which stays false until a call finds a comma.
        return isMultiDevice;
    }

    /**
     * Null until isMultiDevice() has been called on a p2pid containing a comma; there is no
     * setter, and in this class only isMultiDevice assigns it.
     */
    public String getP2pIdFirst() {
        return p2pIdFirst;
    }

    /**
     * Filled by the same call as p2pIdFirst, from the text between the first comma and the next
     * one or the end.
     */
    public String getP2pIdSecond() {
        return p2pIdSecond;
    }

    private String cardMerchantUrl;//SIM卡办理网址
    /**
     * Cached result of the comma check, written and read only by isMultiDevice.
     */
    private boolean isMultiDevice;
    private String p2pIdFirst;
    private String p2pIdSecond;

    private int abnormalSensor;//异常传感器数（4G 和 Wi-Fi）

    /**
     * 网络模式
     */
    private int networkingMode;

    private int haveSensor;//WiFi 是否有能量采集器

    private int useCard;//4G 卡用网状态

    public int getUseCard() {
        return useCard;
    }

    public void setUseCard(int useCard) {
        this.useCard = useCard;
    }

    public int getAbnormalSensor() {
        return abnormalSensor;
    }

    public void setAbnormalSensor(int abnormalSensor) {
        this.abnormalSensor = abnormalSensor;
    }

    public int getNetworkingMode() {
        return networkingMode;
    }

    public void setNetworkingMode(int networkingMode) {
        this.networkingMode = networkingMode;
    }

    public int getHaveSensor() {
        return haveSensor;
    }

    public void setHaveSensor(int haveSensor) {
        this.haveSensor = haveSensor;
    }


    /**
     * True only for the 4G and WiFi 38 codes, so a device passing here also passes deviceIs4G or
     * deviceIsWiFi.
     */
    public boolean deviceIs38() {
        return productType == DeviceConstant.type_4g_38 || productType == DeviceConstant.type_wifi_38;
    }

    /**
     * Plain, 38 and multi WiFi codes all count; a productType matching none of the six constants
     * named in these three checks fails all of them.
     */
    public boolean deviceIsWiFi() {
        return productType == DeviceConstant.type_wifi || productType == DeviceConstant.type_wifi_38
                || productType == DeviceConstant.type_wifi_multi;
    }

    /**
     * Counterpart of deviceIsWiFi for the 4G family: plain, 38 and multi 4G codes.
     */
    public boolean deviceIs4G() {
        return productType == DeviceConstant.type_4G || productType == DeviceConstant.type_4g_38
                || productType == DeviceConstant.type_4g_multi;
    }

    private int sortPosition;

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }


    public int getDeviceMessageType() {
        return deviceMessageType;
    }

    public void setDeviceMessageType(int deviceMessageType) {
        this.deviceMessageType = deviceMessageType;
    }

    public long getDeviceShotTime() {
        return deviceShotTime;
    }

    public void setDeviceShotTime(long deviceShotTime) {
        this.deviceShotTime = deviceShotTime;
    }

    public String getCardMerchantUrl() {
        return cardMerchantUrl;
    }

    public void setCardMerchantUrl(String cardMerchantUrl) {
        this.cardMerchantUrl = cardMerchantUrl;
    }

    /**
     * 4G显示设备广告
     */
    private boolean showTip = true;

    /**
     * Defaults to true from the field initializer, so the tip shows until setShowTip(false) is
     * called.
     */
    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }


    public long getCloudEndTime() {
        return cloudEndTime;
    }

    public void setCloudEndTime(long cloudEndTime) {
        this.cloudEndTime = cloudEndTime;
    }

    public int getCloudCount() {
        return cloudCount;
    }

    public void setCloudCount(int cloudCount) {
        this.cloudCount = cloudCount;
    }

    public int getExpriation_cloud() {
        return expriation_cloud;
    }

    public void setExpriation_cloud(int expriation_cloud) {
        this.expriation_cloud = expriation_cloud;
    }

    private long cloudEndTime;//4G 本地缓存云服务剩余时间
    private int cloudCount;//4G 云服务套餐数
    private int expriation_cloud;//4G 未到期云服务过期套餐数
    private int iccidType;//iccid卡是否可办理真实套餐

    private int cloudType;//0-到期默认免费画质，1-有套餐画质，2-套餐画质和默认画质都不支持

    public int getIccidType() {
        return iccidType;
    }

    public void setIccidType(int iccidType) {
        this.iccidType = iccidType;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getExpriation_4g() {
        return expriation_4g;
    }

    public void setExpriation_4g(int expriation_4g) {
        this.expriation_4g = expriation_4g;
    }

    private int expriation_4g;//4G 未到期低功率流量过期套餐数

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    private String iccid;

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private int index;

    private String auth;

    /**
     * A null or empty auth reads back as "1", so callers cannot tell a missing value from an
     * explicit "1".
     */
    public String getAuth() {
        if (TextUtils.isEmpty(auth)) {
            return "1";
        } else {
            return auth;
        }
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /**
     * 共享设备
     */
    private String shared_uuid;

    public String getShared_uuid() {
        return shared_uuid;
    }

    public void setShared_uuid(String shared_uuid) {
        this.shared_uuid = shared_uuid;
    }

    private int shareCount;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    private String screenShot;

    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    private boolean shared;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    private boolean online;

    private String deviceId;

    private String model;

    private String nickname;

    private int productType;

    private String productId;

    /**
     * The accessors are named getP2pId and setP2pId, so mapping by field name sees p2pid while
     * bean-property mapping sees p2pId.
     */
    private String p2pid;

    private String imageUrl;

    private String typeName;

    private int deviceType;

    private String p2pSessionId;

    private int sameScreenIndex;//同屏时使用

    public int getSameScreenIndex() {
        return sameScreenIndex;
    }

    public void setSameScreenIndex(int sameScreenIndex) {
        this.sameScreenIndex = sameScreenIndex;
    }

    public IotDeviceInfoBean() {
    }

    /**
     * Builds a bean carrying only the id, which is enough for equals-based lookups such as
     * List.indexOf against full beans.
     */
    public IotDeviceInfoBean(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the raw, possibly comma-joined id; the separate routes come from isMultiDevice and
     * the split getters.
     */
    public String getP2pId() {
        return p2pid;
    }

    public void setP2pId(String p2pId) {
        this.p2pid = p2pId;
    }

    public String getP2pSessionId() {
        return p2pSessionId;
    }

    public void setP2pSessionId(String p2pSessionId) {
        this.p2pSessionId = p2pSessionId;
    }


    /**
     * Compares only deviceId and ignores every other field, so two snapshots of one device with
     * different state match, and instanceof lets subclasses match too. A bean whose own deviceId
     * is null or empty equals nothing; if only the other bean's id is null, String.equals gives
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof IotDeviceInfoBean) {
            IotDeviceInfoBean bean = (IotDeviceInfoBean) o;
            if (TextUtils.isEmpty(deviceId)) {
                return false;
            } else {
                return deviceId.equals(bean.getDeviceId());
            }
        } else {
            return false;
        }
    }

    /**
     * Kept in step with equals: equal non-empty deviceIds give equal hashes, and every bean
     * without an id hashes to 0.
     */
    @Override
    public int hashCode() {
        return TextUtils.isEmpty(deviceId) ? 0 : deviceId.hashCode();
    }
}
