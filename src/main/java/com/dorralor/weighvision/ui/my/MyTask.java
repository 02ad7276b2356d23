package com.dorralor.weighvision.ui.my;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorralor.weighvision.utils.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * One poll of the newest weighing record, run on the GlobalTimer by AlarmService. The request goes
 * through the main screen's presenter, so the reply (request code 107) reaches
 * MainActivity.returnData, which raises the notification for a new record.
 */
public class MyTask extends TimerTask {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
        // The presenter shows dialogs and toasts, so the request is made on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing to ask without a login or before the main screen set its presenter.
                if (Constants.MainPresenter == null || TextUtils.isEmpty(Constants.token)) {
                    return;
                }
                // Same query as the home tab's latest-record header: newest record only.
                Map map = new HashMap();
                map.put("pageNo", 1);
                map.put("pageSize", 1);
                map.put("type", 0);
                Constants.MainPresenter.getHomeRefresh(map);
            }
        });
    }
}
