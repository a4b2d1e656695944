package e5;

import android.view.View;

import com.afollestad.vvalidator.form.FormResult;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator, which no registry here serves: the submit click of a form under the
 * obfuscated name (e5.a) the app's code uses: the form is validated and, when every field is
 * valid, onSubmit gets the result.
 */
public final class a implements View.OnClickListener {
    public final b form;
    public final Function1 onSubmit;

    public a(b form, Function1 onSubmit) {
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
