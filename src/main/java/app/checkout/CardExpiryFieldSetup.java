/*
 * Configures a conditional card-expiry field with a FieldBuilder receiver. It sets the label
 * prompt and attaches CardExpiryValidator under an invalid-date message. The single shared
 * instance returns Unit.
 */
package app.checkout;

import app.validation.field.FieldBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardExpiryFieldSetup extends Lambda implements Function1 {


    public static final CardExpiryFieldSetup instance = new CardExpiryFieldSetup();

    @Override
    public Object invoke(Object o) {
        FieldBuilder conditional = (FieldBuilder) o;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");

        conditional.label().text = "Insira a data de expira\u00e7\u00e3o do cart\u00e3o";
        conditional.addCheck("Data inv\u00e1lida", CardExpiryValidator.instance);

        return Unit.INSTANCE;
    }

    public CardExpiryFieldSetup() {
        super(1);
    }
}
