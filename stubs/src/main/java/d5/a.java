package d5;

import android.widget.EditText;

import com.afollestad.vvalidator.ValidationContainer;
import com.afollestad.vvalidator.assertion.input.InputAssertions;
import com.afollestad.vvalidator.field.FormField;
import com.afollestad.vvalidator.field.input.InputField;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator, which no registry here serves: its text input field under the
 * obfuscated name (d5.a) the app's code uses: f() is isNotEmpty(), e(description, matcher) the
 * custom assertion, g() length().
 */
public abstract class a extends FormField<InputField, EditText> {
    protected a(ValidationContainer container, EditText view, String name) {
        super(container, view, name);
    }

    public InputAssertions.NotEmptyAssertion f() {
        return assertThat(new InputAssertions.NotEmptyAssertion());
    }

    public InputAssertions.CustomViewAssertion e(String description, Function1<? super EditText, Boolean> matcher) {
        return assertThat(new InputAssertions.CustomViewAssertion(description, matcher));
    }

    public InputAssertions.LengthAssertion g() {
        return assertThat(new InputAssertions.LengthAssertion());
    }
}
