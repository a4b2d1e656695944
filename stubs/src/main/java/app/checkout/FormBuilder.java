package app.checkout;

import android.widget.EditText;

import com.afollestad.vvalidator.field.FormField;
import com.afollestad.vvalidator.field.input.InputField;
import com.afollestad.vvalidator.form.FormResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves: its form
 * under the name the card form uses (app.checkout.FormBuilder). See stubs/README.md.
 */
public interface FormBuilder {
    FormField<?, ?> input(EditText view, String name, boolean optional, Function1<? super InputField, Unit> builder);

    FormResult validate();
}
