/*
 * Subclasses ZoomableTextureView without adding behaviour; each of its three constructors passes
 * the context, XML attributes and default style unchanged to the matching superclass constructor.
 */
package com.dorralor.weighvision.library.live.play.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;

/**
 * @Description: 直播视频view
 */
public class LiveView extends ZoomableTextureView {


    public LiveView(Context context) {
        super(context);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
