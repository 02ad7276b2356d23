/*
 * First screen, which chooses between a privacy consent dialog and a short delayed jump to login
 * or the main screen. A stored "one" of "1" marks consent already given; the SDK is then
 * initialised and Start runs after one second. Otherwise the dialog is shown while AboutP fetches
 * the agreement text, which arrives through returnData and replaces the dialog content. Both paths
 * open LoginActivity when no token is saved and MainActivity otherwise, then finish this activity.
 */
package com.dorralor.weighvision;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.AgreementBean;
import com.dorralor.weighvision.dialog.CommonDialog;
import com.dorralor.weighvision.library.live.RSSdkManage;
import com.dorralor.weighvision.presenter.AboutP;
import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.utils.Constants;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity<AboutP> {
    private CommonDialog dialog;
    int type=0;
    private static boolean isDestroy=true;
    private final Handler handler = new Handler();
    @Override
    protected void init() {
        presenter = new AboutP(this, this);

        String one=PreferenceUtils.getPrefString(this,"one");
        type=PreferenceUtils.getPrefInt(this,"type");
        Constants.role=type;
        // The stored role is copied to Constants and LoginActivity, and any value other than 1
        // maps to 0 there.
        LoginActivity.type = type == 1 ? 1 : 0;
        Log.e("---❤-type",type+" one:"+one);
        if (one.equals("1")) {
            RSSdkManage.initial(MyApp.getIntance(), true);
            handler.postDelayed(new Start(), 1000);
        }else {
            dialog();
        }
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_NULL;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initVariables() {

    }

    public void dialog() {
        dialog = new CommonDialog(this, new DialogInterface() {
            @Override
            public void OkListener() {
                RSSdkManage.initial(MyApp.getIntance(), true);
                PreferenceUtils.setPrefString(SplashActivity.this, "one", "1");
                String token = PreferenceUtils.getPrefString(SplashActivity.this, PreferenceKey.token);
                Intent intent = new Intent();
                if (TextUtils.isEmpty(token)) {
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(SplashActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
            }

            @Override
            public void CancelListener() {
                // Declining ends the whole process, so the app cannot be used without consent.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void DismissListener() {

            }


        });
        // Neither the back key nor a touch outside closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Map map = new HashMap();
        // Asks for the agreement content with id "16"; the answer comes back later through
        // returnData.
        map.put("id", "16");
        presenter.sendOpinion(map);
        dialog.show();
    }

    @Override
    public void returnData(int what, Object value) {
        super.returnData(what, value);
        if (value instanceof AgreementBean) {
            AgreementBean bean = (AgreementBean) value;
            Log.e("SplashActivity", "隐私政策内容: " + bean.getAppValue());
            // The text is replaced only when the dialog exists and the reply is not empty, so an
            // empty reply keeps the content the dialog was built with.
            if (dialog!=null && !TextUtils.isEmpty(bean.getAppValue())) {
                dialog.updatePrivacyContent(bean.getAppValue());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the delay cancels the pending start.
        handler.removeCallbacksAndMessages(null);
    }

    private class Start implements Runnable {
        public void run() {
            try {
                Intent intent = new Intent();
                // The stored role travels with the Intent, and the token is cached in Constants
                // before the target screen is chosen.
                intent.putExtra("type", type);

                String token = PreferenceUtils.getPrefString(SplashActivity.this, PreferenceKey.token);
                Constants.token = token;
                if (TextUtils.isEmpty(token)) {
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(SplashActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
