package com.caltanor.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field that gives up its focus when the keyboard is closed with the back key, so the
 * screen's focus-change handlers apply the typed value.
 */
public class ClearFocusEditText extends AppCompatEditText {
    public ClearFocusEditText(Context context) {
        this(context, null);
    }

    public ClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
