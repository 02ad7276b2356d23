/*
 * Holds the refreshed current user and their organisation. The organisation part carries the
 * remaining points, the video count and the bell setting. The user part carries the id, name,
 * avatar, org code and QR code URL.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 当前用户与所属单位 (sys/refreshUser/).
 */
public class MineBean implements Serializable {

    private OrganizationDTO organization;
    private UserInfoDTO userInfo;

    public OrganizationDTO getOrganization() {
        return organization;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    /**
     * 所属单位.
     */
    public static class OrganizationDTO implements Serializable {

        /**
         * These are primitive ints, so a missing points value parses as 0, which under the rule
         * beside it already counts as needing a recharge.
         */
        private int points; // 剩余点数, <= 0 时需充值
        private int videoNum;
        /**
         * Only 1 turns the bell on. 0, which is also the value when the field is absent, and any
         * other number do not.
         */
        private int appRing; // 1 = 启用电铃

        public int getPoints() {
            return points;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public int getAppRing() {
            return appRing;
        }
    }

    /**
     * 用户信息.
     */
    public static class UserInfoDTO implements Serializable {

        private String id;
        private String username;
        private String avatar;
        private String orgCode;
        private String qrcodeUrl;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }
    }
}
