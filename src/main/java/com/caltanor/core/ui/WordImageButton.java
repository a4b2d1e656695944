package com.caltanor.core.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button whose art is a plain placeholder shape: it writes its word (android:text) over
 * the shape, so that a person can read what it does. The word takes android:textColor (white if
 * none) and android:textSize (12sp if none), shrinks to fit the button and is dimmed while the
 * button is disabled.
 */
public class WordImageButton extends AppCompatImageButton {
    // obtainStyledAttributes needs the attributes in ascending order of their ids.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence word;
    private final ColorStateList color;
    private final float size;

    public WordImageButton(Context context) {
        this(context, null);
    }

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        size = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        ColorStateList given = a.getColorStateList(1);
        word = a.getText(2);
        a.recycle();
        color = given != null ? given : ColorStateList.valueOf(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word == null || word.length() == 0) {
            return;
        }
        String text = word.toString();
        paint.setTextSize(size);
        float room = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * getResources().getDisplayMetrics().density;
        if (paint.measureText(text) > room) {
            paint.setTextSize(size * room / paint.measureText(text));
        }
        paint.setColor(color.getColorForState(getDrawableState(), color.getDefaultColor()));
        if (!isEnabled()) {
            paint.setAlpha(paint.getAlpha() * 2 / 5);
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
