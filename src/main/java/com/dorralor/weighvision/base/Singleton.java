/*
 * Keeps one instance per class in a static map, created lazily by reflection; the synchronized
 * lookup lets concurrent first calls create only one instance.
 */
package com.dorralor.weighvision.base;

import java.util.HashMap;

public class Singleton {
    private static HashMap<Class<? extends Singleton>, Singleton> instances = new HashMap<Class<? extends Singleton>, Singleton>();

    public synchronized static <T extends Singleton> T getInstance(Class<? extends Singleton> mClass) {
        if (instances.containsKey(mClass)) {
            return (T) instances.get(mClass);
        } else {
            Singleton object = null;
            try {
                // Needs an accessible no-arg constructor. On failure null is returned and nothing
                // is cached, so later calls try again.
                object = mClass.newInstance();
                instances.put(mClass, object);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return (T) object;
        }
    }
}
