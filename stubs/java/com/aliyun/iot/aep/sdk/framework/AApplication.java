/*
 * Stand-in for the Aliyun IoT SDK's application base class, which is not available here.
 * It is a plain Application that remembers the running instance, so getInstance() (called as
 * MyApp.getInstance()) returns the application once onCreate has run.
 */
package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

public class AApplication extends Application {
    private static AApplication instance;

    /**
     * @return the running application, or null before its onCreate
     */
    public static AApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
