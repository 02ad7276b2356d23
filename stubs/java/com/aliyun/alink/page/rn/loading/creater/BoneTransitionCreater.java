/*
 * Stand-in for the Aliyun Bone (React Native page) loading-screen creator base class; the SDK is
 * not available here. Subclasses describe the look of the loading page; these are the defaults:
 * no background and no title, black text, a grey progress indicator, not immersed.
 */
package com.aliyun.alink.page.rn.loading.creater;

import android.graphics.Color;

import com.aliyun.alink.page.rn.loading.ImageInfo;

public class BoneTransitionCreater {

    public BoneTransitionCreater() {
    }

    public ImageInfo getBackground() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getTitleColor() {
        return Color.BLACK;
    }

    public int getBackArrowColor() {
        return getTitleColor();
    }

    /**
     * @return the progress indicator's gradient, from its tail to its head
     */
    public int[] getProgressColors() {
        return new int[]{Color.TRANSPARENT, Color.GRAY};
    }

    public int getErrorMessageColor() {
        return getTitleColor();
    }

    public boolean isImmersed() {
        return false;
    }
}
