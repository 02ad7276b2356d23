/*
 * Shows the activity_video_click layout with the default title bar and nothing else: initVariables
 * and init are empty, so the screen reads no intent data and loads nothing.
 */
package com.dorralor.weighvision.ui.home;

import android.os.Bundle;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;

public class VideoClickActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_click);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_click;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_DEFAULT;
    }


    @Override
    protected void initVariables() {

    }

    @Override
    protected void init() {

    }
}
