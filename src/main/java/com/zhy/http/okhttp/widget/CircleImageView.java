/*
 * Draws the image clipped to a circle centred in the padded content area, then strokes a border
 * ring at the circle's rim. The constructor reads the border attributes once into a stroke paint
 * and forces centre-crop scaling. On each draw, onDraw works out the circle from the current size
 * and padding, clips the canvas to it for the ImageView's own drawing, and then draws the border
 * on the unclipped canvas.
 */
package com.zhy.http.okhttp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zhy.http.okhttp.R;

/**
 * An ImageView that shows its image cropped to a circle (centre-cropped), with an optional
 * border: app:border_width, app:border_color, and app:border_overlay (true: the border is drawn
 * over the image; false: the image sits inside the border).
 */
public class CircleImageView extends ImageView {

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    /**
     * Border thickness in pixels. At 0 no ring is drawn; without overlay it also shrinks the image
     * circle by this much.
     */
    private int mBorderWidth;
    private boolean mBorderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        try {
            mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
            mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, DEFAULT_BORDER_COLOR));
            mBorderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false);
        } finally {
            a.recycle();
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        // Centre crop makes the image cover the whole content box, so the circular clip is filled
        // whatever the image's aspect ratio.
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Radius of the largest circle that fits the content box: a 100×60 view with 5px padding
        // all round has a 90×50 box, so outer is 25.
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A view with no content area (not yet laid out, or all padding) draws nothing, not even
        // the border.
        if (outer <= 0) {
            return;
        }
        // With outer 25 and a 4px border, the image radius is 21 without overlay and 25 with it.
        float imageRadius = mBorderOverlay ? outer : outer - mBorderWidth;
        // A border as wide as the radius leaves no room for the image, so only the ring is drawn.
        if (imageRadius > 0) {
            mClipPath.reset();
            mClipPath.addCircle(cx, cy, imageRadius, Path.Direction.CW);
            // restoreToCount with this count drops the clip, so the border below is not cut off by
            // it.
            int save = canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so the path sits half a width inside outer: with
            // outer 25 and width 4 the path is at 23 and the ring spans 21 to 25.
            canvas.drawCircle(cx, cy, outer - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
