// Replacement for MNPasswordEditText (com.github.maning0303:MNPasswordEditText), which is not
// available to this build. Holds only what the project calls.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A digit password field drawn as a row of boxes, one dot for each typed digit. Its length is the
 * layout's android:maxLength (6 when the layout sets none). Each change reports the text and
 * whether every box is filled.
 */
public class MNPasswordEditText extends EditText {

    private static final int DEFAULT_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxLength = DEFAULT_LENGTH;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                mMaxLength = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        if (mMaxLength <= 0 || mMaxLength == Integer.MAX_VALUE) {
            mMaxLength = DEFAULT_LENGTH;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);

        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(getCurrentTextColor());
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextChangeListener != null) {
            String value = text == null ? "" : text.toString();
            onTextChangeListener.onTextChange(value, value.length() == mMaxLength);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes instead of the text: one for each digit, a dot in each filled one
        float stroke = mBorderPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float box = width / mMaxLength;
        float top = getPaddingTop() + stroke / 2;
        float bottom = getPaddingTop() + height - stroke / 2;
        int typed = getText() == null ? 0 : getText().length();
        float radius = Math.min(box, height) / 8;
        for (int i = 0; i < mMaxLength; i++) {
            float left = getPaddingLeft() + i * box;
            mRect.set(left + stroke / 2, top, left + box - stroke / 2, bottom);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < typed) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mDotPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        /**
         * @param text       the text typed so far
         * @param isComplete true when every box is filled
         */
        void onTextChange(String text, boolean isComplete);
    }
}
