package app.checkout;

import android.widget.EditText;

import bg.CollectionsKt;
import app.ui.binding.CheckoutFormBinding;
import lg.Function2;
import mg.Intrinsics;
import mg.Lambda;
import ag.Unit;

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
      // An empty error list changes nothing.
      if(!((List)errors).isEmpty()) {
         CheckoutFormBinding binding = this.owner.getBinding();
         String message = ((c5.a)CollectionsKt.I0((List)errors)).c;
         binding.documentInput.setError((CharSequence)message);
         binding = this.owner.getBinding();
         binding.scrollView.smoothScrollTo(0, this.owner.getBinding().documentContainer.getTop());
      }

      return Unit.INSTANCE;
   }
}
