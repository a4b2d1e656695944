/*
 * Adds one rule to the CPF input: HtmlFormatter.digitsOnly strips the mask, and the remaining
 * digits must pass DocumentValidator.isValidCpf, otherwise "CPF inválido" is reported.
 */
package app.listeners2;

import com.afollestad.vvalidator.field.input.InputField;

import app.validation.DocumentValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;

/**
 * The profile form's CPF: a valid CPF, whatever the mask around its digits.
 */
public final class CpfInputConfigurer extends Lambda<Unit> implements Function1<InputField, Unit> {
    /**
     * Holds no state, so one shared instance serves every form.
     */
    public static final CpfInputConfigurer INSTANCE = new CpfInputConfigurer();

    public CpfInputConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(InputField input) {
        input.assertThat("CPF inválido", field -> DocumentValidator.isValidCpf(HtmlFormatter.digitsOnly(field.getText().toString())));
        return Unit.INSTANCE;
    }
}
