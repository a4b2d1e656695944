/*
 * Configures the contact form's phone input. It sets the prompt label, adds a PhoneValidator check
 * that reports an invalid-phone message, and sets PhoneErrorHandler, bound to the same fragment,
 * as onChange. That handler shows or clears the message on phoneLayout.
 */
package app.checkout;

import app.validation.field.FieldBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneFieldSetup extends Lambda implements Function1 {
    public final ContactFormFragment fragment;


    @Override
    public Object invoke(Object o) {
        FieldBuilder input = (FieldBuilder) o;
        Intrinsics.checkNotNullParameter(input, "$this$input");

        input.label().text = "Insira seu telefone";

        input.addCheck(
                "Telefone inv\u00e1lido",
                PhoneValidator.instance
        );

        // Each call builds a new handler, and assigning it replaces any earlier onChange.
        input.onChange = new PhoneErrorHandler(fragment);

        return Unit.INSTANCE;
    }


    public PhoneFieldSetup(ContactFormFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
