/*
 * Presenter for profile edits: sendUpload hands a File to the inherited UploadFile with code 0 and
 * a String target type, sendPic posts with code 1, and sendName posts with code 0, both parsing
 * into UserBean.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.UserBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.io.File;
import java.util.Map;

public class UserP extends BaseP {
    public UserP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void sendUpload(File file) {
        UploadFile(view, ApiConfig.SEND_UPLOADFILE, 0, file, new TypeToken<String>() {
        }.getType());

    }

    public void sendPic(Map map) {
        post(view, ApiConfig.SEND_UPLOADFILE_HEAD, 1, map, new TypeToken<UserBean>() {
        }.getType());
    }

    public void sendName(Map map) {
        // Shares code 0 with sendUpload, so the code alone does not tell those two results apart.
        post(view, ApiConfig.SEND_MODIFY_NAME, 0, map, new TypeToken<UserBean>() {
        }.getType());
    }
}
