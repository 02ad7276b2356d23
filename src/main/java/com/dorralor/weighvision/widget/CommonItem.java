/*
 * Inflates a fixed row layout into this vertical LinearLayout, finds its parts once, then applies
 * the CommonItem attributes from XML to them. Each app:* attribute is read only at construction;
 * afterwards callers change the row through the public rightText and etNextHint fields. Each
 * part's visibility comes from its *_vis attribute, or else from a default that differs by part:
 * the left icon and the hint follow whether they have content, the edit starts hidden, and the
 * rest are shown. A right arrow is drawn in code when no right_img is given.
 */
package com.dorralor.weighvision.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorralor.weighvision.R;

/**
 * A settings row: optional left icon, title (and a small hint beside it), then on the right a
 * text (rightText), an input field (etNextHint, shown with app:right_edit_vis) and an arrow,
 * with a divider under the row. Styled from the app:* attributes of R.styleable.CommonItem.
 */
public class CommonItem extends LinearLayout {

    public TextView rightText;
    public EditText etNextHint;
    private ImageView imgLeft;
    private TextView tvTitle;
    private TextView tvHint;
    private ImageView imgNext;
    private View divider;

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the layout's views under this view, which the findViewById calls
        // below rely on.
        LayoutInflater.from(context).inflate(R.layout.common_normal, this, true);
        imgLeft = findViewById(R.id.img_left);
        tvTitle = findViewById(R.id.tv_item_title);
        tvHint = findViewById(R.id.tv_item_hint);
        etNextHint = findViewById(R.id.et_item_title);
        rightText = findViewById(R.id.tv_item_next);
        imgNext = findViewById(R.id.img_item_next);
        divider = findViewById(R.id.item_divider);

        // From the one-argument constructor attrs is null, so no XML values are read and the
        // defaults in applyAttributes decide the row.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        try {
            applyAttributes(a);
        } finally {
            // Recycled in finally so the array is returned even if applying an attribute throws.
            a.recycle();
        }
    }

    private void applyAttributes(TypedArray a) {
        // Left icon: shown when it has an image, unless img_vis says otherwise
        Drawable leftImg = a.getDrawable(R.styleable.CommonItem_img_src);
        if (leftImg != null) {
            imgLeft.setImageDrawable(leftImg);
        }
        // Without img_vis, the icon shows only when img_src gave a drawable.
        setVisible(imgLeft, a.getBoolean(R.styleable.CommonItem_img_vis, leftImg != null));

        // Title and the hint beside it
        styleText(a, tvTitle, R.styleable.CommonItem_title_text, R.styleable.CommonItem_title_color,
                R.styleable.CommonItem_title_size);
        setVisible(tvTitle, a.getBoolean(R.styleable.CommonItem_title_vis, true));
        styleText(a, tvHint, R.styleable.CommonItem_hint_text, R.styleable.CommonItem_hint_color,
                R.styleable.CommonItem_hint_size);
        // Read after styleText, so the default sees the hint_text just applied, or text the layout
        // already had.
        setVisible(tvHint, a.getBoolean(R.styleable.CommonItem_hint_vis, !TextUtils.isEmpty(tvHint.getText())));

        // Right text; right_hint is the hint of both the right text and the right edit
        String rightHint = a.getString(R.styleable.CommonItem_right_hint);
        styleText(a, rightText, R.styleable.CommonItem_right_text, R.styleable.CommonItem_right_color,
                R.styleable.CommonItem_right_size);
        rightText.setHint(rightHint);
        // Only counts above 1 turn off single-line mode; 0 or 1 leave the layout's setting, e.g.
        // right_txt_line=3 allows up to three lines.
        int lines = a.getInt(R.styleable.CommonItem_right_txt_line, 1);
        if (lines > 1) {
            rightText.setSingleLine(false);
            rightText.setMaxLines(lines);
        }
        setVisible(rightText, a.getBoolean(R.styleable.CommonItem_right_text_vis, true));

        // Right edit
        styleText(a, etNextHint, R.styleable.CommonItem_right_edit, R.styleable.CommonItem_right_edit_color,
                R.styleable.CommonItem_right_edit_size);
        etNextHint.setHint(rightHint);
        String digits = a.getString(R.styleable.CommonItem_digitsType);
        if (!TextUtils.isEmpty(digits)) {
            // Only characters in the digits string can be typed, e.g. "0123456789." allows a
            // decimal number; this replaces the field's key listener.
            etNextHint.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        setVisible(etNextHint, a.getBoolean(R.styleable.CommonItem_right_edit_vis, false));

        // Right arrow (or the image of right_img)
        Drawable rightImg = a.getDrawable(R.styleable.CommonItem_right_img);
        // The default arrow gets the screen density so its stroke is 1.5 dp wide.
        imgNext.setImageDrawable(rightImg != null ? rightImg : new ArrowDrawable(0xFFBBBBBB,
                getResources().getDisplayMetrics().density));
        setVisible(imgNext, a.getBoolean(R.styleable.CommonItem_right_img_vis, true));

        setVisible(divider, a.getBoolean(R.styleable.CommonItem_dividerVis, true));
    }

    /** Text, colour and size of a text view, each only when the attribute is set. */
    private static void styleText(TypedArray a, TextView view, int textIndex, int colorIndex, int sizeIndex) {
        if (a.hasValue(textIndex)) {
            view.setText(a.getString(textIndex));
        }
        if (a.hasValue(colorIndex)) {
            view.setTextColor(a.getColor(colorIndex, view.getCurrentTextColor()));
        }
        if (a.hasValue(sizeIndex)) {
            // getDimensionPixelSize already converts sp or dp to pixels, so the size is set in px
            // to avoid scaling it twice; e.g. 14sp at a scale of 3 becomes 42 px.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(sizeIndex, 0));
        }
    }

    private static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden part frees its space in the row.
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The default right arrow: a thin chevron pointing right. */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable(int color, float density) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // h is half the bounds height, and the chevron spans h vertically and h/2 horizontally
            // around the centre; for bounds 48 px tall, h = 24 and the points are (cx-6, cy-12),
            // (cx+6, cy), (cx-6, cy+12).
            float h = b.height() / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The path field is reused, so it is reset before each draw.
            path.reset();
            path.moveTo(cx - h / 4, cy - h / 2);
            path.lineTo(cx + h / 4, cy);
            path.lineTo(cx - h / 4, cy + h / 2);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the thin stroke covers the bounds.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
