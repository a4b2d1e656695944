package com.caltanor.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The round loading indicator of the app's screens: an indeterminate spinner, shown while a list
 * loads.
 */
public class SpinnerView extends ProgressBar {
    public SpinnerView(Context context) {
        this(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
