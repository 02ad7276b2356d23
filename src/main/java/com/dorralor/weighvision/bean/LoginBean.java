/*
 * Raw login response. Callers read code first, with message carrying the server's text. On success
 * they take result's token, role and the logged-in user's details.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 车主 / 用户登录的原始应答 (sys/appLogin/): code / message / result.
 */
public class LoginBean implements Serializable {

    /**
     * A primitive int, so a missing code parses as 0, the same value that marks the driver login
     * case.
     */
    private int code; // 200 成功, 0 = 转司机登录
    private String message;
    private ResultDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultDTO getResult() {
        return result;
    }

    /**
     * 登录结果.
     */
    public static class ResultDTO implements Serializable {

        /**
         * Null when the response has no token.
         */
        private String token;
        /**
         * A primitive int, so a missing role parses as 0.
         */
        private int role;
        private UserInfoDTO userInfo;

        public String getToken() {
            return token;
        }

        public int getRole() {
            return role;
        }

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        /**
         * 登录用户.
         */
        public static class UserInfoDTO implements Serializable {

            private String id;
            private String username;
            private String realname;
            private String phone;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
