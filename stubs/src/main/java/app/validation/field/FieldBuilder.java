package app.validation.field;

import android.widget.EditText;

import com.afollestad.vvalidator.ValidationContainer;
import com.afollestad.vvalidator.assertion.input.InputAssertions;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves: a text input
 * field under the names part of the app's code uses: label() is isNotEmpty() (its text the
 * description), addCheck(description, matcher) the custom assertion. See stubs/README.md.
 */
public abstract class FieldBuilder extends d5.a {
    protected FieldBuilder(ValidationContainer container, EditText view, String name) {
        super(container, view, name);
    }

    public InputAssertions.NotEmptyAssertion label() {
        return f();
    }

    public InputAssertions.CustomViewAssertion addCheck(String description, Function1<? super EditText, Boolean> matcher) {
        return e(description, matcher);
    }
}
