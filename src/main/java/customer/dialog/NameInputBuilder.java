/*
 * Configures the name input of the customer form. It sets the field's placeholder hint and
 * attaches FullNameValidator as an assertion.
 */
package customer.dialog;

import com.afollestad.vvalidator.field.input.InputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameInputBuilder extends Lambda<Unit> implements Function1<InputField, Unit> {
	public static final NameInputBuilder INSTANCE = new NameInputBuilder();

	public NameInputBuilder() {
		super(1);
	}

	@Override
	public final Unit invoke(InputField field) {
		InputField input = field;
		Intrinsics.checkNotNullParameter(input, "$this$input");
		input.view.setHint("Digite seu nome");
		// The message is shown when FullNameValidator returns false, that is, when fewer than two
		// non-blank space-separated words are typed.
		input.assertThat("É necessario nome e sobrenome", FullNameValidator.INSTANCE);
		return Unit.INSTANCE;
	}
}
