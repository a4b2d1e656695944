package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A real date typed as dd/MM/yyyy, less than 150 years ago (BirthDateValidator2).
 */
public final class DateRules extends Lambda<Boolean> implements Function1<EditText, Boolean> {
    public static final DateRules DEFAULT = new DateRules();

    public DateRules() {
        super(1);
    }

    @Override
    public final Boolean invoke(EditText field) {
        return (Boolean) BirthDateValidator2.instance.invoke(field);
    }
}
