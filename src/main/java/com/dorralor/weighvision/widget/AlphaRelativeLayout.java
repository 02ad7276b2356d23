/*
 * Dims the whole layout, children included, to 60% opacity while it is pressed, and restores full
 * opacity on release.
 */
package com.dorralor.weighvision.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout used as a button: it dims while pressed.
 */
public class AlphaRelativeLayout extends RelativeLayout {

    private static final float PRESSED_ALPHA = 0.6f;

    public AlphaRelativeLayout(Context context) {
        super(context);
    }

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Runs on every press change, so any alpha set elsewhere is replaced.
        setAlpha(pressed ? PRESSED_ALPHA : 1.0f);
    }
}
