/*
 * Fills a profile screen with the name and ID saved in preferences, and opens the settings or
 * consignee-creation screens when their rows are tapped.
 */
package com.dorralor.weighvision.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.ui.mine.CreateConsigneeActivity;
import com.dorralor.weighvision.ui.mine.SetActivity;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.widget.CircleImageView;

public class MineDriverFragment extends BaseFragment {
    @BindView(R.id.civ_img)
    CircleImageView civImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;

    @BindView(R.id.rl_invite)
    CommonItem rlInvite;
    @BindView(R.id.rl_set_system)
    CommonItem rlSetSystem;
    @BindView(R.id.rl_create)
    CommonItem rlCreate;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_driver;
    }

    @Override
    protected void init() {
        // Both values are read only from local preferences, with no server request, so they show
        // whatever was last stored under those keys.
        tvUserName.setText(PreferenceUtils.getPrefString(getActivity(), PreferenceKey.nickname));
        tvUserId.setText("ID:" + PreferenceUtils.getPrefString(getActivity(), PreferenceKey.userId));
    }

    /**
     * Clicks reach here through MineDriverFragment_ViewBinding's debounced listeners. The switch
     * picks the action by the tapped view's id.
     */
    @OnClick({R.id.rl_invite, R.id.rl_set_system, R.id.rl_create})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_set_system:
                startActivity(SetActivity.class);
                break;
            case R.id.rl_invite:
                break;
            case R.id.rl_create:
                startActivity(CreateConsigneeActivity.class);
                break;
        }
    }
}
