package formdsl;

import androidx.fragment.app.Fragment;

import com.afollestad.vvalidator.VvalidatorKt;
import com.afollestad.vvalidator.form.Form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves: its form
 * builder of a fragment under the name the card form uses (VvalidatorKt.form).
 */
public final class FormDsl {
    private FormDsl() {
    }

    public static Form form(Fragment fragment, Function1<? super Form, Unit> builder) {
        return VvalidatorKt.form(fragment, builder);
    }
}
