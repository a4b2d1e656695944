/*
 * One click listener for two buttons of a CustomerInfoDialog, chosen by index. Index 0 parses the
 * typed cash amount and checks that it is positive and at least the CurrentOrder total. It then
 * stores the amount with setCash and runs onConfirm, or otherwise shows a long toast through the
 * shared ViewBindings.currentToast slot. Any other index checks the text against
 * Patterns.EMAIL_ADDRESS and either hands it to onEmailEntered and dismisses, or sets an error on
 * the input.
 */
package app.checkout;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.caltanor.core.singletons.CurrentOrder;

import app.ui.binding.NameDialogBinding;
import app.ui.ViewBindings;

import caltanor.fgl.com.maerainha.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutClickListener implements View.OnClickListener {
    // 0: confirm the cash amount, otherwise: submit the entered e-mail
    public final int index;

    public final CustomerInfoDialog owner;

    public CheckoutClickListener(CustomerInfoDialog customerInfoDialog, int i) {
        this.index = i;
        this.owner = customerInfoDialog;
    }

    /**
     * Accepts a comma as the decimal mark: "12,50" becomes "12.50", which parses to 12.5. Text
     * that does not parse gives NaN. For example, "1.234,56" becomes "1.234.56", which fails.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i2 = this.index;
        CustomerInfoDialog dialog = this.owner;
        switch (i2) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                NameDialogBinding nameDialogBinding = dialog.binding;
                if (nameDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is compared with "" exactly, so whitespace-only input gets past this
                // test. It is caught next, because parseDouble trims it to "" and throws, which
                // gives NaN.
                boolean isEmpty = Intrinsics.areEqual(nameDialogBinding.input.getText().toString(), "");
                Context context = dialog.context;
                Toast toast;
                if (!isEmpty) {
                    NameDialogBinding nameDialogBinding2 = dialog.binding;
                    if (nameDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // NaN > 0.0 is false, so text that does not parse falls through to the
                    // invalid-value toast, the same as zero or a negative amount.
                    if (parseAmount(nameDialogBinding2.input.getText().toString()) > 0.0) {
                        NameDialogBinding nameDialogBinding3 = dialog.binding;
                        if (nameDialogBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The text is read and parsed again at each step rather than kept. "50,00"
                        // parses to 50.0 here and again for setCash.
                        double value = parseAmount(nameDialogBinding3.input.getText().toString());
                        CurrentOrder.Companion companion = CurrentOrder.Companion;
                        // Paying exactly the total is accepted. With a total of 50.0, "50,00"
                        // passes and "49,99" gets the lower-than-cart toast.
                        if (value >= companion.getInstance().getTotalPrice()) {
                            CurrentOrder order = companion.getInstance();
                            NameDialogBinding nameDialogBinding4 = dialog.binding;
                            if (nameDialogBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The order singleton holds the cash amount before onConfirm runs, so
                            // the callback can read it. This branch does not dismiss the dialog.
                            order.setCash(parseAmount(nameDialogBinding4.input.getText().toString()));
                            Function0<Unit> onConfirm = dialog.onConfirm;
                            if (onConfirm != null) {
                                onConfirm.invoke();
                            }
                            return;
                        }
                        // the amount is lower than the cart total
                        Intrinsics.checkNotNullParameter(context, "context");
                        Toast previous = ViewBindings.currentToast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        ViewBindings.currentToast = null;
                        // Any toast already showing is cancelled, and then this one takes its
                        // place in the shared slot. 1 is Toast.LENGTH_LONG.
                        ViewBindings.currentToast = Toast.makeText(context, context.getString(R.string.valorMenorCarrinho), 1);
                        Log.d("A", context.getString(R.string.valorMenorCarrinho));
                        toast = ViewBindings.currentToast;
                        if (toast != null) {
                            toast.show();
                            return;
                        }
                        return;
                    }
                }
                // empty or non-positive amount
                Intrinsics.checkNotNullParameter(context, "context");
                Toast previous = ViewBindings.currentToast;
                if (previous != null) {
                    previous.cancel();
                }
                ViewBindings.currentToast = null;
                // This uses the same shared-toast replacement as above, with the invalid-value
                // message.
                ViewBindings.currentToast = Toast.makeText(context, context.getString(R.string.valorInvalido), 1);
                Log.d("A", context.getString(R.string.valorInvalido));
                toast = ViewBindings.currentToast;
                if (toast == null) {
                    return;
                }
                toast.show();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                NameDialogBinding nameDialogBinding = dialog.binding;
                if (nameDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String email = nameDialogBinding.input.getText().toString();
                // matches() must cover the whole text, so leading or trailing spaces make a valid
                // address fail.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Function1<? super String, Unit> function1 = dialog.onEmailEntered;
                    if (function1 != null) {
                        function1.invoke(email);
                    }
                    // The dialog is dismissed even when no onEmailEntered callback is set.
                    dialog.dismiss();
                    return;
                }
                NameDialogBinding nameDialogBinding2 = dialog.binding;
                if (nameDialogBinding2 != null) {
                    // On a bad address the dialog stays open and the error appears on the input.
                    nameDialogBinding2.input.setError("Email invalido");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
