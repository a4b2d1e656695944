/*
 * Shows validation errors on the checkout form's document field and scrolls to it; the field
 * argument is ignored, so errors always land on documentInput.
 */
package app.checkout;

import android.widget.EditText;

import kotlin.collections.CollectionsKt;
import app.ui.binding.CheckoutFormBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class FormErrorHandler extends Lambda implements Function2 {
   public final CheckoutFragment owner;

   public FormErrorHandler(CheckoutFragment owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object field, Object errors) {
      Intrinsics.checkNotNullParameter((EditText)field, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter((List)errors, "errors");
      // An empty list does nothing, so any error set earlier stays shown.
      if(!((List)errors).isEmpty()) {
         CheckoutFormBinding binding = this.owner.getBinding();
         // Only field c of the first entry is shown; any later entries are dropped.
         String message = ((c5.a)CollectionsKt.first((List)errors)).c;
         binding.documentInput.setError((CharSequence)message);
         binding = this.owner.getBinding();
         // The x offset stays 0; only the vertical position follows the top of the document
         // container.
         binding.scrollView.smoothScrollTo(0, this.owner.getBinding().documentContainer.getTop());
      }

      return Unit.INSTANCE;
   }
}
