package handlers;

import android.view.View;
import android.widget.EditText;

import app.listeners2.PhoneInputConfigurer;
import base.BaseActivity;

/**
 * The profile phone field's focus listener (kind 1): on leaving a filled field that is not a
 * phone with its area code, the field shows the form's phone error.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final BaseActivity activity;
    public final int kind;

    public FocusDispatcher(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText field = (EditText) view;
        if (!hasFocus && field.getText().length() > 0 && !PhoneInputConfigurer.isValid(field)) {
            field.setError("Telefone inválido");
        }
    }
}
