package app.listeners2;

import com.caltanor.core.activities.EditProfileActivity;

import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Registers each profile field with its label and input configuration, then the save action.
 */
public final class EditProfileFormConfigurer extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public EditProfileFormConfigurer(EditProfileActivity editProfileActivity) {
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        e5.b form = (e5.b)obj;
        Intrinsics.checkNotNullParameter(form, "$this$form");
        e5.b.b(form, R.id.cpfEditText, "CPF", CpfInputConfigurer.INSTANCE);
        e5.b.b(form, R.id.phoneEditText, "Telefone", PhoneInputConfigurer.INSTANCE);
        e5.b.b(form, R.id.emailEditText, "Email", OptionsRatingViewHolder.INSTANCE);
        e5.b.b(form, R.id.userNameEditText, "Nome", NameInputConfigurer.INSTANCE);
        e5.b.b(form, R.id.birthDateEditText, "Data de nascimento", BirthDateValidator.INSTANCE);
        // The save button is registered after all fields, and the handler gets this activity.
        form.c(R.id.saveButton, new SaveProfileClickHandler(this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
