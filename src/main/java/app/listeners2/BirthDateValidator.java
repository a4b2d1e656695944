/*
 * Shared rule for the birth-date input: it attaches an assertion that fails with "Digite uma data
 * válida" unless HtmlFormatter.isValid accepts the field's text.
 */
package app.listeners2;

import kotlin.jvm.functions.Function1;
import com.afollestad.vvalidator.field.input.InputField;
import network.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthDateValidator extends Lambda implements Function1 {
    public static final BirthDateValidator INSTANCE = new BirthDateValidator();

    public BirthDateValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InputField input = (InputField) obj;
        Intrinsics.checkNotNullParameter(input, "$this$input");
        // The text is read each time the assertion runs, not when the rule is attached.
        input.assertThat("Digite uma data válida", field -> HtmlFormatter.isValid(field.getText().toString()));
        return kotlin.Unit.INSTANCE;
    }
}
