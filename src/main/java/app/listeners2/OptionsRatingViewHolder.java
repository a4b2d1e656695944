/*
 * Adds one rule to a form's input field: its text, trimmed, must match Android's email address
 * pattern, or the field fails with the message "Email inválido".
 */
package app.listeners2;

import android.util.Patterns;

import com.afollestad.vvalidator.field.input.InputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The profile form's email (kept under the name the form uses): an email address.
 */
public final class OptionsRatingViewHolder extends Lambda<Unit> implements Function1<InputField, Unit> {
    public static final OptionsRatingViewHolder INSTANCE = new OptionsRatingViewHolder();

    public OptionsRatingViewHolder() {
        super(1);
    }

    @Override
    public Unit invoke(InputField input) {
        // Trimming first lets stray spaces around a valid address pass, while a blank field fails
        // the match.
        input.assertThat("Email inválido", field -> Patterns.EMAIL_ADDRESS.matcher(field.getText().toString().trim()).matches());
        return Unit.INSTANCE;
    }
}
