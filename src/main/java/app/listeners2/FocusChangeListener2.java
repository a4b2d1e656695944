/*
 * A focus listener with two behaviours chosen by kind. Kind 0, on OrderEditingCheckoutActivity,
 * turns a field into a shortcut that opens ProductsSearchActivity when it gains focus. Any other
 * kind works on ZoomboxUserRegistrationActivity. It waits until the CEP field loses focus holding
 * a 9-character value, strips its dashes and starts an asynchronous lookup whose answer goes to
 * CepLookupCallback. The target must be the activity that matches the kind, or the cast throws.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import base.BaseActivity;
import app.crm2.JsonResultHandler;
import network.ApiCaller;
import app.ui.binding.ActivityZoomboxUserRegistrationBinding;
import com.caltanor.core.activities.OrderEditingCheckoutActivity;
import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final BaseActivity target;

    /**
     * Kind 0 selects the checkout behaviour; any other value selects the registration behaviour.
     */
    public FocusChangeListener2(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                Context context = (OrderEditingCheckoutActivity) target;
                int index = OrderEditingCheckoutActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Losing focus does nothing for kind 0.
                if (!hasFocus) {
                    return;
                }
                // Focus is given up before leaving, so each later focus gain opens the search
                // again.
                view.clearFocus();
                context.startActivity(new Intent(context, ProductsSearchActivity.class));
                return;
            }
            default: {
                ActivityZoomboxUserRegistrationBinding registrationBinding;
                ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = (ZoomboxUserRegistrationActivity) target;
                int index = ZoomboxUserRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(zoomboxUserRegistrationActivity, "this$0");
                // Only losing focus starts the lookup, so it runs once the user leaves the field.
                if (hasFocus) return;
                // binding is re-read before each use and throws
                // UninitializedPropertyAccessException when unset.
                if ((registrationBinding = zoomboxUserRegistrationActivity.binding) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean hasCep = String.valueOf(registrationBinding.cepEditText.getText()).length() > 0;
                // An empty field stops here.
                if (!hasCep) return;
                if ((registrationBinding = zoomboxUserRegistrationActivity.binding) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Looks up the address once the full CEP (with its dash) has been typed
                if (String.valueOf(registrationBinding.cepEditText.getText()).length() != 9) return;
                if ((registrationBinding = zoomboxUserRegistrationActivity.binding) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every "-" is removed, so a 9-character value with one dash becomes 8 characters.
                String cep = kotlin.text.StringsKt.replace(String.valueOf(registrationBinding.cepEditText.getText()), "-", "", false);
                ZoomboxUserRegistrationActivity.CepLookupCallback callback = new ZoomboxUserRegistrationActivity.CepLookupCallback(zoomboxUserRegistrationActivity);
                // Queries the CEP lookup service (appConfig.cepUrl). The result arrives later through
                // CepLookupCallback on the registration activity.
                ApiCaller.execute(com.google.gson.internal.b.D(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.cepUrl + "/ws/" + cep + "/json/", null),
                        new JsonResultHandler(callback));
                com.google.gson.internal.b.u(zoomboxUserRegistrationActivity);
                return;
            }
        }
    }
}
