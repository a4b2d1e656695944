package e5;

import android.widget.EditText;

import com.afollestad.vvalidator.field.FormField;
import com.afollestad.vvalidator.field.input.InputField;
import com.afollestad.vvalidator.form.FormResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator, which no registry here serves: its form under the obfuscated name
 * (e5.b) the app's code uses: a(view, name, optional, builder) is input.
 */
public interface b {
    FormField<?, ?> a(EditText view, String name, boolean optional, Function1<? super InputField, Unit> builder);

    FormResult validate();
}
