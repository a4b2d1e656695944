/*
 * Handles a CEP submit in the address dialog. When the CEP input container is visible, the typed
 * CEP is checked for length and stored in the ClientAddresss singleton. Markets are then loaded
 * for the stored CEP reduced to digits. When the container is hidden, the CEP already stored is
 * used without any check.
 */
package app.checkout;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import kotlin.Unit;
import app.ui.binding.AddressDialogBinding;
import com.caltanor.core.singletons.ClientAddresss;

public final class CepSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AddressDialog host;

    public CepSubmitAction(AddressDialog addressDialog) {
        super(0);
        this.host = addressDialog;
    }

    @Override
    public final Object invoke() {
        AddressDialog dialog = host;
        AddressDialogBinding binding = dialog.binding;
        String cep;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout cepEditTextContainer = (FrameLayout) binding.cepEditTextContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cepEditTextContainer, "binding.cepEditTextContainer");
        if (cepEditTextContainer.getVisibility() == View.VISIBLE) {
            // The neighborhood is cleared before the length check, so it is emptied even when the
            // CEP turns out to be too short.
            ClientAddresss.Companion.getInstance().setNeighborhood("");
            AddressDialogBinding binding2 = dialog.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String cepText = ((EditText) binding2.editTextCEP).getText().toString();
            // Fewer than nine characters, for example an eight-character entry, shows a toast and
            // returns before the CEP is stored or markets are loaded.
            if (cepText.length() < 9) {
                Context context = dialog.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                Log.d("A", "CEP Inv\u00e1lido");
                // Any toast held in the shared ViewBindings.currentToast is cancelled first, so
                // repeated taps replace the message instead of queueing new ones.
                Toast aest = app.ui.ViewBindings.currentToast;
                if (aest != null)
                    aest.cancel();
                app.ui.ViewBindings.currentToast = null;
                Toast aest2 = Toast.makeText(context, "CEP Inv\u00e1lido", 0);
                app.ui.ViewBindings.currentToast = aest2;
                if (aest2 != null)
                    aest2.show();
                return Unit.INSTANCE;
            }
            ClientAddresss.Companion.getInstance().setCep(cepText);
        }
        cep = ClientAddresss.Companion.getInstance().getCep();
        // A null stored CEP passes null to loadMarkets. The second argument is always null from
        // this action.
        dialog.loadMarkets(cep != null ? network.HtmlFormatter.digitsOnly(cep) : null, null);
        return Unit.INSTANCE;
    }
}
