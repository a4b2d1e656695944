/*
 * Handles clicks for the customer-info dialog, using the action code chosen at construction. Code
 * 0 checks the typed phone, reports either an error message or the phone text through the dialog's
 * listeners, and then closes the dialog. Any other code closes the dialog first and then runs its
 * onClose callback.
 */
package app.checkout;

import android.view.View;

import app.ui.binding.NameDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final int action;
   public final CustomerInfoDialog dialog;

   public DialogButtonClickListener(CustomerInfoDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      CustomerInfoDialog dialog = this.dialog;
      // Only 0 selects the phone branch; every other value, for example 1, takes the close branch.
      switch (action) {
         case 0: {
            NameDialogBinding binding = dialog.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            Function1<String, Unit> listener;
            // A valid phone number needs at least 11 digits
            if(binding.phoneInput.getText().toString().length() < 11) {
               listener = dialog.onError;
               if(listener != null) {
                  listener.invoke("Por favor, digite um telefone v\u00e1lido");
               }
            } else {
               listener = dialog.onPhoneConfirmed;
               if(listener != null) {
                  NameDialogBinding currentBinding = dialog.binding;
                  if(currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  listener.invoke(currentBinding.phoneInput.getText().toString());
               }
            }

            // The dialog is dismissed in both outcomes, so an invalid phone also closes it after
            // the error message is sent.
            dialog.dismiss();
            return;
         }
         default: {
            // Here dismiss runs before onClose, whereas in the phone branch the listener runs
            // before dismiss.
            dialog.dismiss();
            Function0<Unit> onClose = dialog.onClose;
            if(onClose != null) {
               onClose.invoke();
            }

            return;
         }
      }
   }
}
