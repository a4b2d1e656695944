/*
 * Validates an EditText's content: it filters the text through HtmlFormatter.digitsOnly and
 * returns Validators.isValid on that text unchanged.
 */
package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;
import validation.Validators;

public final class EditTextValueReader extends Lambda implements Function1 {
   public static final EditTextValueReader INSTANCE = new EditTextValueReader();

   public EditTextValueReader() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be an EditText; anything else passes the null check but then fails the
      // cast.
      Intrinsics.checkNotNullParameter(value, "it");
      String text = HtmlFormatter.digitsOnly(((EditText)value).getText().toString());
      return Validators.isValid(text);
   }
}
