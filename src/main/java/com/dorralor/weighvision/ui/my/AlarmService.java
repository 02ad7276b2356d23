package com.dorralor.weighvision.ui.my;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background check for new weighing records, started by MainActivity after login. It runs MyTask
 * on the GlobalTimer every POLL_PERIOD until the service is destroyed (or MainActivity cancels the
 * timer).
 */
public class AlarmService extends Service {

    private static final long POLL_DELAY = 5 * 1000;
    private static final long POLL_PERIOD = 30 * 1000;

    private MyTask myTask;
    /**
     * Timer the task runs on; a cancelled timer is replaced by getInstance(), and the task is then
     * scheduled again on the new one.
     */
    private GlobalTimer scheduledOn;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startPolling();
        // Not restarted after the process dies: the presenter it polls through would be gone.
        return START_NOT_STICKY;
    }

    private void startPolling() {
        GlobalTimer timer = GlobalTimer.getInstance();
        if (myTask != null && scheduledOn == timer) {
            return;
        }
        stopPolling();
        myTask = new MyTask();
        timer.schedule(myTask, POLL_DELAY, POLL_PERIOD);
        scheduledOn = timer;
    }

    private void stopPolling() {
        if (myTask != null) {
            myTask.cancel();
            myTask = null;
        }
        scheduledOn = null;
    }

    @Override
    public void onDestroy() {
        stopPolling();
        super.onDestroy();
    }
}
