/*
 * Validates fields when they lose focus, with the screen chosen by mode. On EditProfileActivity, a
 * complete hyphenated postal code has its hyphen removed and is sent as a JSON lookup to the
 * cepUrl service from AppEnvironment. The reply reaches AddressLookupCallback through
 * JsonResultHandler. On LoginCRMActivity, the cpfEditText field gets an error when it is empty or
 * when its digits fail DocumentValidator.isValidCpf.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;

import com.caltanor.core.activities.AddressLookupCallback;
import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.activities.crm.LoginCRMActivity;

import base.BaseActivity;
import app.crm2.JsonResultHandler;
import app.ui.binding.EditProfileBinding;
import network.ApiCaller;
import network.HtmlFormatter;
import app.validation.DocumentValidator;
import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    /**
     * 0 for EditProfileActivity and any other value for LoginCRMActivity.
     */
    public final int mode;

    /**
     * Cast to the activity type that its mode expects.
     */
    public final BaseActivity activity;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                int i = EditProfileActivity.initialCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // Only losing focus (z false) does any work. Gaining focus does nothing.
                if (!z) {
                    EditProfileBinding binding = editProfileActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding.cepEditText.getText().toString().length() > 0) {
                        EditProfileBinding binding2 = editProfileActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Only 9-character input is looked up, for example "12345-678". Without
                        // the hyphen it becomes "12345678", and the URL ends in
                        // "/ws/12345678/json/". Shorter or longer input is ignored.
                        if (binding2.cepEditText.getText().toString().length() == 9) {
                            EditProfileBinding binding3 = editProfileActivity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String strM = kotlin.text.StringsKt.replace(binding3.cepEditText.getText().toString(), "-", "", false);
                            AddressLookupCallback addressLookupCallback = new AddressLookupCallback(editProfileActivity);
                            ApiCaller.sendJson(com.google.gson.internal.b.D(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.cepUrl + "/ws/" + strM + "/json/", null), new JsonResultHandler(addressLookupCallback));
                            // Called with the activity after the request has been sent.
                            com.google.gson.internal.b.u(editProfileActivity);
                            break;
                        }
                    }
                }
                break;
            default:
                LoginCRMActivity loginCRMActivity = (LoginCRMActivity) this.activity;
                int i9 = LoginCRMActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(loginCRMActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                if (!z) {
                    // The listener must be attached to EditText views only, because the view is
                    // cast without a check.
                    EditText editText = (EditText) view;
                    String string = editText.getText().toString();
                    // EditText views with other ids pass without any check.
                    if (view.getId() == R.id.cpfEditText) {
                        String strP = HtmlFormatter.digitsOnly(string);
                        int length = string.length();
                        boolean z2 = true;
                        if (length != 0) {
                            z2 = false;
                        }
                        // The emptiness check reads the raw text, while the validator reads the
                        // digits. An empty field sets the error without running the validator.
                        if (z2 || !DocumentValidator.isValidCpf(strP)) {
                            editText.setError(loginCRMActivity.getString(R.string.cpfInvalido));
                            break;
                        }
                    }
                }
                break;
        }
    }

    public FocusChangeListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }
}
