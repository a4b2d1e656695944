package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for AnyViewIndicator (EasyViewIndicator, com.kingfisher), which no registry here serves:
 * a centred row of one dot per page, the current page's dot drawn dark.
 */
public class AnyViewIndicator extends LinearLayout {
    private int currentPosition;

    public AnyViewIndicator(Context context) {
        this(context, null);
    }

    public AnyViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setItemCount(int count) {
        removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setCurrentPosition(Math.min(currentPosition, Math.max(count - 1, 0)));
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(circle);
        }
    }
}
