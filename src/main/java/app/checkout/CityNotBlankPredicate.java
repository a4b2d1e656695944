/*
 * Tests whether the address dialog's city field holds anything other than spaces, reading the
 * owner's binding rather than the EditText it is passed.
 */
package app.checkout;

import android.widget.EditText;

import app.ui.binding.AddressBinding2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CityNotBlankPredicate extends Lambda implements Function1 {
   public final BottomDialogFragment owner;

   public CityNotBlankPredicate(BottomDialogFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((EditText)value, "it");
      AddressBinding2 binding = this.owner.binding;
      // Throws UninitializedPropertyAccessException when the binding has not been set yet.
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         boolean notBlank;
         // Only plain spaces are removed before the length check: "  " gives false, " a b " gives
         // true, and a lone tab counts as content.
         if(StringsKt.replace(String.valueOf(binding.cityInput.getText()), " ", "", false).length() > 0) {
            notBlank = true;
         } else {
            notBlank = false;
         }

         return Boolean.valueOf(notBlank);
      }
   }
}
