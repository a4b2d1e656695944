package binding;

import android.view.View;

/**
 * The date field of BirthDatePickerDialog, as MainClickListener (kind 12) reads it.
 */
public final class CardItemBinding {
    public final View editText;

    public CardItemBinding(View editText) {
        this.editText = editText;
    }
}
