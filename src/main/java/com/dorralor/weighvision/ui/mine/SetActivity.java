/*
 * Settings screen for the signed-in user. It shows the stored nickname and avatar, opens the name,
 * agreement, privacy and about pages, changes the avatar and signs out. An avatar change runs as a
 * chain: the head row shows an explanation dialog, and its OK opens a single-image picker with
 * square cropping. onActivityResult uploads the cropped file, returnData code 0 takes the uploaded
 * path and sends the save request, and code 1 refreshes the image, the preference and event
 * listeners. The loading indicator is shown once the upload starts and is hidden at the end of the
 * chain. Sign-out clears preferences, calls LoginBusiness.logout and restarts at the login screen.
 */
package com.dorralor.weighvision.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.UserBean;
import com.dorralor.weighvision.dialog.ButtonDialog;
import com.dorralor.weighvision.library.util.LogUtil;
import com.dorralor.weighvision.presenter.UserP;
import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.dorralor.weighvision.widget.CommonItem;
import com.dorralor.weighvision.widget.GlideEngine;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.dialog.DialogOKInterface;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity<UserP> {

    @BindView(R.id.civ_img)
    CircleImageView civImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_name)
    CommonItem rlName;
    @BindView(R.id.rl_agreement)
    CommonItem rlAgreement;
    @BindView(R.id.rl_privacy)
    CommonItem rlPrivacy;
    @BindView(R.id.rl_about_us)
    CommonItem rlAboutUs;
    @BindView(R.id.rl_own)
    CommonItem rlOwn;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * id is sent with the avatar save request. pic and userName mirror preferences, and pic is
     * then overwritten by the uploaded path.
     */
    private String id, pic, userName;
    private Map map;

    //图片选择器
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Restricts the gallery to still images; selectPhoto passes this to openGallery.
     */
    private int chooseMode = PictureMimeType.ofImage();
    //选择模式
    private int picConfig = PictureConfig.SINGLE;

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_DEFAULT;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setTitleText("设置");
        setTitleFontColor(R.color.title_text);
        // sendUpload and sendPic, called later in the avatar chain, go through this instance.
        presenter = new UserP(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Values are re-read on every resume, so a nickname or avatar stored while another screen
        // was in front shows on return.
        id = PreferenceUtils.getPrefString(this, PreferenceKey.userId);
        userName = PreferenceUtils.getPrefString(this, PreferenceKey.nickname);
        pic = PreferenceUtils.getPrefString(this, PreferenceKey.headImg);
        rlName.rightText.setText(userName);
        GlideUtils.setHead(this, civImg, pic);
        // The ownership row shows a fixed gray label rather than a stored value.
        rlOwn.rightText.setText(" 示例集团");
        rlOwn.rightText.setTextColor(Color.GRAY);
    }

    /**
     * Code 0 carries the uploaded image path from sendUpload; code 1 carries the UserBean
     * after the avatar is saved with sendPic.
     */
    @Override
    public void returnData(int what, Object bean) {
        super.returnData(what, bean);
        switch (what) {
            case 0:
                try {
                    // An empty or null path skips the save request and hides the loading shown after
                    // the upload; otherwise case 1 hides it.
                    pic = (String) bean;
                    if (!TextUtils.isEmpty(pic)) {
                        map = new HashMap<>();
                        map.put("avatar", pic);
                        map.put("id", id);
                        presenter.sendPic(map);
                    } else {
                        hideCenterLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    UserBean data = (UserBean) bean;
                    GlideUtils.setHead(this, civImg, data.getAvatar());
                    PreferenceUtils.setPrefString(this, PreferenceKey.headImg, data.getAvatar());
                    hideCenterLoading();
                    // Posts the new avatar URL under event code 12309. The headImg preference is
                    // already updated by the time the event goes out.
                    EventBusUtil.post(new EventNoticeBean(12309, data.getAvatar()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }

    }


    /**
     * 弹出权限dialog
     */
    public void showPermissionDialog() {
        // OK goes straight to the picker, and cancel closes the dialog with no further action.
        // This code requests no permission itself; the dialog only explains.
        ButtonDialog dialog = new ButtonDialog(SetActivity.this, new DialogOKInterface() {
            @Override
            public void OkListener() {
                selectPhoto();
            }

            @Override
            public void cancelListener() {

            }
        });
        dialog.show();
        dialog.setTitleText("权限提示:");
        dialog.setMsgText(getString(R.string.permission_des));
        dialog.setOKText("确定");
    }


    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_agreement, R.id.rl_privacy, R.id.rl_about_us, R.id.rl_own, R.id.tv_withdraw,R.id.rlZhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Account deletion is not done in the app. A toast points the user to support, and
            // ACTION_DIAL opens the dialer with the number filled in, which needs no call
            // permission and leaves placing the call to the user.
            case R.id.rlZhuxiao:
                Toast.makeText(SetActivity.this,"请联系客服注销账号",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:01234567890");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_head:
                showPermissionDialog();
                break;
            case R.id.rl_name:
                startActivity(EditNameActivity.class);
                break;
            case R.id.rl_agreement://用户协议
                startActivity(new Intent(this, AgreementActivity.class)
                        .putExtra("type", 0));
                break;
            case R.id.rl_privacy://隐私政策
                startActivity(new Intent(this, AgreementActivity.class)
                        .putExtra("type", 1));
                break;
            case R.id.rl_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_own:

                break;
            case R.id.tv_withdraw://注  销
                // Local preferences are cleared before logout. The screen does not wait for the
                // logout callback, which only logs the outcome.
                delPreference();
                LoginBusiness.logout(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        LogUtil.e("RSLib", "---登出成功");
                    }

                    @Override
                    public void onLogoutFailed(int code, String error) {
                        LogUtil.e("RSLib", "---登出失败");
                    }
                });
                // Event code 12291 with no payload is posted before the login screen starts.
                EventBusUtil.post(new EventNoticeBean(12291, null));
                Intent loginIntent = new Intent(SetActivity.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task and starts
                // the login screen as its new root, so Back cannot return to the signed-in
                // screens. finish() also closes this one.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
                finish();
                break;
        }
    }


    //选择图片
    private void selectPhoto() {
        // Opens a single-pick gallery with preview and a 1:1 crop, without a camera button.
        // selectList is passed back so the last pick is preselected, and the result arrives in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
                .maxSelectNum(1)//最大图片选择数量
                .maxVideoSelectNum(1)
                .selectionMode(picConfig)//单选or多选
                .isPreviewImage(true)//是否可预览图片
                .isPreviewVideo(false)//是否预览视频
                .isCamera(false)//显示拍照按钮
                .isEnableCrop(true)//是否裁剪
                .withAspectRatio(1, 1)//裁剪比例
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection and cropping are both on, so the first item's crop path is the
            // square image to upload.
            String realpath = selectList.get(0).getCutPath();
            File file = new File(realpath);
            logmE("路径" + realpath);
            presenter.sendUpload(file);
            // returnData hides this loading indicator: in case 0 for an empty path, or in case 1
            // after the save.
            showCenterLoading();
        }
    }
}
