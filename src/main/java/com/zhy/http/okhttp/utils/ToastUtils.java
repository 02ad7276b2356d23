package com.zhy.http.okhttp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. Call from the main thread.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // A fragment that is already detached passes a null context; there is nothing to show on.
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
