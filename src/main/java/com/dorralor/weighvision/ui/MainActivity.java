/*
 * Main screen with three tab pages shown in a pager. initVariables reads the "type" extra, saves
 * it as the role in preferences and Constants, and picks the home and mine pages for it. init
 * links the bottom radio group to pages 0 to 2, creates the presenter, and unless the role is 2
 * starts AlarmService when a token is present. A result delivered to returnData with code 107 is
 * compared with the first record seen before, and a changed record raises a notification that
 * reopens this screen with the same type.
 */
package com.dorralor.weighvision.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.FragmentAdapter;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.presenter.MainP;
import com.dorralor.weighvision.ui.main.HomeDriverFragment;
import com.dorralor.weighvision.ui.main.HomeFragment;
import com.dorralor.weighvision.ui.main.MineDriverFragment;
import com.dorralor.weighvision.ui.main.MineFragment;
import com.dorralor.weighvision.ui.main.RankFragment;
import com.dorralor.weighvision.ui.my.AlarmService;
import com.dorralor.weighvision.ui.my.GlobalTimer;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.widget.NoScrollViewPager;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainP> {
    @BindView(R.id.nsvp_main)
    NoScrollViewPager nsvpMain;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.rb_rank)
    RadioButton rbRank;

    private FragmentAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * Read once from the intent; a missing extra gives 0, which selects the owner pages.
     */
    private int type;//身份类型 1车主

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_NULL;
    }

    @Override
    protected void initVariables() {
        // init sets mAdapter, built here, on the pager, so this method must have run before init.
        type = getIntent().getIntExtra("type", 0);
        logmE("type " + type);
        // Stores the type under the plain key "type" and overwrites Constants.role with it,
        // replacing the role LoginActivity stored; init then tests that role.
        PreferenceUtils.setPrefInt(this, "type", type);
        logmE("保存的type" + type);
        Constants.role = type;

        mFragments = new ArrayList<>();
        // Tab index 0/1/2 maps to home/rank/mine whatever the type; a driver (type 1) gets the
        // driver's home and mine pages.
        if (type == 0) {
            mFragments.add(new HomeFragment());
            mFragments.add(new RankFragment());
            mFragments.add(new MineFragment());
            mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        } else if (type == 1) {
            //车主
            mFragments.add(new HomeDriverFragment());
            mFragments.add(new RankFragment());
            mFragments.add(new MineDriverFragment());
            mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        } else {
            mFragments.add(new HomeFragment());
            mFragments.add(new RankFragment());
            mFragments.add(new MineFragment());
            mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        }
    }

    @Override
    protected void init() {
        logmE("---init");
        //ViewPager设置适配器
        nsvpMain.setAdapter(mAdapter);
        //ViewPager设置预加载页数
        nsvpMain.setOffscreenPageLimit(3);

        //底部按钮设置点击监听
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to page indexes in the order the fragments were added: home 0,
                // rank 1, mine 2.
                switch (checkedId) {
                    case R.id.rb_home:
                        nsvpMain.setCurrentItem(0);
                        break;
                    case R.id.rb_rank:
                        nsvpMain.setCurrentItem(1);

                        break;
                    case R.id.rb_mine:
                        nsvpMain.setCurrentItem(2);

                        break;
                }
            }
        });

        presenter = new MainP(this, this);
        // Published in Constants.MainPresenter, so the presenter is reachable from outside this
        // activity.
        Constants.MainPresenter = presenter;
        // Role 2 hides the rank tab and never starts AlarmService; a driver (type 1) has the rank
        // tab hidden too, since the owner's statistics are not on the driver's API. The rank page
        // stays in the adapter, but no button selects it.
        if (Constants.role == 2) {
            //去除第二个页面
            rbRank.setVisibility(View.GONE);
        } else {
            if (type == 1) {
                rbRank.setVisibility(View.GONE);
            }
            initService();
        }
    }

    private void initService() {
        logmE("---initService");
        // The driver branch of LoginActivity writes no token, so after a driver login the service
        // starts only if a token was already set.
        if (TextUtils.isEmpty(Constants.token)) {
            return;
        }
        startService(new Intent(this, AlarmService.class));
    }

    /**
     * Asks only on API 23 and above, and only when the app is not already exempt; the intent opens
     * the system prompt for this package.
     */
    public void requestIgnoreBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        //检测是否已对应用程序禁用电池优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);
        }
    }

    @Override
    public void returnData(int requestCode, Object data) {
        super.returnData(requestCode, data);
        if (requestCode == 107) {
            HomeBean homeBean = (HomeBean) data;
            // Only the first record is compared; a null bean or an empty list leaves recordLast
            // unchanged.
            if (homeBean != null && homeBean.getRecords().size() > 0) {
                HomeBean.RecordsDTO record = homeBean.getRecords().get(0);
                //与上次的第一条记录不同时发通知
                if (record != null && Constants.recordLast != null && !record.equals(Constants.recordLast)) {
                    logmE("新數據♥");
                    try {
                        createNotification();
                    } catch (Exception e) {
                        logmE("---創建通知錯誤 " + e.toString());
                    }
                } else {
                    logmE("老數據♥");
                }
                // Updated on every non-empty result, equal or not, so each later result is
                // compared with the latest one.
                Constants.recordLast = record;
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        logmE("---onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logmE("---onRestart");
    }

    //测试创建通知 延时5秒
    private void testNotice() {
        // After 5000 ms on the main looper, a one-record HomeBean is passed to returnData as code
        // 107, going through the same comparison as real data.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logmE("---三秒");

                HomeBean homeBean= new HomeBean();
                List<HomeBean.RecordsDTO> list = new ArrayList<>();
                HomeBean.RecordsDTO bean = new HomeBean.RecordsDTO();
                bean.setCarNo("123");
                list.add(bean);
                homeBean.setRecords(list);
                homeBean.setCurrent(3);

                returnData(107,homeBean);


            }
        },5 * 1000);
    }

    private void createNotification() throws Exception {
        logmE("----创建通知");
        // The fixed id makes each new notification replace the previous one instead of stacking.
        int notificationId = 1;
        String channelId = "channelId";
        String channelName = "称重";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        //针对版本进行处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the notification is tied to this channel; creating it again with
            // the same id keeps settings the user has changed, such as importance.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("您有新的记录");
            //震动初始化
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        //初始化通知栏
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        //设置通知栏属性
        notificationBuilder.setContentTitle("称重提醒");
        notificationBuilder.setContentText("您有新的称重记录,点击进入App查看");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // The pattern waits 1000 ms, vibrates 1000 ms, then pauses 1000 ms; on API 26 and above
        // the channel's vibration setting applies instead.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000});

        //跳转
        // The role goes with it, since initVariables reads a missing extra as 0.
        Intent intent = new Intent(this, MainActivity.class).putExtra("type", type);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call;
        // from target SDK 31 on, the mutability flag is required.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        // Tapping the notification removes it as well as opening the screen.
        notificationBuilder.setAutoCancel(true);

        //显示消息
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared timer is stopped when this activity is destroyed.
        GlobalTimer.getInstance().cancel();
    }
}
