/*
 * Only the edited user's avatar is mapped; other reply fields are dropped.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 修改后的用户 (sys/user/edits/, sys/user/editPassword/).
 */
public class UserBean implements Serializable {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
