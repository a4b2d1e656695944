/*
 * Confirms one of two text dialogs, with the mode set by whichever constructor built the instance.
 * Mode 0 checks a password and its confirmation from EditProfileActivity. It passes the password
 * to a Function1 only when both fields are filled, equal and six characters long, and shows a
 * string resource message otherwise. Mode 1 joins two EditText values into one string and drops a
 * single trailing space. It then hands the HtmlFormatter.digitsOnly result to a
 * ProductSearchHandler and hides the soft keyboard.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.text.Editable;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.activities.ProductSearchHandler;

import network.HtmlFormatter;
import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed by the constructor: 0 for the password pair and 1 for the joined fields.
     */
    public final int mode;

    public final EditText firstEditText;

    public final EditText secondEditText;

    /**
     * The EditProfileActivity in mode 0 and an InputMethodManager in mode 1.
     */
    public final Object target;

    /**
     * Receives the accepted password in mode 0 and the digits string in mode 1.
     */
    public final Function1 callback;

    public DialogConfirmClickListener(EditText editText, EditText editText2, EditProfileActivity editProfileActivity, Function1 passwordConfirmedAction) {
        this.mode = 0;
        this.firstEditText = editText;
        this.secondEditText = editText2;
        this.target = editProfileActivity;
        this.callback = passwordConfirmedAction;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                int i9 = EditProfileActivity.initialCode;
                Intrinsics.checkNotNullParameter(this.firstEditText, "$passwordEditText");
                Intrinsics.checkNotNullParameter(this.secondEditText, "$passwordConfimationEditText");
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$completion");
                String string = this.firstEditText.getText().toString();
                String string2 = this.secondEditText.getText().toString();
                // The checks run in order: empty fields first, then mismatch, then length. Only
                // the message for the first failing rule is shown.
                if (string.length() == 0 || string2.length() == 0) {
                    String string3 = editProfileActivity.getString(R.string.fill_all_fields_message);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.fill_all_fields_message)");
                    editProfileActivity.showMessage(string3);
                } else {
                    if (!Intrinsics.areEqual(string, string2)) {
                        String string4 = editProfileActivity.getString(R.string.passwords_dont_match_message);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.passwords_dont_match_message)");
                        editProfileActivity.showMessage(string4);
                    } else {
                        // The two texts are equal at this point, so the check passes only for a
                        // six-character password. For example, "123456" reaches the callback,
                        // while "12345" gets the six-digit message.
                        if (string.length() == 6 || string2.length() == 6) {
                            this.callback.invoke(string);
                        } else {
                            String string5 = editProfileActivity.getString(R.string.password_must_have_6_digits);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.password_must_have_6_digits)");
                            editProfileActivity.showMessage(string5);
                        }
                    }
                }
                break;
            default:
                Function1 function1 = this.callback;
                InputMethodManager inputMethodManager = (InputMethodManager) this.target;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
                Editable text = this.firstEditText.getText();
                Editable text2 = this.secondEditText.getText();
                // The empty-string prefix makes the join a string concatenation, so "11" and
                // "98765 " become "1198765 ", which is then cut to "1198765".
                String str = "" + ((Object) text) + text2;
                if (kotlin.text.StringsKt.endsWith(str, " ", false)) {
                    // Only one trailing space is removed, so two trailing spaces would leave one.
                    str = str.substring(0, str.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String…ing(startIndex, endIndex)");
                }
                Log.i("Telefone dialog", str);
                function1.invoke(HtmlFormatter.digitsOnly(str));
                // The keyboard is hidden after the callback has run, using the first field's
                // window token.
                inputMethodManager.hideSoftInputFromWindow(this.firstEditText.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Here the ProductSearchHandler serves as the callback and the InputMethodManager as the
     * target.
     */
    public DialogConfirmClickListener(EditText editText, EditText editText2, ProductSearchHandler productSearchHandler, InputMethodManager inputMethodManager) {
        this.mode = 1;
        this.firstEditText = editText;
        this.secondEditText = editText2;
        this.callback = productSearchHandler;
        this.target = inputMethodManager;
    }
}
