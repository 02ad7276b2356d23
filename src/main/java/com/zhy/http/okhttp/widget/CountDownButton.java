package com.zhy.http.okhttp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.zhy.http.okhttp.R;

/**
 * A "get code" button: start() disables it and counts down from app:secondInFuture seconds
 * (60 by default), showing each second through app:format (a String.format pattern with one %d,
 * "%ds" by default); at zero it shows its own text again and is enabled.
 */
public class CountDownButton extends Button {

    private static final int DEFAULT_SECONDS = 60;
    private static final String DEFAULT_FORMAT = "%ds";

    private final int mSecondInFuture;
    private final String mFormat;
    private CharSequence mOriginalText;
    private CountDownTimer mTimer;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);
        try {
            mSecondInFuture = a.getInt(R.styleable.CountDownButton_secondInFuture, DEFAULT_SECONDS);
            String format = a.getString(R.styleable.CountDownButton_format);
            mFormat = TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format;
        } finally {
            a.recycle();
        }
    }

    /** Starts the countdown; does nothing while one is running. */
    public void start() {
        if (mTimer != null) {
            return;
        }
        mOriginalText = getText();
        setEnabled(false);
        setText(String.format(mFormat, mSecondInFuture));
        mTimer = new CountDownTimer(mSecondInFuture * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Round up: the first tick comes a few ms short of the full time
                setText(String.format(mFormat, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        setText(mOriginalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A closed screen leaves no timer running
        if (mTimer != null) {
            reset();
        }
        super.onDetachedFromWindow();
    }
}
