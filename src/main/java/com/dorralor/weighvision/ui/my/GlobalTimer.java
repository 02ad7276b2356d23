package com.dorralor.weighvision.ui.my;

import java.util.Timer;

/**
 * App-wide timer for background polling. A cancelled java.util.Timer cannot take new tasks, so
 * cancel() also drops the instance and the next getInstance() starts a fresh timer.
 */
public class GlobalTimer extends Timer {

    private static GlobalTimer instance;

    private GlobalTimer() {
        // Daemon thread: the timer never keeps the process alive on its own.
        super("GlobalTimer", true);
    }

    public static synchronized GlobalTimer getInstance() {
        if (instance == null) {
            instance = new GlobalTimer();
        }
        return instance;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (GlobalTimer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
