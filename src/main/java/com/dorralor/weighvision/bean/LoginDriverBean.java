package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 司机登录结果 (phone/login). No field is read: BaseP.postC keeps the token from the envelope.
 */
public class LoginDriverBean implements Serializable {
}
