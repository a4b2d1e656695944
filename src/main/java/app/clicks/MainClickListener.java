/*
 * Handles clicks for many unrelated screens, picking one branch per click from the integer id
 * given at construction and acting on the single object stored beside it. There are twenty
 * branches: ids 0 to 18 and a default for any other id. Each branch casts the stored object to the
 * type it expects, so the id and the object must be paired correctly by whoever creates the
 * listener. Several branches read shared global state (the app configuration, the current
 * customer, the login check) rather than anything passed in. Dialog branches show, callback or
 * dismiss in a fixed order that the comments below explain.
 */
package app.clicks;

import app.ui.adapters.OfferViewHolder;
import com.caltanor.core.AppEnvironment;
import app.ui.adapters.ProductViewHolder2;

import helpers.CustomerIdProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AlertMessageLog;

import kotlin.Unit;

import binding.CardItemBinding;

import app.listeners2.EmptyCartCallback;
import callbacks.EmptyCartConfirmListener;
import app.listeners2.RefreshInformationAction;

import kotlin.jvm.internal.Intrinsics;

import com.caltanor.core.TutorialAppActivity;
import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.model.AppNotice;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.notificationcenter.activities.NotificationCenterActivity;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.products.model.Product;

import support.AppConfig;

import app.checkout.AddressDialog;
import app.checkout.AppNoticeDialog;
import app.checkout.BirthDatePickerDialog;
import app.checkout.BottomDialogFragment;
import app.checkout.CancelOrderDialog;
import app.checkout.CepSubmitAction;
import dialogs.ConfirmationDialog;
import app.checkout.CustomReviewDialog;
import dialogs.InfoDialog;
import app.checkout.OfferRecommendedTakeMoreSheet;
import dialogs.RecommendationSheet;
import dialogs.ReviewSubmitDialog;
import app.checkout.ReviewSubmitResult;

import fields.PasswordFieldFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.binding.SearchBinding;

import caltanor.fgl.com.maerainha.R;

import notifications.NotificationDialog;

import per.wsj.library.AndRatingBar;

import services.ServiceLocator;

import app.crm2.SessionChecker;

import app.crm.PreferencesStore;

import network.HtmlFormatter;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it is final, so a given instance always runs the same action.
     */
    public final int $r8$classId;
    /**
     * Target of the chosen branch; because the cast happens inside onClick, a wrong pairing with
     * the id surfaces as a ClassCastException on the first click, not when the listener is built.
     */
    public final Object f$0;

    /**
     * No validation happens here; the target comes first and the id second.
     */
    public MainClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These flags and the null transformation start as the "condition not met" result, so a
        // branch that finds a value null falls through with false.
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        boolean z7 = false;
        PasswordTransformationMethod transformationMethod = null;
        switch (this.$r8$classId) {
            case 0:
                // Id 0: asks the verifier to resend the code, then swaps the resend button for a
                // countdown text.
                ResendCodeFragment resendCodeFragment = (ResendCodeFragment) this.f$0;
                resendCodeFragment.verifier.resend(resendCodeFragment.requireActivity(), resendCodeFragment.phoneNumber, true);
                // 8 is View.GONE and 0 is View.VISIBLE, so the button disappears while the
                // countdown appears in its place.
                resendCodeFragment.resendButton.setVisibility(8);
                resendCodeFragment.countdownText.setVisibility(0);
                resendCodeFragment.countdownText.setText(String.format(resendCodeFragment.getString(R.string.fui_resend_code_in), 60L));
                // The millisecond count matches the 60 shown in the text; countdownRunnable is
                // first posted 500 ms later and is what works from this value.
                resendCodeFragment.countdownMillis = 60000;
                resendCodeFragment.handler.postDelayed(resendCodeFragment.countdownRunnable, 500);
                return;
            case 1:
                PasswordFieldFragment passwordFieldFragment = (PasswordFieldFragment) this.f$0;
                TextView textView = passwordFieldFragment.passwordField;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldFragment.passwordField;
                    if (textView2 != null) {
                        // True when the field is currently masked.
                        z3 = textView2.getTransformationMethod() instanceof PasswordTransformationMethod;
                    }
                    TextView textView3 = passwordFieldFragment.passwordField;
                    // Toggles between masked and plain text
                    if (!z3) {
                        transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    // Passing null removes masking. Example: masked field gives z3 true, null is
                    // set and the text shows; a plain field gives z3 false and the password method
                    // is set again.
                    textView3.setTransformationMethod(transformationMethod);
                    // getSelectionEnd returns -1 when there is no cursor, so the old position is
                    // restored only when one existed, keeping the cursor from moving after the
                    // method swap.
                    if (selectionEnd >= 0) {
                        passwordFieldFragment.passwordField.setSelection(selectionEnd);
                    }
                    passwordFieldFragment.updateToggleIcon();
                    return;
                }
                // With no password field the click does nothing.
                return;
            case 2:
                TutorialAppActivity tutorialAppActivity = (TutorialAppActivity) this.f$0;
                Intrinsics.checkNotNullParameter(tutorialAppActivity, "this$0");
                PreferencesStore preferencesStore = tutorialAppActivity.database;
                // The flag is stored only when the store exists, but the activity finishes either
                // way.
                if (preferencesStore != null) {
                    preferencesStore.putBoolean("SHOW_TUTORIAL", Boolean.TRUE);
                }
                tutorialAppActivity.finish();
                return;
            case 3:
                CartActivity cartActivity = (CartActivity) this.f$0;
                int i4 = CartActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                // Logged-in users load their lists; anyone else is sent to login instead.
                if (SessionChecker.isUserLoggedIn()) {
                    cartActivity.loadProductLists();
                    return;
                } else {
                    cartActivity.requestLogin();
                    return;
                }
            case 4:
                CartActivityV2 cartActivityV2 = (CartActivityV2) this.f$0;
                int i5 = CartActivityV2.initialIndex;
                Intrinsics.checkNotNullParameter(cartActivityV2, "this$0");
                String string = cartActivityV2.getString(R.string.esvaziarCarrinhoMin);
                String string2 = cartActivityV2.getString(R.string.esvaziarCarrinhoMessage);
                String string3 = cartActivityV2.getString(R.string.yes);
                String string4 = cartActivityV2.getString(R.string.no);
                EmptyCartCallback emptyCartCallback = new EmptyCartCallback(cartActivityV2);
                // The dialog is only built while the activity is still alive; building it on a
                // finishing activity is skipped entirely.
                if (!cartActivityV2.isFinishing()) {
                    AlertDialog.Builder aVar = new AlertDialog.Builder(cartActivityV2, R.style.AppCompatAlertDialogStyle);
                    aVar.setTitle(string);
                    aVar.setMessage(string2);
                    // Only the positive button carries the callback; the negative one passes null
                    // and just closes the dialog.
                    aVar.setPositiveButton(string3, new EmptyCartConfirmListener(emptyCartCallback, 1));
                    aVar.setNegativeButton(string4, null);
                    aVar.create().show();
                    // Logging happens after show(), so a logging failure is printed and cannot
                    // prevent the dialog from appearing.
                    try {
                        AlertMessageLog.log(cartActivityV2, string2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                InformationActivity informationActivity = (InformationActivity) this.f$0;
                int i6 = InformationActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(informationActivity, "this$0");
                BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
                // When the sheet closes, the information screen is refreshed through this
                // callback, which id 13 invokes after dismissing.
                bottomDialogFragment.onDismiss = new RefreshInformationAction(informationActivity);
                FragmentManager supportFragmentManager = informationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Showing a fragment after the state is saved throws IllegalStateException, so the
                // click is silently dropped in that state.
                if (!supportFragmentManager.isStateSaved()) {
                    bottomDialogFragment.show(supportFragmentManager, "Delivery Information Bottom Sheet");
                    return;
                }
                return;
            case 6:
                Product product = (Product) this.f$0;
                int i7 = ProductViewHolder2.viewType;
                Intrinsics.checkNotNullParameter(product, "$product");
                Context context = view.getContext();
                AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
                Intrinsics.checkNotNull(appConfig);
                // Variant 349 opens the newer product detail screen
                if (appConfig.brandId == 349) {
                    z4 = true;
                }
                Class<?> cls;
                if (z4) {
                    cls = ProductDetailActivityV2.class;
                } else {
                    cls = ProductDetailActivity.class;
                }
                // Example: brandId 349 opens ProductDetailActivityV2 and puts "349" as the market
                // extra; brandId 12 opens ProductDetailActivity with "12".
                Intent intent = new Intent(context, cls);
                AppConfig appConfig2 = AppEnvironment.Companion.getInstance().appConfig;
                Intrinsics.checkNotNull(appConfig2);
                // The target screen receives the market id as a string and the product barcode
                // through the same extra keys used by deep links.
                intent.putExtra("deeplink_market_id", String.valueOf(appConfig2.brandId));
                intent.putExtra("deeplink_barcode", product.getBarcode());
                view.getContext().startActivity(intent);
                return;
            case 7:
                // Id 7 repeats id 6 exactly, but the barcode comes from an offer instead of a
                // product.
                OfferCRM offerCRM = (OfferCRM) this.f$0;
                int i8 = OfferViewHolder.defaultViewType;
                Intrinsics.checkNotNullParameter(offerCRM, "$offerCRM");
                Context context2 = view.getContext();
                // appConfig must be set before this click; checkNotNull throws otherwise.
                AppConfig appConfig3 = AppEnvironment.Companion.getInstance().appConfig;
                Intrinsics.checkNotNull(appConfig3);
                if (appConfig3.brandId == 349) {
                    z7 = true;
                }
                Class<?> cls2;
                if (z7) {
                    cls2 = ProductDetailActivityV2.class;
                } else {
                    cls2 = ProductDetailActivity.class;
                }
                Intent intent2 = new Intent(context2, cls2);
                AppConfig appConfig4 = AppEnvironment.Companion.getInstance().appConfig;
                Intrinsics.checkNotNull(appConfig4);
                intent2.putExtra("deeplink_market_id", String.valueOf(appConfig4.brandId));
                intent2.putExtra("deeplink_barcode", offerCRM.getBarcode());
                view.getContext().startActivity(intent2);
                return;
            case 8:
                NotificationDialog notificationDialog = (NotificationDialog) this.f$0;
                int i9 = NotificationDialog.defaultFlags;
                Intrinsics.checkNotNullParameter(notificationDialog, "this$0");
                Context context3 = notificationDialog.context;
                // Starts the notification center from the dialog's own context, then closes the
                // dialog.
                context3.startActivity(new Intent(context3, NotificationCenterActivity.class));
                notificationDialog.dismiss();
                return;
            case 9:
                LandeTiaActivity landeTiaActivity = (LandeTiaActivity) this.f$0;
                int i10 = LandeTiaActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(landeTiaActivity, "this$0");
                // The notice text is fixed in code, not loaded from string resources.
                new AppNoticeDialog(landeTiaActivity, new AppNotice("Valor máximo que poderá ser adicionado ao pedido em caso de produtos vendidos por peso ou por susbtituições. Se não desejar nenhum aumento no valor do pedido, basta inserir R$ 0,00", false, null)).show();
                return;
            case 10:
                AddressDialog addressDialog = (AddressDialog) this.f$0;
                int i11 = AddressDialog.defaultFlags;
                Intrinsics.checkNotNullParameter(addressDialog, "this$0");
                CepSubmitAction cepSubmitAction = new CepSubmitAction(addressDialog);
                Customer.Companion.getClass();
                Customer customer = Customer.Companion.getCurrent();
                // The warning needs a known id, a known birth date and age under 15. Example: age
                // 14 shows the warning and stops; age 15, or a missing birth date, goes straight
                // to the postal-code submit.
                if (customer.getId() != null && customer.getBirthDate() != null && customer.getAge() < 15) {
                    String string5 = addressDialog.context.getString(R.string.age_warning_message, Integer.valueOf(customer.getAge()));
                    Intrinsics.checkNotNullExpressionValue(string5, "activityContext.getStrin…message, userProfile.age)");
                    String string6 = addressDialog.context.getString(R.string.warning);
                    Context context4 = addressDialog.context;
                    // The stored context is cast to Activity here so that a finishing screen gets
                    // no dialog.
                    if (!((Activity) context4).isFinishing()) {
                        AlertDialog.Builder aVar2 = new AlertDialog.Builder(context4, R.style.AppCompatAlertDialogStyle);
                        aVar2.setTitle(string6);
                        aVar2.setMessage(string5);
                        // The dialog is shown through this helper with an OK button; the submit
                        // action is never run on this path.
                        CustomerIdProvider.showAlert(null, 2, aVar2, R.string.ok);
                        try {
                            AlertMessageLog.log(context4, string5);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Only reached when the age rule does not block, so the address submit happens
                    // with no dialog.
                    cepSubmitAction.invoke();
                    return;
                }
            case 11:
                ConfirmationDialog confirmationDialog = (ConfirmationDialog) this.f$0;
                int i12 = ConfirmationDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");
                confirmationDialog.dismiss();
                return;
            case 12:
                BirthDatePickerDialog birthDatePickerDialog = (BirthDatePickerDialog) this.f$0;
                int i13 = BirthDatePickerDialog.defaultFlags;
                Intrinsics.checkNotNullParameter(birthDatePickerDialog, "this$0");
                CardItemBinding cardItemBinding = birthDatePickerDialog.binding;
                if (cardItemBinding != null) {
                    String obj = ((EditText) cardItemBinding.editText).getText().toString();
                    // Empty input is ignored without any message.
                    if (obj.length() > 0) {
                        z5 = true;
                    }
                    if (z5) {
                        // Both conditions must hold before onSubmit receives the dialog and the
                        // text; an invalid entry leaves the dialog open with no feedback.
                        if (HtmlFormatter.isValid(obj)) {
                            birthDatePickerDialog.onSubmit.invoke(birthDatePickerDialog, obj);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached when binding was never assigned, meaning the click fired before the view
                // was set up.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 13:
                BottomDialogFragment bottomDialogFragment2 = (BottomDialogFragment) this.f$0;
                int i14 = BottomDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(bottomDialogFragment2, "this$0");
                // Dismisses first, then runs the optional callback, so the callback sees the sheet
                // already closing.
                bottomDialogFragment2.dismiss();
                Function0<Unit> function0 = bottomDialogFragment2.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 14:
                CancelOrderDialog cancelOrderDialog = (CancelOrderDialog) this.f$0;
                int i15 = CancelOrderDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(cancelOrderDialog, "this$0");
                Function1<OperatingTime, Unit> function1 = cancelOrderDialog.onConfirm;
                if (function1 != null) {
                    OperatingTime operatingTime = cancelOrderDialog.selectedTime;
                    // selectedTime must be set whenever onConfirm exists, or this throws before
                    // the dialog is dismissed.
                    Intrinsics.checkNotNull(operatingTime);
                    function1.invoke(operatingTime);
                }
                // Runs whether or not a callback was set.
                cancelOrderDialog.dismiss();
                return;
            case 15:
                ReviewSubmitDialog reviewSubmitDialog = (ReviewSubmitDialog) this.f$0;
                int i16 = ReviewSubmitDialog.defaultFlags;
                Intrinsics.checkNotNullParameter(reviewSubmitDialog, "this$0");
                SearchBinding searchBinding = reviewSubmitDialog.binding;
                if (searchBinding != null) {
                    // Ratings are truncated to int: 3.5 stars becomes 3, 0.9 becomes 0.
                    int rating = (int) ((AndRatingBar) searchBinding.ratingQuality).getRating();
                    SearchBinding searchBinding2 = reviewSubmitDialog.binding;
                    if (searchBinding2 != null) {
                        int rating2 = (int) ((AndRatingBar) searchBinding2.ratingService).getRating();
                        SearchBinding searchBinding3 = reviewSubmitDialog.binding;
                        if (searchBinding3 != null) {
                            int rating3 = (int) ((AndRatingBar) searchBinding3.ratingDelivery).getRating();
                            SearchBinding searchBinding4 = reviewSubmitDialog.binding;
                            if (searchBinding4 != null) {
                                String valueOf = searchBinding4.comment.getText().toString();
                                // Arguments go in the order delivery, service, quality, the
                                // reverse of how they were read; the dialog stays open and the
                                // reply is handled by ReviewSubmitResult.
                                ServiceLocator.instance.getApi().loadOrderRoute(reviewSubmitDialog.marketId, reviewSubmitDialog.orderId, valueOf == null ? "" : valueOf, rating3, rating2, rating, new ReviewSubmitResult(reviewSubmitDialog));
                                return;
                            }
                            // Each re-read of binding carries its own uninitialized check, all
                            // ending in the same exception.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 16:
                OfferRecommendedTakeMoreSheet offerRecommendedTakeMoreSheet = (OfferRecommendedTakeMoreSheet) this.f$0;
                int i19 = OfferRecommendedTakeMoreSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(offerRecommendedTakeMoreSheet, "this$0");
                offerRecommendedTakeMoreSheet.dismiss();
                return;
            case 17:
                CustomReviewDialog customReviewDialog = (CustomReviewDialog) this.f$0;
                int i20 = CustomReviewDialog.initialIndex;
                Intrinsics.checkNotNullParameter(customReviewDialog, "this$0");
                // The finish callback runs before dismissal, and dismissal happens even without a
                // callback.
                Function0<Unit> function02 = customReviewDialog.onFinish;
                if (function02 != null) {
                    function02.invoke();
                }
                customReviewDialog.dismiss();
                return;
            case 18:
                RecommendationSheet recommendationSheet = (RecommendationSheet) this.f$0;
                int i21 = RecommendationSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(recommendationSheet, "this$0");
                recommendationSheet.dismiss();
                return;
            // Catches every id not listed above, so any unexpected id is treated as an InfoDialog.
            default:
                InfoDialog infoDialog = (InfoDialog) this.f$0;
                int i22 = InfoDialog.defaultFlags;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                // onAction is called without a null check, so it must be set before the dialog can
                // be clicked.
                infoDialog.onAction.invoke();
                infoDialog.dismiss();
                return;
        }
    }
}
