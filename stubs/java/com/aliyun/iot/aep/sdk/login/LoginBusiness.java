/*
 * Stand-in for the Aliyun IoT SDK's account login, which is not available here. There is no
 * IoT platform account to sign in to: an auth code login succeeds for any non-empty code and
 * fails for an empty one, and logout always succeeds. Callbacks run on the caller's thread.
 */
package com.aliyun.iot.aep.sdk.login;

import android.text.TextUtils;

public class LoginBusiness {
    /** Error code reported when no auth code is given. */
    private static final int CODE_NO_AUTH_CODE = 1;

    private LoginBusiness() {
    }

    /**
     * Signs in with the auth code the app's own server handed out.
     */
    public static void authCodeLogin(String authCode, ILoginCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            callback.onLoginFailed(CODE_NO_AUTH_CODE, "authCode is empty");
        } else {
            callback.onLoginSuccess();
        }
    }

    public static void logout(ILogoutCallback callback) {
        if (callback != null) {
            callback.onLogoutSuccess();
        }
    }
}
