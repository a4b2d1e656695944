package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The holder name as on the card: at least a first and a last name, letters only.
 */
public final class CardHolderNamePredicate extends Lambda<Boolean> implements Function1<EditText, Boolean> {
    public static final CardHolderNamePredicate instance = new CardHolderNamePredicate();

    public CardHolderNamePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(EditText field) {
        String name = field.getText().toString().trim();
        return Boolean.valueOf(name.split("\\s+").length >= 2 && name.matches("[\\p{L} .'-]+"));
    }
}
