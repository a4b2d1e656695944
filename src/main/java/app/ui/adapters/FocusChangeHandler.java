/*
 * Reacts to focus changes on three screens, chosen by type. Code 0 hands a product row's quantity
 * field to that row's focus callback. Code 1, and any other code, run a postal code address lookup
 * for the online payment sheet and the checkout fragment respectively. The two lookup branches
 * differ only in the owner class and the AddressLookupCallback they use.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.EditText;

import com.caltanor.core.ui.ClearFocusEditText;

import kotlin.Unit;
import app.crm2.JsonResultHandler;
import app.checkout.CheckoutFragment;
import app.checkout.OnlinePaymentBottomSheet;
import network.ApiCaller;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Codes are 0, 1 or anything else; the default branch expects a CheckoutFragment as its owner.
     */
    public final int type;
    public final Object owner;

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = 1;
        switch (this.type) {
            // Runs on both gaining and losing focus, since z is not tested in this branch.
            case 0: {
                ProductViewHolder3 productViewHolder3 = (ProductViewHolder3) this.owner;
                Intrinsics.checkNotNullParameter(productViewHolder3, "this$0");
                Function1<EditText, Unit> function1 = productViewHolder3.onQuantityFocus;
                if (function1 != null) {
                    ClearFocusEditText clearFocusEditText = productViewHolder3.binding.amountEditText;
                    Intrinsics.checkNotNullExpressionValue(clearFocusEditText, "viewBinding.amountEditText");
                    function1.invoke(clearFocusEditText);
                }
                return;
            }
            case 1: {
                OnlinePaymentBottomSheet onlinePaymentBottomSheet = (OnlinePaymentBottomSheet) this.owner;
                int i2 = OnlinePaymentBottomSheet.STABLE;
                Intrinsics.checkNotNullParameter(onlinePaymentBottomSheet, "this$0");
                // Look up the address once the field loses focus holding a 9-character postal code
                if (!z && (String.valueOf(onlinePaymentBottomSheet.getBinding().zipCodeEditText.getText()).length() <= 0 ? 0 : i) != 0
                        && String.valueOf(onlinePaymentBottomSheet.getBinding().zipCodeEditText.getText()).length() == 9) {
                    // The length of 9 counts the hyphen, so "12345-678" becomes the 8-digit
                    // "12345678", which goes into the path cepUrl/ws/12345678/json/.
                    String zipCode = kotlin.text.StringsKt.replace(String.valueOf(onlinePaymentBottomSheet.getBinding().zipCodeEditText.getText()), "-", "", false);
                    OnlinePaymentBottomSheet.AddressLookupCallback addressLookupCallback = new OnlinePaymentBottomSheet.AddressLookupCallback(onlinePaymentBottomSheet);
                    // The JSON reply reaches the sheet's AddressLookupCallback through
                    // JsonResultHandler.
                    ApiCaller.execute(com.google.gson.internal.b.D(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.cepUrl + "/ws/" + zipCode + "/json/", null), new JsonResultHandler(addressLookupCallback));
                    com.google.gson.internal.b.u(onlinePaymentBottomSheet.requireContext());
                }
                return;
            }
            default: {
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.owner;
                int i3 = CheckoutFragment.STABLE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // Look up the address once the field loses focus holding a 9-character postal code
                if (!z && (String.valueOf(checkoutFragment.getBinding().zipCodeEditText.getText()).length() <= 0 ? 0 : i) != 0
                        && String.valueOf(checkoutFragment.getBinding().zipCodeEditText.getText()).length() == 9) {
                    // Same hyphen removal and URL as the payment sheet branch, with the results
                    // going to CheckoutFragment's own AddressLookupCallback.
                    String zipCode2 = kotlin.text.StringsKt.replace(String.valueOf(checkoutFragment.getBinding().zipCodeEditText.getText()), "-", "", false);
                    CheckoutFragment.AddressLookupCallback addressLookupCallback2 = new CheckoutFragment.AddressLookupCallback(checkoutFragment);
                    ApiCaller.execute(com.google.gson.internal.b.D(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.cepUrl + "/ws/" + zipCode2 + "/json/", null), new JsonResultHandler(addressLookupCallback2));
                    com.google.gson.internal.b.u(checkoutFragment.requireContext());
                }
                return;
            }
        }
    }

    /**
     * The owner comes first and the type second, the reverse of ClickHandler.
     */
    public FocusChangeHandler(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }
}
