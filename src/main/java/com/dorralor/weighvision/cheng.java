/*
 * An empty Application subclass that adds nothing to Application.
 */
package com.dorralor.weighvision;

import android.app.Application;

public class cheng extends Application {
}
