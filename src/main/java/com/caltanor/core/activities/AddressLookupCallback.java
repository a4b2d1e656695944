/*
 * Fills the edit-profile address fields from a JSON lookup result when invoked as a one-argument
 * function. It first dismisses the Dialog held in the static field a_4 if it is showing. It then
 * copies the keys "logradouro", "bairro", "localidade" and "uf" into the street, neighborhood,
 * city and state fields of the activity's binding, which must already be set.
 */
package com.caltanor.core.activities;

import android.app.Dialog;


import app.ui.binding.EditProfileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class AddressLookupCallback extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public AddressLookupCallback(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        JSONObject json = (JSONObject) p0;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = com.google.gson.internal.b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        EditProfileActivity editProfileActivity = activity;
        EditProfileBinding binding = editProfileActivity.binding;
        // A null result sets each field to null text, which clears it. A present result with a
        // missing key gets the empty string from optString, so that field is emptied too.
        binding.streetEditText.setText(json != null ? json.optString("logradouro") : null);
        EditProfileBinding binding2 = editProfileActivity.binding;
        binding2.neighborhoodEditText.setText(json != null ? json.optString("bairro") : null);
        EditProfileBinding binding3 = editProfileActivity.binding;
        binding3.cityEditText.setText(json != null ? json.optString("localidade") : null);
        EditProfileBinding binding4 = editProfileActivity.binding;
        binding4.stateEditText.setText(json != null ? json.optString("uf") : null);
        return Unit.INSTANCE;
    }
}
