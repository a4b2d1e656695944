package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The delivery address sheet's reference spot is filled (spaces do not count).
 */
public final class ReferencePointValidator extends Lambda<Boolean> implements Function1<EditText, Boolean> {
    public final BottomDialogFragment fragment;

    public ReferencePointValidator(BottomDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(EditText field) {
        return Boolean.valueOf(field.getText().toString().replace(" ", "").length() > 0);
    }
}
