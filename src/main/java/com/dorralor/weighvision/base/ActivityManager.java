package com.dorralor.weighvision.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the stack of live activities: each BaseActivity opens itself in onCreate and closes
 * itself in onDestroy. Get it with Singleton.getInstance(ActivityManager.class).
 */
public class ActivityManager extends Singleton {
    private final Stack<Activity> activities = new Stack<>();

    public synchronized void open(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.push(activity);
        }
    }

    public synchronized void close(Activity activity) {
        activities.remove(activity);
    }
}
