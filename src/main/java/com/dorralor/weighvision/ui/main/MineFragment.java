/*
 * Profile page. Whenever it starts or becomes visible, it asks the MineP presenter for the user,
 * and returnData fills the header, score and shared Constants from the reply. Request code 0
 * instead carries an UpdateBean from a manual update check. If the server version number is
 * higher, a confirm dialog appears that downloads the package and starts its install. Row taps
 * open other screens. EventBus events, handled on the main thread, either reset the page and
 * finish the activity or replace the avatar.
 */
package com.dorralor.weighvision.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.UpdateBean;
import com.dorralor.weighvision.dialog.ButtonDialog;
import com.dorralor.weighvision.presenter.MineP;
import com.dorralor.weighvision.ui.mine.InviteActivity;
import com.dorralor.weighvision.ui.mine.ReceiveActivity;
import com.dorralor.weighvision.ui.mine.RechargeActivity;
import com.dorralor.weighvision.ui.mine.SafeActivity;
import com.dorralor.weighvision.ui.mine.ServiceScoreActivity;
import com.dorralor.weighvision.ui.mine.SetActivity;
import com.dorralor.weighvision.ui.my.PresetActivity;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.widget.AlphaRelativeLayout;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.callback.HttpFileCallBack;
import com.zhy.http.okhttp.dialog.DialogOKInterface;
import com.zhy.http.okhttp.utils.ApkUtils;
import com.zhy.http.okhttp.utils.DownloadUtil;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.widget.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 页面
 */


public class MineFragment extends BaseFragment<MineP> {
    @BindView(R.id.civ_img)
    CircleImageView civImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.rl_set_system)
    CommonItem rlSetSystem;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_chongzhi)
    ImageView ivChongzhi;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;

    @BindView(R.id.rl_safe)
    CommonItem rlSafe;
    @BindView(R.id.rl_invite)
    CommonItem rlInvite;
    @BindView(R.id.checkUpdate)
    CommonItem checkUpdate;
    @BindView(R.id.rl_create)
    CommonItem rlCreate;
    @BindView(R.id.rlHead)
    AlphaRelativeLayout rlHead;
    @BindView(R.id.rl_cars)
    CommonItem rl_cars;
    @BindView(R.id.car_manager)
    CommonItem car_manager;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // getUser and checkUpdate both dereference presenter, so it is created here before any of
        // them can run.
        presenter = new MineP(this, getActivity());

        tvVersion.setText("当前版本: " + ApkUtils.getVersionName(getActivity()));

        // car_manager is hidden for every role, while the score row is hidden only when
        // Constants.role equals 2.
        car_manager.setVisibility(View.GONE);
        if (Constants.role == 2){
            rlScore.setVisibility(View.GONE);
        }

    }

    /**
     * getUser runs both here and in onStart, so starting while visible may request the user twice.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {

            getUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "调用了getUser");
        getUser();
    }

    private void getUser() {
        presenter.getUser();
    }

    @Override
    public void returnData(int requestCode, Object data) {
        super.returnData(requestCode, data);
        // Request code 0 is the update check, and every other code is cast to MineBean. The
        // organization part and the user-info part are null-checked separately, so either one can
        // be applied without the other.
        if (requestCode == 0) {
            updateBean = (UpdateBean) data;
            parseUpdateBean();
        } else {
            MineBean mineBean = (MineBean) data;
            if (mineBean != null && mineBean.getOrganization() != null) {
                // videoNum, appRing, orgCode and qrcodeUrl are written to static fields in
                // Constants, where code outside this fragment can read them after this reply.
                Constants.videoNum = mineBean.getOrganization().getVideoNum();
                tvScore.setText(String.valueOf(mineBean.getOrganization().getPoints()));
                Constants.appRing = mineBean.getOrganization().getAppRing();
            }
            if (mineBean != null && mineBean.getUserInfo() != null) {
                Constants.orgCode = mineBean.getUserInfo().getOrgCode();
                // If the reply arrives when getActivity is null, only the avatar load is skipped;
                // the name and ID texts are still set.
                if (getActivity() != null) {
                    GlideUtils.setHead(getActivity(), civImg, mineBean.getUserInfo().getAvatar());
                }
                tvUserName.setText(mineBean.getUserInfo().getUsername());
                tvUserId.setText("ID:" + mineBean.getUserInfo().getId());
                Constants.qrcodeUrl = mineBean.getUserInfo().getQrcodeUrl();
            }
        }

    }

    //===========================================↓↓↓↓ 更新 ↓↓↓↓======================================
    private UpdateBean updateBean;

    private void parseUpdateBean() {
        if (updateBean != null) {
            // Integer.parseInt throws NumberFormatException if the server's no field is not a
            // plain integer. For example, no "12" with app versionCode 11 opens the dialog, while
            // "11" or lower shows the up-to-date toast.
            int serverVersion = Integer.parseInt(updateBean.getNo());
            int appVersion = ApkUtils.getVersionCode(getContext());
            LogUtils.d("----versionCode " + appVersion);
            if (serverVersion > appVersion) {
                //需要更新弹窗
                showUpdateDialog();
            } else {
                ToastUtils.show(getContext(), "当前已是最新版");
            }
        }
    }

    private void updateSure() {

        // This is reached only from the dialog that parseUpdateBean opens after its null check, so
        // updateBean is non-null here.
        String url = updateBean.getPacket();
        ToastUtils.show(getContext(), "后台更新中...");
        // The version number string goes along with the URL. On success the downloaded file is
        // passed straight to ApkUtils.installApk, while progress is only logged.
        DownloadUtil.get().downloadFile(getContext(), url, updateBean.getNo(), new HttpFileCallBack() {
            @Override
            public void onSuccess(File file) {
                ToastUtils.show(MineFragment.this.getContext(), "下载成功,请安装...");
                ApkUtils.installApk(MineFragment.this.getContext(), file);
            }

            @Override
            public void onDownloadProgress(float progress, long total) {
                LogUtils.d("---进度 " + progress);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.d("---更新失败 " + msg);
                ToastUtils.show(MineFragment.this.getContext(), "更新失败");
            }
        });
    }

    public void showUpdateDialog() {
        ButtonDialog dialog = new ButtonDialog(getContext(), new DialogOKInterface() {
            @Override
            public void OkListener() {

                updateSure();
            }

            @Override
            public void cancelListener() {

            }
        });

        // OK starts the background download through updateSure. Cancel does nothing, so the update
        // is simply skipped.
        dialog.show();
        dialog.setTitleText("升级提示");
        dialog.setMsgText("有新的版本更新了\n 点击确定按钮,立即更新～");
        dialog.setOKText("确定");
    }

    @OnClick({R.id.rl_invite, R.id.rl_set_system, R.id.rl_create,
            R.id.rl_safe, R.id.checkUpdate, R.id.iv_chongzhi, R.id.rl_score, R.id.rlHead, R.id.rl_cars,
            R.id.car_manager
    })
    public void onClick(View v) {
        // rl_set_system and rlHead both open SetActivity. rl_cars and car_manager both open
        // ReceiveActivity with extra type 4, one through a chained Intent and one built step by
        // step.
        switch (v.getId()) {
            case R.id.rl_set_system:
            case R.id.rlHead:
                startActivity(SetActivity.class);
                break;
            case R.id.rl_invite:
                startActivity(InviteActivity.class);
                break;
            case R.id.rl_cars:
                startActivity(new Intent(getContext(), ReceiveActivity.class).putExtra("type", 4));
                break;
            case R.id.rl_create:
                startActivity(PresetActivity.class);
                break;
            case R.id.rl_safe:
                startActivity(SafeActivity.class);
                break;
            case R.id.checkUpdate:
                // Only this tap starts the update check. parseUpdateBean then handles the
                // UpdateBean that returnData receives with code 0.
                checkUpdate();
                break;
            case R.id.iv_chongzhi:
                startActivity(RechargeActivity.class);
                break;
            case R.id.rl_score:

                startActivity(ServiceScoreActivity.class);
                break;
            case R.id.car_manager: {
                Intent intent = new Intent(getActivity(), ReceiveActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    private void checkUpdate() {
        presenter.checkUpdate();
    }

    /**
     * Subscribed on the main thread, so the view updates below run directly. Any type id other
     * than the two handled cases is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        switch (eventNoticeBean.getTypeId()) {
            // user logged out: reset the shown user info and close
            case 12291:
                // The header is reset to the default avatar, empty name, blank ID and a score of 0
                // before the host activity finishes.
                civImg.setImageResource(com.zhy.http.okhttp.R.drawable.avatar);
                tvUserName.setText("");
                tvUserId.setText("ID: ");
                tvScore.setText("0");
                getActivity().finish();
                break;
            // avatar changed
            case 12309:
                // The event's msg is used as the new avatar source passed to GlideUtils.setHead.
                GlideUtils.setHead(getActivity(), civImg, eventNoticeBean.getMsg());
                break;
        }
    }
}
