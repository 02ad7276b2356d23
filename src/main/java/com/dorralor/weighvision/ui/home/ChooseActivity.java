/*
 * Plays a live video stream from the first device found for the user passed in the intent, and
 * lets the user start and stop a voice intercom over that stream. initVariables reads the
 * UserInfoBean, then init creates the LivePlayer and requests the device list. The list callback
 * stores the first device's p2pId and calls getVideo, which sets up the player and starts playback
 * in liveView. onClick starts the intercom only when the player is ready and the record-audio
 * permission is granted, and swaps the open and close icons; onDestroy releases the player.
 */
package com.dorralor.weighvision.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.dorralor.weighvision.MyApp;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.library.live.play.LivePlayer;
import com.dorralor.weighvision.library.live.play.listen.LVLiveIntercomListener;
import com.dorralor.weighvision.library.live.play.listen.LVPlayerListener;
import com.dorralor.weighvision.library.live.play.view.LiveView;
import com.dorralor.weighvision.library.net.ApiImp;
import com.dorralor.weighvision.library.net.ErrorResponse;
import com.dorralor.weighvision.library.net.IApiSubscriberCallBack;
import com.dorralor.weighvision.library.net.bean.BaseApiResultData;
import com.dorralor.weighvision.library.net.bean.GetUserDeviceListRequest;
import com.dorralor.weighvision.library.net.bean.IotDeviceInfoBean;
import com.dorralor.weighvision.library.net.bean.UserInfoBean;

import java.util.List;

public class ChooseActivity extends BaseActivity {


    @BindView(R.id.liveView)
    LiveView liveView;
    @BindView(R.id.liveView2)
    LiveView liveView2;
    @BindView(R.id.liveView3)
    LiveView liveView3;
    @BindView(R.id.liveView4)
    LiveView liveView4;
    @BindView(R.id.open_video)
    ImageView openVideo;
    @BindView(R.id.close_video)
    ImageView closeVideo;

    /**
     * Set to 1 to 4 by tapping the matching live view; 0 until one is tapped.
     */
    private int num = 0;

    private LivePlayer livePlayer;
    /**
     * Device id for the stream, taken from the first entry of the device list; getVideo does
     * nothing while it is null or empty.
     */
    private String p2pId;

    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }


    @Override
    protected void initVariables() {
        // getDevices dereferences this bean and its MQTT user, so the screen must be started with
        // a UserInfoBean under the key "data".
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void init() {
        // Built once per activity with the application context and released in onDestroy; getVideo
        // and every intercom click use this instance.
        livePlayer = new LivePlayer(MyApp.getInstance().getApplicationContext());
        getDevices();
    }

    private void getDevices() {
        GetUserDeviceListRequest getUserDeviceListRequest = new GetUserDeviceListRequest();
        // Asks for the first page of at most 100 devices tied to the user's MQTT device id.
        getUserDeviceListRequest.setStart(0);
        getUserDeviceListRequest.setLimit(100);
        getUserDeviceListRequest.setMqttDeviceId(userInfoBean.getMqttUser().getDeviceId());

        ApiImp.getInstanceByBusiness().getDeviceLis(getUserDeviceListRequest, new IApiSubscriberCallBack<BaseApiResultData<List<IotDeviceInfoBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse e) {
                Toast.makeText(ChooseActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseApiResultData<List<IotDeviceInfoBean>> iotDeviceInfoBeanBaseApiResultData) {
                Toast.makeText(ChooseActivity.this, "获取成功", Toast.LENGTH_SHORT).show();
                // Only the first device is used: with three devices returned, only get(0)'s p2pId
                // is played; an empty list shows the success toast but starts nothing.
                if (iotDeviceInfoBeanBaseApiResultData.getData().size() > 0) {
                    p2pId = iotDeviceInfoBeanBaseApiResultData.getData().get(0).getP2pId();
                    getVideo();
                }
            }
        });
    }

    private void getVideo() {
        if (TextUtils.isEmpty(p2pId)) {
            return;
        }
        livePlayer.defaultIniti(p2pId);
        // View.post queues startPlay on liveView's UI thread and runs it once the view is
        // attached, so playback is handed a view that is in the window.
        liveView.post(new Runnable() {
            @Override
            public void run() {
                livePlayer.startPlay(liveView, new LVPlayerListener() {
                    // Both overrides only call the interface defaults, so errors and state changes
                    // get the listener's default handling.
                    @Override
                    public void onError(LVPlayerError lvPlayerError) {
                        LVPlayerListener.super.onError(lvPlayerError);
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState playerState) {
                        LVPlayerListener.super.onPlayerStateChange(playerState);
                    }
                });


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream and the intercom recorder with the screen.
        livePlayer.releasePlay();
    }

    @OnClick({R.id.liveView, R.id.liveView2, R.id.liveView3, R.id.liveView4, R.id.open_video,R.id.close_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveView:
                num=1;
                break;
            case R.id.liveView2:
                num=2;
                break;
            case R.id.liveView3:
                num=3;
                break;
            case R.id.liveView4:
                num=4;
                break;
            case R.id.open_video:
                // The intercom needs a playing stream: any state other than STATE_READY shows a
                // toast and leaves the icons unchanged.
                if (livePlayer.getPlayerState() != LVPlayerState.STATE_READY) {
                    Toast.makeText(view.getContext(), "请先开启直播", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                    // When the permission is missing, this tap only asks for it; the intercom
                    // starts on a later tap once it is granted.
                    checkAudioPermission();
                    Toast.makeText(view.getContext(), "通话需打开录音权限", Toast.LENGTH_SHORT).show();
                } else {

                    // The icons swap only when onRecorderStart fires, so if recording never starts
                    // the open icon stays visible.
                    livePlayer.starAliYunLiveIntercom(MyApp.getInstance(), true, new LVLiveIntercomListener() {
                        @Override
                        public void onTalkReady() {
                            LVLiveIntercomListener.super.onTalkReady();

                        }

                        @Override
                        public void onRecorderStart() {
                            LVLiveIntercomListener.super.onRecorderStart();
                            closeVideo.setVisibility(View.VISIBLE);
                            openVideo.setVisibility(View.GONE);
                        }

                        @Override
                        public void onRecorderEnd() {
                            LVLiveIntercomListener.super.onRecorderEnd();
                        }
                    });
                }
                break;
            case R.id.close_video:
                // Unlike opening, closing swaps the icons at once without waiting for a recorder
                // callback.
                livePlayer.stopIntercom();
                closeVideo.setVisibility(View.GONE);
                openVideo.setVisibility(View.VISIBLE);
                break;
        }
    }
}
