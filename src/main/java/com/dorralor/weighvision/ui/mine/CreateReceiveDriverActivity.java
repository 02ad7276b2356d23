/*
 * Lets the user create a receiving unit (type 0) or a sending unit (type 1) by name. The type
 * comes from the launching intent and sets the title and input hint in init. A tap on add checks
 * the trimmed name, posts it under the key "name" to the endpoint for that type, and closes the
 * screen on success.
 */
package com.dorralor.weighvision.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.ReceiveDriverBean;
import com.dorralor.weighvision.utils.PostTools;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 在我的页面创建收(发)货单位
 */
public class CreateReceiveDriverActivity extends BaseActivity {

    /**
     * Only 0 and 1 are used; any other value leaves the title and hint unset, and the add button
     * then does nothing.
     */
    private int type;

    @BindView(R.id.et_receive_name)
    EditText etReceiveName;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    private String receiveName;

    /**
     * A new map replaces this one on every valid tap, so no parameters carry over from an earlier
     * attempt.
     */
    private Map map;

    /**
     * Holds the last parsed reply; only its code is read.
     */
    private ReceiveDriverBean receiveDriverBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_receive);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        // A missing extra reads as 0, so the screen defaults to creating a receiving unit.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void init() {
        setTitleFontColor(R.color.title_text);
        // No default case: for other types, init sets only the title colour.
        switch (type) {
            case 0:
                setTitleText("创建收货单位");
                etReceiveName.setHint("请输入收货单位名称");
                break;
            case 1:
                setTitleText("创建发货单位");
                etReceiveName.setHint("请输入发货单位名称");
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_receive;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Type 0 adds a receiving unit and type 1 a sending unit; the activity closes from the
        // response callback once the body parses to a code 200 bean, and stays open on a failure.
        if (type == 0 || type == 1) {
            // Trimming makes whitespace-only input count as empty, so it is rejected with the
            // type's prompt before any request is sent.
            receiveName = etReceiveName.getText().toString().trim();
            if (TextUtils.isEmpty(receiveName)) {
                showShortToast(type == 0 ? "请输入收货单位名称" : "请输入发货单位名称");
                return;
            }
            map = new HashMap();
            map.put("name", receiveName);

            // The fixed base address is joined with one of two path constants chosen by type; for
            // example, type 1 posts to SEND_DELIVERY_ADD.
            String url = "https://weigh-api.example/prod-api/" + (type == 0 ? ApiConfig.SEND_CONSIGNEE_ADD : ApiConfig.SEND_DELIVERY_ADD);
            PostTools.postDataD(url, this, map, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only logs and toasts, so the typed name stays for another
                    // try.
                    Log.e("添加数据", "-----数据添加失败-----");
                    showShortToast("添加失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求成功", response);
                    // A failed parse yields null here, and a refusal has another code, so no success
                    // toast is shown.
                    receiveDriverBean = Utils.fromJson(response, new TypeToken<ReceiveDriverBean>() {
                    }.getType());
                    if (receiveDriverBean != null && receiveDriverBean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        showShortToast("添加成功");
                        finish();
                    } else {
                        showShortToast("添加失败");
                    }
                }
            });
        }
    }
}
