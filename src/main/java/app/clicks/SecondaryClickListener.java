/*
 * Second click dispatcher built the same way: an integer id chosen at construction selects one of
 * seventeen branches (ids 0 to 15 plus a default), and each casts the single stored object to the
 * type it needs. Branches cover back navigation, search clearing, cart and contact sheets gated on
 * login, payment and Pix sheets fed from the shared current order, clipboard copy and dialog
 * closing. The order singleton is both read (Pix details, delivery method) and written (payment
 * type and group), so those branches depend on earlier checkout steps having filled it.
 */
package app.clicks;

import app.ui.adapters.ConstraintLayoutViewHolder;

import helpers.CustomerIdProvider;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AlertMessageLog;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Pair;
import kotlin.Unit;

import app.delivery.DeliveryBinding;

import app.listeners2.EnableInformationAction;
import callbacks.ProductListViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PixInfo;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.singletons.CurrentOrder;

import androidx.core.content.ContextCompat;

import app.checkout.AddressDialog;
import app.checkout.ArrivedConfirmDialog;
import dialogs.ConfirmDialog;
import dialogs.ContactFragment;
import app.checkout.CustomReviewDialog;
import app.checkout.OnlinePaymentBottomSheet;
import app.checkout.PaymentTypeBottomSheet;
import app.checkout.PixBottomSheet;
import app.checkout.PrivacyPolicyDialogFragment;

import fields.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import java.util.Collections;

import caltanor.fgl.com.maerainha.R;

import products.ProductsRefreshLambda;

import app.crm2.SessionChecker;

import network.HtmlFormatter;

public final class SecondaryClickListener implements View.OnClickListener {
    /**
     * Fixed branch selector; one instance always repeats the same action.
     */
    public final int $r8$classId;
    /**
     * Target object; a mismatch with the id throws ClassCastException when clicked.
     */
    public final Object f$0;

    public SecondaryClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PixInfo pixInfo;
        PixInfo pixInfo2;
        PixInfo pixInfo3;
        switch (this.$r8$classId) {
            case 0:
                ResendCodeFragment resendCodeFragment = (ResendCodeFragment) this.f$0;
                int i = ResendCodeFragment.defaultFlags;
                FragmentManager supportFragmentManager = resendCodeFragment.requireActivity().getSupportFragmentManager();
                // Id 0: goes back one entry in the host activity's fragment stack.
                supportFragmentManager.popBackStack();
                return;
            case 1:
                SearchFragment searchFragment = (SearchFragment) this.f$0;
                EditText editText = searchFragment.searchField;
                // If the field is missing, nothing happens and updateState is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Refreshes the fragment after the text is emptied so its display matches the
                    // now-blank field.
                    searchFragment.updateState();
                    return;
                }
                return;
            case 2:
                AddressActivity addressActivity = (AddressActivity) this.f$0;
                boolean z2 = AddressActivity.initialized;
                Intrinsics.checkNotNullParameter(addressActivity, "this$0");
                // This click replaces the view's listener with ActionClickListener id 1 and runs
                // that action right away, so later clicks go straight to it.
                ActionClickListener actionClickListener = new ActionClickListener(addressActivity, 1);
                view.setOnClickListener(actionClickListener);
                actionClickListener.onClick(view);
                return;
            case 3:
                CartActivityV2 cartActivityV2 = (CartActivityV2) this.f$0;
                int i3 = CartActivityV2.initialIndex;
                Intrinsics.checkNotNullParameter(cartActivityV2, "this$0");
                // Saving a list needs a session; without one the user is sent to login.
                if (SessionChecker.isUserLoggedIn()) {
                    cartActivityV2.showSaveListDialog();
                    return;
                } else {
                    cartActivityV2.requestLogin();
                    return;
                }
            case 4:
                ConfirmationActivity confirmationActivity = (ConfirmationActivity) this.f$0;
                int i4 = ConfirmationActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                PixBottomSheet pixBottomSheet = new PixBottomSheet();
                CurrentOrder.Companion companion = CurrentOrder.Companion;
                // Every Pix value is read from the shared current order; a missing PixInfo leaves
                // expiresAt and pixQrCode null.
                pixInfo = companion.getInstance().getPixInfo();
                pixBottomSheet.expiresAt = pixInfo != null ? pixInfo.getExpiresAt() : null;
                pixInfo2 = companion.getInstance().getPixInfo();
                pixBottomSheet.pixQrCode = pixInfo2 != null ? pixInfo2.getPixQrCode() : null;
                pixInfo3 = companion.getInstance().getPixInfo();
                Integer expiresIn;
                double d;
                // Example: expiresIn 300 becomes 300.0; a null PixInfo or null expiresIn becomes
                // 0.0.
                if (pixInfo3 != null && (expiresIn = pixInfo3.getExpiresIn()) != null) {
                    d = (double) expiresIn.intValue();
                } else {
                    d = 0.0d;
                }
                pixBottomSheet.expiresIn = d;
                pixBottomSheet.totalPrice = companion.getInstance().getTotalPrice();
                pixBottomSheet.orderNumber = companion.getInstance().getOrderNumber();
                FragmentManager supportFragmentManager2 = confirmationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                // Skipped after state save to avoid the fragment manager throwing on show.
                if (!supportFragmentManager2.isStateSaved()) {
                    pixBottomSheet.show(supportFragmentManager2, "Pix bottom sheet");
                    return;
                }
                return;
            case 5:
                InformationActivity informationActivity = (InformationActivity) this.f$0;
                int i5 = InformationActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(informationActivity, "this$0");
                // Logged-in users get the contact sheet wired with refresh and enable callbacks
                // back to this activity; others are sent to login.
                if (SessionChecker.isUserLoggedIn()) {
                    ContactFragment contactFragment = new ContactFragment();
                    contactFragment.onRefresh = new ProductListViewHolder(informationActivity);
                    contactFragment.onEnable = new EnableInformationAction(informationActivity);
                    FragmentManager supportFragmentManager3 = informationActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                    if (!supportFragmentManager3.isStateSaved()) {
                        contactFragment.show(supportFragmentManager3, "InformationBottomSheet");
                        return;
                    }
                    return;
                }
                informationActivity.requestLogin();
                return;
            case 6:
                LoginCRMActivity loginCRMActivity = (LoginCRMActivity) this.f$0;
                int i6 = LoginCRMActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(loginCRMActivity, "this$0");
                String string = loginCRMActivity.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");
                // The title is parsed as HTML, while the message uses the plain string.
                CharSequence fromHtml = HtmlFormatter.fromHtml(string);
                String string2 = loginCRMActivity.getString(R.string.club_privacy_policy);
                // No dialog is built once the activity is finishing.
                if (!loginCRMActivity.isFinishing()) {
                    AlertDialog.Builder aVar = new AlertDialog.Builder(loginCRMActivity, R.style.AppCompatAlertDialogStyle);
                    aVar.setTitle(fromHtml);
                    aVar.setMessage(string2);
                    CustomerIdProvider.showAlert(null, 2, aVar, R.string.ok);
                    try {
                        // A logging error is only printed; the dialog is already shown.
                        AlertMessageLog.log(loginCRMActivity, string2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                Function1 function1 = (Function1) this.f$0;
                int i7 = ConstraintLayoutViewHolder.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(function1, "$onSelectedCouponCallback");
                // Calls the coupon callback with null as the selection.
                function1.invoke(null);
                return;
            case 8:
                LandeTiaActivity landeTiaActivity = (LandeTiaActivity) this.f$0;
                int i9 = LandeTiaActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(landeTiaActivity, "this$0");
                // Loading is switched off before any branch, so both outcomes leave the spinner
                // hidden.
                landeTiaActivity.getViewModel().getLoading().setValue(Boolean.FALSE);
                Pair d2 = (Pair) landeTiaActivity.getViewModel().getSelectedPayment().getValue();
                // When a payment is already selected, its type and group are copied into the
                // current order; otherwise the picker sheet opens.
                if ((d2 != null ? (PaymentType) d2.getFirst() : null) != null) {
                    CurrentOrder.Companion companion3 = CurrentOrder.Companion;
                    companion3.getInstance().setPaymentType(landeTiaActivity.getViewModel().getPaymentType());
                    companion3.getInstance().setPaymentTypeGroup(landeTiaActivity.getViewModel().getPaymentTypeGroup());
                    DeliveryMethod deliveryMethod = companion3.getInstance().getDeliveryMethod();
                    // The coupon is reapplied with null only when the delivery method has a
                    // round-trip value; without one the click ends after storing the payment.
                    if ((deliveryMethod != null ? deliveryMethod.getRoundTrip() : null) != null) {
                        landeTiaActivity.applyCoupon(null);
                        return;
                    }
                    return;
                }
                Pair d3 = (Pair) landeTiaActivity.getViewModel().getPaymentTypes().getValue();
                List list;
                // A missing pair or list becomes an empty list, so the sheet always receives a
                // non-null list.
                if (d3 == null || (list = (List) d3.getFirst()) == null) {
                    list = Collections.emptyList();
                }
                landeTiaActivity.showPaymentTypeSheet(list);
                return;
            case 9:
                ProductsActivity productsActivity = (ProductsActivity) this.f$0;
                int i10 = ProductsActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(productsActivity, "this$0");
                // The address dialog, with a product-refresh callback, opens only while the
                // activity is alive.
                if (!productsActivity.isFinishing()) {
                    new AddressDialog(productsActivity, new ProductsRefreshLambda(productsActivity)).show();
                    return;
                }
                return;
            case 10:
                ArrivedConfirmDialog arrivedConfirmDialog = (ArrivedConfirmDialog) this.f$0;
                int i11 = ArrivedConfirmDialog.defaultFlags;
                Intrinsics.checkNotNullParameter(arrivedConfirmDialog, "this$0");
                arrivedConfirmDialog.dismiss();
                return;
            case 11:
                OnlinePaymentBottomSheet onlinePaymentBottomSheet = (OnlinePaymentBottomSheet) this.f$0;
                int i12 = OnlinePaymentBottomSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(onlinePaymentBottomSheet, "this$0");
                onlinePaymentBottomSheet.dismiss();
                return;
            case 12:
                PaymentTypeBottomSheet paymentTypeBottomSheet = (PaymentTypeBottomSheet) this.f$0;
                int i13 = PaymentTypeBottomSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(paymentTypeBottomSheet, "this$0");
                paymentTypeBottomSheet.dismiss();
                return;
            case 13:
                PixBottomSheet pixBottomSheet2 = (PixBottomSheet) this.f$0;
                int i14 = PixBottomSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(pixBottomSheet2, "this$0");
                String str2 = pixBottomSheet2.pixQrCode;
                // The clipboard service may be unavailable, in which case nothing is copied.
                ClipboardManager systemService = ContextCompat.getSystemService(pixBottomSheet2.requireContext(), ClipboardManager.class);
                ClipData newPlainText = ClipData.newPlainText("label", str2);
                if (systemService != null) {
                    systemService.setPrimaryClip(newPlainText);
                }
                // The toast is shown even when no copy happened; 1 is Toast.LENGTH_LONG.
                Toast.makeText(pixBottomSheet2.requireContext(), "Código copiado para a área de transferência", 1).show();
                return;
            case 14:
                PrivacyPolicyDialogFragment privacyPolicyDialogFragment = (PrivacyPolicyDialogFragment) this.f$0;
                int i15 = PrivacyPolicyDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(privacyPolicyDialogFragment, "this$0");
                // The accept callback runs first, then the dialog closes, with or without a
                // callback.
                Function0<Unit> function0 = privacyPolicyDialogFragment.onAccept;
                if (function0 != null) {
                    function0.invoke();
                }
                privacyPolicyDialogFragment.dismiss();
                return;
            case 15:
                CustomReviewDialog customReviewDialog = (CustomReviewDialog) this.f$0;
                Intrinsics.checkNotNullParameter(customReviewDialog, "this$0");
                DeliveryBinding ratingQuestionBinding = customReviewDialog.binding;
                if (ratingQuestionBinding != null) {
                    ViewPager2 viewPager2 = (ViewPager2) ratingQuestionBinding.fourthView;
                    // Moves the pager one page forward from the current one.
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    return;
                }
                // Thrown when the click arrives before binding was assigned.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Handles every id above 15 by treating the target as a plain Dialog.
            default:
                Dialog dialog = (Dialog) this.f$0;
                int i16 = ConfirmDialog.DEFAULT_FLAGS;
                // Cancels only a visible dialog, so a repeated click after closing does nothing.
                if (dialog.isShowing()) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
