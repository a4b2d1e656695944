/*
 * Configures a vvalidator input field for a name. It sets the hint on the field's view and
 * registers FullNameValidator with its error message as an assertion. That validator returns true
 * only when the text has at least two non-blank words separated by spaces.
 */
package app.listeners2;

import kotlin.Unit;
import com.afollestad.vvalidator.field.input.InputField;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameInputConfigurer extends Lambda implements Function1 {

    public static final NameInputConfigurer INSTANCE = new NameInputConfigurer();

    public NameInputConfigurer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InputField input = (InputField) obj;
        Intrinsics.checkNotNullParameter(input, "$this$input");
        input.view.setHint("Digite seu nome");
        input.assertThat("É necessario nome e sobrenome", FullNameValidator.INSTANCE);
        return Unit.INSTANCE;
    }
}
