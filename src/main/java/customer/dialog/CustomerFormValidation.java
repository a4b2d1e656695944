package customer.dialog;

import android.widget.EditText;

import com.afollestad.vvalidator.field.input.InputField;
import com.afollestad.vvalidator.form.Form;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import app.listeners2.OptionsRatingViewHolder;
import app.listeners2.PhoneInputConfigurer;
import app.validation.DocumentValidator;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;

/**
 * The customer data dialog's rules: the document (a CPF, or a CNPJ for a wholesale cart, either
 * before a delivery method is chosen), the phone with its area code, a full name, an email and,
 * when given, a valid birth date. Confirm saves the customer once they all pass.
 */
public final class CustomerFormValidation extends Lambda<Unit> implements Function1<Form, Unit> {
    public final CustomerInfoDialog dialog;

    public CustomerFormValidation(CustomerInfoDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    /** True for the document the order asks for. */
    public static boolean isValidDocument(EditText field) {
        String digits = HtmlFormatter.digitsOnly(field.getText().toString());
        if (CurrentOrder.Companion.getInstance().getDeliveryMethod() == null) {
            return DocumentValidator.isValidCpf(digits) || DocumentValidator.isValidCnpj(digits);
        }
        return Cart.Companion.getInstance().isWholeSaleMode() ? DocumentValidator.isValidCnpj(digits) : DocumentValidator.isValidCpf(digits);
    }

    @Override
    public Unit invoke(Form form) {
        form.input(R.id.documentEditText, "Documento", false, (InputField input) -> {
            input.assertThat("Documento inválido", CustomerFormValidation::isValidDocument);
            return Unit.INSTANCE;
        });
        form.input(R.id.phoneEditText, "Telefone", false, PhoneInputConfigurer.INSTANCE);
        form.input(R.id.nameEditText, "Nome", false, NameInputBuilder.INSTANCE);
        form.input(R.id.emailEditText, "Email", false, OptionsRatingViewHolder.INSTANCE);
        form.input(R.id.birthDateEditText, "Data de nascimento", true, (InputField input) -> {
            input.isEmptyOr(date -> {
                date.assertThat("Digite uma data válida", field -> HtmlFormatter.isValid(field.getText().toString()));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        form.submitWith(R.id.confirmButton, result -> {
            CustomerInfoDialog.saveCustomer(dialog);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
