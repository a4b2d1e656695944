package focus;

import android.view.View;

import app.listeners2.FocusChangeListener;
import base.BaseActivity;

/**
 * The login phone field's focus listener: the login screen's FocusChangeListener in the same mode,
 * which checks only the CPF field, so the phone is left as typed.
 */
public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final FocusChangeListener listener;

    public PhoneFocusListener(BaseActivity activity, int mode) {
        this.listener = new FocusChangeListener(activity, mode);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(view, hasFocus);
    }
}
