package forms;

import android.view.View;

import com.afollestad.vvalidator.form.FormResult;

import app.checkout.FormBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves: the submit
 * click of a form under the name the card form uses: the form is validated and, when every field
 * is valid, onSubmit gets the result.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final FormBuilder form;
    public final Function1 onSubmit;

    public SubmitClickListener(FormBuilder form, Function1 onSubmit) {
        this.form = form;
        this.onSubmit = onSubmit;
    }

    @Override
    public void onClick(View view) {
        FormResult result = this.form.validate();
        if (result.success()) {
            this.onSubmit.invoke(result);
        }
    }
}
