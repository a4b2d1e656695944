package app.listeners2;

import android.widget.EditText;

import com.afollestad.vvalidator.field.input.InputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;

/**
 * The profile form's phone: a number with its area code (10 or 11 digits).
 */
public final class PhoneInputConfigurer extends Lambda<Unit> implements Function1<InputField, Unit> {
    public static final PhoneInputConfigurer INSTANCE = new PhoneInputConfigurer();

    public PhoneInputConfigurer() {
        super(1);
    }

    /** True for a phone of 10 or 11 digits, whatever the mask around them. */
    public static boolean isValid(EditText field) {
        int digits = HtmlFormatter.digitsOnly(field.getText().toString()).length();
        return digits == 10 || digits == 11;
    }

    @Override
    public Unit invoke(InputField input) {
        input.assertThat("Telefone inválido", PhoneInputConfigurer::isValid);
        return Unit.INSTANCE;
    }
}
