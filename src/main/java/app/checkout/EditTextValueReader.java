package app.checkout;

import android.widget.EditText;

import lg.Function1;
import mg.Intrinsics;
import mg.Lambda;
import utils.HtmlFormatter;
import validation.Validators;

public final class EditTextValueReader extends Lambda implements Function1 {
   public static final EditTextValueReader INSTANCE = new EditTextValueReader();

   public EditTextValueReader() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter(value, "it");
      String text = HtmlFormatter.clean(((EditText)value).getText().toString());
      return Validators.isValid(text);
   }
}
