/*
 * Sets a Portuguese CPF prompt on the object f() returns, passes e an invalid-CPF message with a
 * check, and stores CpfErrorAction for this form in the e field.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.validation.DocumentValidator;

/**
 * The new card form's holder CPF field: required and a valid CPF.
 */
public final class CpfFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public CpfFieldSetup(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite o CPF do titular";
        // Punctuation is stripped first, so 123.456.789-09 is checked as 12345678909.
        input.e("CPF inv\u00e1lido", field -> Boolean.valueOf(DocumentValidator.isValidCpf(field.getText().toString().replaceAll("[^0-9]", ""))));
        input.e = new CpfErrorAction(this.owner);
        return Unit.INSTANCE;
    }
}
