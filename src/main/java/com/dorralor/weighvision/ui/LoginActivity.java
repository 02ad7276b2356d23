/*
 * Login screen that takes a phone number and password, refuses to log in until the agreement box
 * is ticked, and posts the pair to the login endpoint. A success code stores the token, role and
 * user profile in preferences and in Constants, then opens MainActivity with the role as its
 * "type" extra. A code of 0 hands the same credential map to the presenter's driver login.
 * returnData treats request code 1 as a driver result and opens MainActivity as type 1. The map
 * field is shared between sendLogin and that asynchronous fallback.
 */
package com.dorralor.weighvision.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.LoginBean;
import com.dorralor.weighvision.bean.LoginDriverBean;
import com.dorralor.weighvision.presenter.LoginP;
import com.dorralor.weighvision.ui.mine.AgreementActivity;
import com.dorralor.weighvision.ui.my.RegisterActivity;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.utils.PostTools;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends BaseActivity<LoginP> {
    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_see)
    CheckBox cbSee;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.radioBtn)
    CheckBox radioBtn;
    @BindView(R.id.tvPrivate)
    TextView tvPrivate;
    @BindView(R.id.tvUser)
    TextView tvUser;
    /**
     * Static, so its value outlives this activity; within this class it is set only in
     * returnData's request code 1 branch, to 1, and then sent to MainActivity.
     */
    public static int type;//登录身份 1车主
    /**
     * Kept as a field because onResponse runs after sendLogin has returned, and its code-0 branch
     * still needs the credentials that were posted.
     */
    private Map map;
    /**
     * Starts false and changes only through radioBtn's listener, so the login click is refused
     * until the box is ticked while this screen is open.
     */
    private boolean isCheckedPrivate = false;//是否同意用户协议与隐私协议

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_NULL;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        // Created before any click can reach sendLogin, whose code-0 branch calls
        // presenter.sendLoginDriver.
        presenter = new LoginP(this, this);
        //密码可见和不可见
        cbSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // HideReturnsTransformationMethod shows the password as plain text;
                // PasswordTransformationMethod masks it again.
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        logmE("登录页面 typeUser" + type);
        //读取缓存的手机号
        String mobile = PreferenceUtils.getPrefString(this, PreferenceKey.phone);
        LogUtils.d("----保存的phoine " + mobile);
        if (!TextUtils.isEmpty(mobile)) {
            etMobile.setText(mobile);
        }

        //绑定用户协议与隐私协议
        radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                logmE("----isChecked " + isChecked);
                isCheckedPrivate = isChecked;

            }
        });
    }

    /**
     * One handler serves five views; tvCall has no field and is bound only for clicks.
     */
    @OnClick({R.id.tv_login, R.id.tvRegister, R.id.tvPrivate, R.id.tvUser, R.id.tvCall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The agreement check comes before input validation, so empty fields are not
                // reported while the box is unticked.
                if (!isCheckedPrivate) {
                    Toast.makeText(this, "请先同意并阅读用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendLogin();
                break;
            case R.id.tvRegister:
                logmE("---点击");
                startActivity(RegisterActivity.class);
                break;
            case R.id.tvPrivate:
                // AgreementActivity receives type 1 from tvPrivate and 0 from tvUser.
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", 1));
                break;
            case R.id.tvUser:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", 0));

                break;
            case R.id.tvCall:
                Toast.makeText(this, "请联系客服激活账号", Toast.LENGTH_SHORT).show();
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void returnData(int requestCode, Object data) {
        logmE("requestCode登录页面 " + requestCode + " data" + data);
        // Base handling runs first; only request code 1 is acted on here, and data is cast to
        // LoginDriverBean without a check.
        super.returnData(requestCode, data);
        if (requestCode == 1) {
            LoginDriverBean bean = (LoginDriverBean) data;
            // Only userId and nickname are stored on this path; no token is written, so
            // Constants.token keeps whatever value it already had.
            PreferenceUtils.setPrefString(this, PreferenceKey.userId, bean.getUserId());
            PreferenceUtils.setPrefString(this, PreferenceKey.nickname, bean.getNickName());
            //这里登录成车主身份
            type = 1;//车主
            logmE("登录页面 typeUser" + type);

            // Type 1 makes MainActivity build the driver's home and mine pages and hide the rank
            // tab.
            startActivity(new Intent(this, MainActivity.class).putExtra("type", type));
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }


    private void sendLogin() {
        Log.d("Login---", "登录----");
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String mobile = etMobile.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The map is replaced on every attempt, even one that then fails validation.
        map = new HashMap();

        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showShortToast("请输入密码");
            return;
        }
        map.put("username", mobile);//用户名
        map.put("password", pwd);//密码

        PostTools.postData("https://api.scale-service.example/jeecg-boot/" + ApiConfig.SEND_LOGIN, this, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Network failures are logged and toasted; the user stays on this screen.
                Log.e("称重项目---", "请求数据失败" + e.toString());
                showShortToast("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // 响应中含有token，只记录长度
                Log.e("请求数据---response", "length " + (response == null ? 0 : response.length()));

                // The body is parsed with Gson into LoginBean, and the result code picks one of
                // three branches: success, 0 (driver fallback) or any other value (the server
                // message is shown).
                LoginBean bean = Utils.fromJson(response, new TypeToken<LoginBean>() {
                }.getType());
                // Token and role go both to preferences, which survive a restart, and to
                // Constants, which MainActivity and its service check during this session.
                if (bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                    // 保存TOKEN
                    PreferenceUtils.setPrefString(LoginActivity.this, PreferenceKey.token, bean.getResult().getToken());
                    PreferenceUtils.setPrefInt(LoginActivity.this, PreferenceKey.role, bean.getResult().getRole());
                    Constants.token = bean.getResult().getToken();
                    Constants.role = bean.getResult().getRole();
                    // 保存USER
                    PreferenceUtils.setPrefString(LoginActivity.this, PreferenceKey.phone, bean.getResult().getUserInfo().getPhone());
                    PreferenceUtils.setPrefString(LoginActivity.this, PreferenceKey.userId, bean.getResult().getUserInfo().getId());
                    PreferenceUtils.setPrefString(LoginActivity.this, PreferenceKey.nickname, bean.getResult().getUserInfo().getRealname());
                    PreferenceUtils.setPrefString(LoginActivity.this, PreferenceKey.username, bean.getResult().getUserInfo().getUsername());
                    PreferenceUtils.setPrefString(LoginActivity.this, PreferenceKey.headImg, bean.getResult().getUserInfo().getAvatar());
                    // The extra is the server's role: for example role 2 leads MainActivity to
                    // build the owner pages and hide the rank tab, while 0 builds the owner pages
                    // with the rank tab shown.
                    startActivity(new Intent(getBaseContext(), MainActivity.class).putExtra("type", Constants.role));
                    finish();
                } else if (bean.getCode() == 0) {
                    // The same map that was just posted is reused, so the driver login sees
                    // exactly these credentials.
                    presenter.sendLoginDriver(map);//车主登录
                    Log.e("称重项目---", "请求数据失败000");
                } else {
                    Log.e("称重项目---", "请求数据失败111");
                    showShortToast(bean.getMessage());
                }
            }
        });
    }
}
