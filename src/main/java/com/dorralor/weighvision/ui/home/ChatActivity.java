/*
 * Plays a device's live stream and toggles two-way voice intercom over it through a LivePlayer.
 * The device is named by a p2pId from the intent. init creates the player and calls getVideo,
 * which initialises the player with that id and starts playback in liveView; player state changes
 * are written to tvConnect. Tapping open needs the record-audio permission and a READY player
 * before startOrCloseTalk runs. Tapping close resets the buttons at once and toggles again.
 * startCall is shared between the toggle and the intercom callbacks, and onDestroy releases the
 * player.
 */
package com.dorralor.weighvision.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.dorralor.weighvision.MyApp;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.dialog.ButtonDialog;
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
import com.zhy.http.okhttp.dialog.DialogOKInterface;

import java.util.List;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.liveView)
    LiveView liveView;
    @BindView(R.id.open_video)
    ImageView openVideo;
    @BindView(R.id.close_video)
    ImageView closeVideo;
    @BindView(R.id.tv_chat_tip)
    TextView tvChatTip;

    @BindView(R.id.tvConnect)
    TextView tvConnect;

    /**
     * Label for the idle state, shown in tvChatTip whenever the open button is visible.
     */
    private String tip1 = "开启语音对讲";
    /**
     * Label shown once intercom is ready and the close button is visible.
     */
    private String tip2 = "关闭语音对讲";

    /**
     * Created in init before getVideo uses it; released in onDestroy.
     */
    private LivePlayer livePlayer;
    /**
     * Our record of whether intercom is on. Every call to startOrCloseTalk flips it, and an
     * intercom error or the end of the recorder sets it back to off.
     */
    private boolean startCall = false;
    /**
     * Taken from the "data" extra; getDevices reads its MQTT user's device id, so it must be
     * non-null before that call.
     */
    private UserInfoBean userInfoBean;
    private int num;
    /**
     * Device id from the intent, or from the first device returned by getDevices; getVideo does
     * nothing while it is null or empty.
     */
    private String p2pId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Runs after setContentView, so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    protected void initVariables() {
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("data");
        num = getIntent().getIntExtra("num", 0);
    }

    @Override
    protected void init() {
        // Built with the application context rather than this activity.
        livePlayer = new LivePlayer(MyApp.getInstance().getApplicationContext());
        p2pId = getIntent().getStringExtra("p2pId");
        logmE("---p2pid: " + p2pId);
        getVideo();
    }

    /**
     * Asks for up to 100 devices, starting at 0, for the user's MQTT device. It then plays the
     * first device's stream. An empty list leaves the player untouched, and errors are ignored.
     */
    private void getDevices() {
        GetUserDeviceListRequest request = new GetUserDeviceListRequest();
        request.setStart(0);
        request.setLimit(100);
        request.setMqttDeviceId(userInfoBean.getMqttUser().getDeviceId());
        ApiImp.getInstanceByBusiness().getDeviceLis(request, new IApiSubscriberCallBack<BaseApiResultData<List<IotDeviceInfoBean>>>() {
            @Override
            public void onNext(BaseApiResultData<List<IotDeviceInfoBean>> response) {
                Toast.makeText(ChatActivity.this, "获取成功", Toast.LENGTH_SHORT).show();
                if (response.getData().size() > 0) {
                    p2pId = response.getData().get(0).getP2pId();
                    getVideo();
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });
    }

    private void getVideo() {
        if (TextUtils.isEmpty(p2pId)) {
            return;
        }
        // The player is initialised with the id before playback is started.
        livePlayer.defaultIniti(p2pId);
        //加载视频
        liveView.post(new Runnable() {
            @Override
            public void run() {
                livePlayer.startPlay(liveView, new LVPlayerListener() {
                    @Override
                    public void onError(LVPlayerError error) {
                        logmE("连接错误:" + error.getMessage());

                        LVPlayerListener.super.onError(error);
                        tvConnect.setText("错误:" + error.getMessage());
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState state) {
                        logmE("连接状态:" + state.toString());
                        // Only ENDED and READY change the visible text; other states are only
                        // logged.
                        if (state == LVPlayerState.STATE_ENDED) {
                            tvConnect.setText("连接结束");

                        }
                        if (state == LVPlayerState.STATE_READY) {
                            tvConnect.setText("开启直播成功");


                        }

                        LVPlayerListener.super.onPlayerStateChange(state);
                    }
                });
            }
        });

    }

    @OnClick({R.id.open_video, R.id.close_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_video:
                logmE("开启---");
                //判断是否开启录音权限及直播是否就绪
                if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                    Toast.makeText(view.getContext(), "通话需打开录音权限", Toast.LENGTH_SHORT).show();
                } else {
                    // Intercom needs a stream in the READY state; otherwise the user is told to
                    // start the stream first.
                    if (livePlayer.getPlayerState() != LVPlayerState.STATE_READY) {
                        Toast.makeText(view.getContext(), "请先开启直播", Toast.LENGTH_SHORT).show();
                    } else {
                        startOrCloseTalk();
                    }
                }

                break;
            case R.id.close_video:
                logmE("关闭---");

                // The buttons are reset before the toggle, so the UI shows idle even before the
                // intercom has stopped.
                closeVideo.setVisibility(View.GONE);
                openVideo.setVisibility(View.VISIBLE);
                tvChatTip.setText(tip1);
                startOrCloseTalk();
                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the stream when the screen goes away.
        livePlayer.releasePlay();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }


    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }


    /**
     * Flips startCall and passes the new value to startPhone. false→true asks for intercom to
     * start, and true→false asks for it to stop. The buttons change only in the callbacks below or
     * in the close handler.
     */
    private void startOrCloseTalk() {
        startCall = !startCall;


        livePlayer.startPhone(startCall, p2pId, false, new LVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                LVLiveIntercomListener.super.onTalkReady();

                // Unmutes once the talk channel is ready and swaps to the close button.
                livePlayer.mute(false);
                closeVideo.setVisibility(View.VISIBLE);
                openVideo.setVisibility(View.GONE);
                tvChatTip.setText(tip2);
            }

            @Override
            public void onRecorderEnd() {
                LVLiveIntercomListener.super.onRecorderEnd();
                // Reset so the next open tap flips startCall to true and starts intercom again.
                startCall = false;
                livePlayer.mute(true);

                closeVideo.setVisibility(View.GONE);
                openVideo.setVisibility(View.VISIBLE);
                tvChatTip.setText(tip1);
            }

            @Override
            public void onError(LVLiveIntercomError lvLiveIntercomError) {
                LVLiveIntercomListener.super.onError(lvLiveIntercomError);
                Log.e("测试---", "错误"+lvLiveIntercomError.toString());
                // The error path resets the flag the same way, so a failed start does not leave
                // the toggle inverted.
                startCall = false;
                closeVideo.setVisibility(View.GONE);
                openVideo.setVisibility(View.VISIBLE);
                tvChatTip.setText(tip1);
            }
        });


    }

    /**
     * The OK button calls checkAudioPermission and cancel does nothing; the texts are set right
     * after the dialog is shown.
     */
    public void showPermissionDialog() {
        ButtonDialog buttonDialog = new ButtonDialog(ChatActivity.this, new DialogOKInterface() {
            @Override
            public void OkListener() {
                checkAudioPermission();
            }

            @Override
            public void cancelListener() {

            }
        });
        buttonDialog.show();
        buttonDialog.setTitleText("权限提示:");
        buttonDialog.setMsgText(getString(R.string.permission_des1));
        buttonDialog.setOKText("确定");
    }


}
