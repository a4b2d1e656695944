/*
 * Click listener for two CustomerInfoDialog buttons, chosen by index. Index 0 only dismisses the
 * dialog. Any other index checks that the typed text holds at least two space-separated parts. If
 * it does, the text goes to onNameEntered and the dialog closes. If not, the dialog stays open
 * with one of two error messages on the input.
 */
package app.checkout;

import android.view.View;

import app.ui.binding.NameDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NameInputClickListener implements View.OnClickListener {
    // 0: close the dialog, otherwise: submit the entered full name
    public final int index;

    public final CustomerInfoDialog owner;

    public NameInputClickListener(CustomerInfoDialog customerInfoDialog, int i) {
        this.index = i;
        this.owner = customerInfoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i2 = this.index;
        CustomerInfoDialog dialog = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                NameDialogBinding nameDialogBinding = dialog.binding;
                if (nameDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Examples: "Ana Silva" splits into 2 items and is accepted, and "Ana" gives 1. ""
                // trims to "", but split still returns one empty item, so it fails too. "Ana
                // Silva" with two spaces gives 3 items and passes.
                String obj = nameDialogBinding.input.getText().toString();
                // The name is accepted only when split returns two or more items for the trimmed text
                // with a single-space delimiter.
                if (kotlin.text.StringsKt.split(kotlin.text.StringsKt.trim((CharSequence) obj), new String[]{" "}, false, 0).size() >= 2) {
                    Function1<? super String, Unit> function1 = dialog.onNameEntered;
                    if (function1 != null) {
                        // The callback receives the untrimmed text as typed.
                        function1.invoke(obj);
                    }
                    dialog.dismiss();
                    break;
                } else {
                    // The length is taken from the untrimmed text. So input of spaces only, such
                    // as "   ", gets the surname message, not the empty-input one.
                    if (obj.length() == 0) {
                        NameDialogBinding nameDialogBinding2 = dialog.binding;
                        if (nameDialogBinding2 != null) {
                            nameDialogBinding2.input.setError("Insira name e sobrenome");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        NameDialogBinding nameDialogBinding3 = dialog.binding;
                        if (nameDialogBinding3 != null) {
                            nameDialogBinding3.input.setError("Insira seu sobrenome");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
        }
    }
}
