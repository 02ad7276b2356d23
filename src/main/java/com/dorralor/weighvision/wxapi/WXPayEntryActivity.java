/*
 * Receives WeChat Pay results from the Open SDK and routes the user by outcome. onCreate and
 * onNewIntent hand each incoming intent to the same IWXAPI, which calls back onResp. A successful
 * payment opens PaySuccessActivity, a failure or cancel shows a toast, and the activity then
 * finishes.
 */
package com.dorralor.weighvision.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorralor.weighvision.ui.mine.PaySuccessActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; a response of any other type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // 0, -1 and -2 are treated as success, error and user cancel, as the log text
                // shows; any other code only finishes.
                case 0:
                    Log.d("code***", "成功");
                    startActivity(new Intent(WXPayEntryActivity.this, PaySuccessActivity.class));
                    break;
                case -1:
                    Log.d("code***", "错误");
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Log.d("code***", "用户取消");
                    Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Finishing right after startActivity still lets PaySuccessActivity open, because the
            // start request has already been made.
            finish();
        }
    }
}
