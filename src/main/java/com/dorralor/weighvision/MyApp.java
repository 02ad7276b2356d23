/*
 * Application class that keeps a static handle to itself, counts started activities to tell
 * foreground from background, and remembers the last resumed activity. When the started count
 * drops to zero it posts a logout event on the event bus. showView and hideView attach or detach a
 * view on the remembered activity's decor view, so they do nothing until some activity has been
 * resumed.
 */
package com.dorralor.weighvision;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.dorralor.weighvision.ui.my.MyTask;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.zhy.http.okhttp.bean.EventNoticeBean;

public class MyApp extends AApplication {
    public static MyApp context;
    private static final String TAG = "---APP状态";
    private Activity activity;
    private boolean isForeground;
    /**
     * Number of activities started but not yet stopped; it rises in onActivityStarted and falls in
     * onActivityStopped.
     */
    private int activityAount = 0;
    private MyTask myTask;
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The callbacks field is already built during construction; registering it here is what
        // starts the counting.
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

    }

    public static MyApp getIntance() {
        if (null == context) {
            context = new MyApp();
        }

        return context;
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    // APP 页面的生命周期
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the step from 0 to 1 counts as returning to the foreground; moving between
            // activities keeps the count above zero.
            if (activityAount == 0) {
                isForeground = true;
                Log.e(TAG, "回到前台: " + activityAount);
            }
            activityAount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            MyApp.getIntance().activity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityAount--;
            // When switching screens the next activity starts before the previous one stops, so
            // only leaving the app brings the count to 0 and posts event 12307.
            if (activityAount <= 0) {
                isForeground = false;
                Log.e(TAG, "后台: " + activityAount);
                onBackAndLogout();
            } else {
                Log.e(TAG, "前台: " + activityAount);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    };


    private void onBackAndLogout() {
        EventBusUtil.post(new EventNoticeBean(12307,"logout"));
    }


    /**
     * 將布局退到主activity
     */
    public void showView(View view) {
        if (activity != null && !activity.isFinishing()) {
            if (null != activity) {
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
                parent.addView(view);
            }
        }
    }

    /**
     * 將布局退從主activity退出
     */
    public void hideView(View view) {
        if (activity != null && !activity.isFinishing()) {
            if (null != activity) {
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();

                // The index check keeps a view that was never added, or was already removed, from
                // reaching removeView.
                if (parent.indexOfChild(view) != -1) {
                    parent.removeView(view);
                }
            }
        }
    }

}
