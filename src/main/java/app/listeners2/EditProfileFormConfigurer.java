/*
 * Builds the edit-profile form. Five text inputs are registered by view id and label, each
 * configured by its own shared rule object. The save button is then bound as the submit trigger,
 * with a SaveProfileClickHandler for the activity.
 */
package app.listeners2;

import com.caltanor.core.activities.EditProfileActivity;

import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;
import com.afollestad.vvalidator.form.Form;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditProfileFormConfigurer extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public EditProfileFormConfigurer(EditProfileActivity editProfileActivity) {
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Form form = (Form) obj;
        Intrinsics.checkNotNullParameter(form, "$this$form");
        // Every input gets false as its third argument, and each label string is passed as given.
        form.input(R.id.cpfEditText, "CPF", false, CpfInputConfigurer.INSTANCE);
        form.input(R.id.phoneEditText, "Telefone", false, PhoneInputConfigurer.INSTANCE);
        form.input(R.id.emailEditText, "Email", false, OptionsRatingViewHolder.INSTANCE);
        form.input(R.id.userNameEditText, "Nome", false, NameInputConfigurer.INSTANCE);
        form.input(R.id.birthDateEditText, "Data de nascimento", false, BirthDateValidator.INSTANCE);
        form.submitWith(R.id.saveButton, new SaveProfileClickHandler(this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
