package com.dorralor.weighvision.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus calls, all on the default bus.
 */
public class EventBusUtil {

    /**
     * Registers once: a second register of the same subscriber would throw.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
