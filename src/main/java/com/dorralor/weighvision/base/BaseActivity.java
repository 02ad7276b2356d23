/*
 * Base class for the app's screens. It fixes portrait orientation, can build one of three title
 * bars above the subclass layout, binds views with ButterKnife, and registers with the event bus.
 * It also registers with the ActivityManager instance from getInstance, calling open in onCreate
 * and close in onDestroy. In onCreate the order is initVariables, then the bar, then the subclass
 * layout, then binding, then init, so init can use bound views. The title-bar setters only work on
 * views that the chosen bar layout provided. It also offers permission checks, a lazily added
 * centered loading overlay, clipboard copy, keyboard hiding on touch and clearing of saved login
 * data.
 */
package com.dorralor.weighvision.base;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.ApkUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the presenter type. The presenter field is never assigned in this class, so subclasses must
 * create it.
 */
public abstract class BaseActivity<T extends BaseP> extends AppCompatActivity implements BaseV {
    protected T presenter;
    /**
     * Vertical container placed into android.R.id.content when a title bar is used. It stays null
     * for TITLEBAR_NULL, and setContentView uses that to decide where to inflate.
     */
    private LinearLayout parentLinearLayout;
    /**
     * Toolbar views are looked up only for the ids the chosen bar layout has, and the rest stay
     * null. For example, _barIvRight stays null under TITLEBAR_DEFAULT and _barTvRight stays null
     * under TITLEBAR_RIGHT_IMG.
     */
    private ViewGroup _barToolbar;
    private ImageView _barBack;
    private TextView _barTitle;
    private ImageView _barIvRight;
    private TextView _barTvRight;

    /**
     * Set from ApkUtils.getVersionName only after init returns, so it is still null while init
     * runs.
     */
    public String versionCode;

    /**
     * Replaced in onCreate with the runtime subclass's simple name, and used as the log tag by
     * logmE and logmD.
     */
    protected String TAG = "";
    /**
     * Request codes handed to ActivityCompat.requestPermissions so that permission results can be
     * matched by code.
     */
    public final int PHONE_PERMISSION_CODE = 100;
    public final int STORAGE_PERMISSION_CODE = 101;
    public final int CAMERA_PERMISSION_CODE = 102;
    //默认导航条常量
    protected final int TITLEBAR_NULL = -1;
    /**
     * Values getTitleBarType may return: -1 gives no bar, 0 the default bar, 2 a bar with a right
     * image and 3 the left variant. Any other value, such as 1, matches no case in onCreate, so
     * neither a bar nor the status bar style is applied.
     */
    protected final int TITLEBAR_DEFAULT = 0;
    protected final int TITLEBAR_RIGHT_IMG = 0x2;
    protected final int TITLEBAR_LEFT = 0x3;
    /**
     * These flags are static, so they are shared by every activity. isOpen and isOpenAudio hold
     * the last result of checkStoragePermission and checkAudioPermission, and they stay false
     * while a request is pending.
     */
    public static boolean isOpen = false;
    public static boolean isLocOpen = false;
    public static boolean ISCONNECT = false;
    public static boolean isOpenAudio = false;
    public static boolean ISCONNECTTSC = false;
    /**
     * Assigned only by setStatusBarStyle, so it remains null for screens that have a title bar.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the activity starts out in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // Runs before the bar or layout exists, so it must not touch views.
        initVariables();
        ((ActivityManager) ActivityManager.getInstance(ActivityManager.class)).open(this);
        // The bar type is read once here. TITLEBAR_NULL only styles the status bar and leaves
        // parentLinearLayout null, while each bar case first builds the container and then looks
        // up its bar views.
        switch (getTitleBarType()) {
            case TITLEBAR_NULL:
                setStatusBarStyle();//设置手机状态栏字体颜色

                break;
            case TITLEBAR_DEFAULT:
                // initContentView inflates the bar into the window content, so the findViewById
                // calls below can locate its views.
                initContentView(R.layout.layout_toolbar_default);
                _barToolbar = findViewById(R.id._barToolbar);
                _barBack = findViewById(R.id._barBack);
                _barTitle = findViewById(R.id._barTitle);
                _barTvRight = findViewById(R.id._barTvRight);
                break;
            case TITLEBAR_RIGHT_IMG:
                initContentView(R.layout.layout_toolbar_img);
                _barToolbar = findViewById(R.id._barToolbar);
                _barBack = findViewById(R.id._barBack);
                _barTitle = findViewById(R.id._barTitle);
                _barIvRight = findViewById(R.id._barIvRight);
                break;
            case TITLEBAR_LEFT:
                initContentView(R.layout.layout_toolbar_left);
                _barToolbar = findViewById(R.id._barToolbar);
                _barBack = findViewById(R.id._barBack);
                _barTitle = findViewById(R.id._barTitle);
                _barTvRight = findViewById(R.id._barTvRight);
                break;
        }
        // With a bar this adds the subclass layout below it inside parentLinearLayout; without one
        // it sets the content normally.
        setContentView(getLayout());
        // Binding must follow setContentView so that the annotated views already exist.
        ButterKnife.bind(this);
        // Runs after binding, so bound views are usable here, but versionCode is not yet set.
        init();
        versionCode= ApkUtils.getVersionName(this);
        // Registered last and unregistered again in onDestroy.
        EventBusUtil.register(this);


    }

    /**
     * 手机状态字体颜色设置
     */
    protected void setStatusBarStyle() {
        // Dark status bar text with a black navigation bar; this is only called for TITLEBAR_NULL
        // screens.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * 管理子类的setContentView，有导航条时把布局加入导航条下方的LinearLayout
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        // Null means no bar was built, for example with TITLEBAR_NULL, so the layout replaces the
        // content as usual. Otherwise it is appended to the vertical container.
        if (parentLinearLayout == null) {
            super.setContentView(layoutResID);
        } else {
            // attachToRoot true adds the layout as the last child of the vertical container, which
            // places it under the bar.
            LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
        }
    }

    /**
     * 预先设置静态导航条布局，进行基本定义
     */
    private void initContentView(int layoutId) {
        try {
            // Clearing content first leaves the new vertical container as its only child. Any
            // exception here is printed and swallowed.
            ViewGroup content = findViewById(android.R.id.content);
            content.removeAllViews();
            parentLinearLayout = new LinearLayout(this);
            parentLinearLayout.setOrientation(LinearLayout.VERTICAL);

            content.addView(parentLinearLayout);

            LayoutInflater.from(this).inflate(layoutId, parentLinearLayout, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标题栏后退按钮事件
     *
     * @param view
     */
    public void onTitleBarBackBtnClick(View view) {
        // Finishes this activity; subclasses can override it to change back behavior.
        finish();
    }

    /**
     * 标题栏右侧按钮事件
     *
     * @param view
     */
    public void onTitleBarRightClick(View view) {
    }

    /**
     * 标题栏文字
     *
     * @param title
     */
    public void setTitleText(String title) {
        try {
            // A null or empty title is shown as blank text. Under TITLEBAR_NULL, _barTitle is
            // null, so the call throws and the catch only prints the error.
            if (TextUtils.isEmpty(title))
                title = "";
            _barTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标题栏颜色
     *
     * @param color
     */
    public void setTitleBackColor(int color) {
        try {
            // color is a color resource id resolved through ContextCompat.getColor, not an ARGB
            // value. An unknown id throws, and the exception is caught and printed.
            _barToolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标题栏文字颜色
     *
     * @param color
     */
    public void setTitleFontColor(int color) {
        try {
            _barTitle.setTextColor(ContextCompat.getColor(this, color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右侧文字
     *
     * @param title
     */
    public void setRightText(String title) {
        try {
            if (TextUtils.isEmpty(title))
                title = "";
            _barTvRight.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取右侧文字
     */
    public String getRightText() {
        // This has no try/catch, so under TITLEBAR_NULL or TITLEBAR_RIGHT_IMG, where _barTvRight
        // is never looked up, it throws NullPointerException.
        return _barTvRight.getText().toString();
    }

    /**
     * 右侧文字颜色
     *
     * @param color
     */
    public void setRightFontColor(int color) {
        try {
            _barTvRight.setTextColor(ContextCompat.getColor(this, color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右侧图片
     *
     * @param resid
     */
    public void setRightImg(int resid) {
        try {
            // Only TITLEBAR_RIGHT_IMG looks up _barIvRight; under any other bar this call hits
            // null and only the stack trace is printed.
            _barIvRight.setImageResource(resid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回按钮显示
     *
     * @param isVisible
     */
    public void setBackVisible(boolean isVisible) {
        try {
            // INVISIBLE rather than GONE keeps the button's space in the bar, so neighbouring
            // views do not shift.
            if (isVisible) {
                _barBack.setVisibility(View.VISIBLE);
            } else {
                _barBack.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右侧文字显示与否
     *
     * @param isVisible
     */
    public void setTvRightVisible(boolean isVisible) {
        try {
            if (isVisible) {
                _barTvRight.setVisibility(View.VISIBLE);
            } else {
                _barTvRight.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右侧图片显示与否
     *
     * @param isVisible
     */
    public void setRightImgVisible(boolean isVisible) {
        try {
            if (isVisible) {
                _barIvRight.setVisibility(View.VISIBLE);
            } else {
                _barIvRight.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideBottomUIMenu() {
        // From KitKat on, the immersive fullscreen flag set hides both system bars and lays
        // content out beneath them; older versions only hide the navigation bar.
        int uiOptions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        // Applied to the decor view of this activity's window.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Empty defaults for the BaseV callbacks, which subclasses override as needed.
     */
    @Override
    public void httpfaile(int root) {

    }

    @Override
    public void httpFinish() {

    }

    @Override
    public void returnData(int root, Object result) {

    }

    @Override
    public void showShortToast(String s) {
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }


    /**
     * Must return one of the TITLEBAR_ constants; onCreate reads it once.
     */
    protected abstract int getTitleBarType();

    /**
     * Layout resource that is placed under the bar, or used as the whole content when there is no
     * bar.
     */
    protected abstract int getLayout();

    protected abstract void init();

    protected abstract void initVariables();

    public void checkStoragePermission() {
        // When permission is missing, the flag is cleared and a request starts. The user's answer
        // arrives later in the permission result callback, and this class does not update isOpen
        // there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isOpen = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            isOpen = true;
        }

    }

    public void checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            isOpenAudio = false;
            // The request is sent with STORAGE_PERMISSION_CODE as its request code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, STORAGE_PERMISSION_CODE);
        } else {
            isOpenAudio = true;
        }

    }

    public void startActivity(Class aclass) {
        // Starts aclass with a plain explicit intent that has no extras or flags.
        startActivity(new Intent(this, aclass));
    }

    public void toActivity(String id) {

    }

    public boolean isGPSOpen() {
        // Only the GPS provider is checked, so network-based location being enabled still gives
        // false.
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        } else {
            return false;
        }
    }

    public void copyText(String order) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The label "orderid" is only clip metadata and the copied text is order. The success
        // toast is shown unconditionally.
        ClipData clipData = ClipData.newPlainText("orderid", order);
        clipboardManager.setPrimaryClip(clipData);

        Toast.makeText(this, "已成功复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only on ACTION_DOWN are the event and the focused view, which may be null, handed to
        // Utils.hideKeyboard. super is always called, so the touch still reaches the views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            Utils.hideKeyboard(event,v,this);
        }
        return super.dispatchTouchEvent(event);
    }

    protected void getLoginData(){

    }

    public void delPreference() {
        // Overwrites the saved login fields with empty values instead of removing the keys. role
        // goes back to 1 rather than 0, and both the saved "type" and the static
        // LoginActivity.type are reset to 0.
        PreferenceUtils.setPrefString(this, PreferenceKey.token, "");
        PreferenceUtils.setPrefString(this, PreferenceKey.nickname, "");
        PreferenceUtils.setPrefString(this, PreferenceKey.userId, "");
        PreferenceUtils.setPrefString(this, PreferenceKey.phone, "");
        PreferenceUtils.setPrefString(this, PreferenceKey.headImg, "");
        PreferenceUtils.setPrefBoolean(this, PreferenceKey.paypwd, false);
        PreferenceUtils.setPrefInt(this, "type", 0);
        LoginActivity.type = 0;
        PreferenceUtils.setPrefInt(this, PreferenceKey.role, 1);
    }

    @Override
    protected void onDestroy() {
        ((ActivityManager) ActivityManager.getInstance(ActivityManager.class)).close(this);
        // BaseP.loadingDialog is static, so destroying any activity dismisses whatever loading
        // dialog is showing.
        if (BaseP.loadingDialog != null && BaseP.loadingDialog.isShowing()) {
            BaseP.loadingDialog.dismiss();
        }
        // Unregistered before super.onDestroy, mirroring the register at the end of onCreate.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Gives every subclass a subscriber method for register to find. Events are delivered on the
     * main thread, and the default body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotify(EventNoticeBean eventNoticeBean) {
    }

    protected void logmE(String msg) {
        // logmE puts the marker before the message and logmD puts it after, both under the
        // subclass TAG.
        Log.e(TAG, "---❤" + msg);
    }

    protected void logmD(String msg) {
        Log.d(TAG, "" + msg + "---❤");
    }

    /**
     * Overlay views, created on the first showCenterLoading call and then kept for reuse.
     */
    private TextView tvLoading; //加载中文字
    private FrameLayout flLoading; //加载中布局

    public void showCenterLoading() {
        showCenterLoading("数据加载中...");
    }

    public void showCenterLoading(String s) {
        // Inflates the overlay only on the first call; later calls just update the text and
        // visibility.
        addLoadingView();
        // Guards against a layout that lacks either id, in which case the call has no visible
        // effect.
        if (flLoading != null && tvLoading != null) {
            tvLoading.setText(s);
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideCenterLoading() {
        if (flLoading != null) {
            // GONE hides the overlay but keeps it attached for the next show.
            flLoading.setVisibility(View.GONE);
        }
    }

    private void addLoadingView() {
        if (flLoading == null || tvLoading == null) {
            // Inflated once and stacked over the existing content through addContentView with
            // MATCH_PARENT, so while visible it covers the whole content area.
            View loadingView = View.inflate(this, R.layout.layout_global_center_loading, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addContentView(loadingView, layoutParams);

            // Looked up from the window after adding. If either view is still null, the next show
            // inflates and adds another copy.
            flLoading = findViewById(R.id.fl_global_center_loading);
            tvLoading = findViewById(R.id.tv_global_center_loading);
        }
    }
}
