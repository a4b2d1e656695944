/*
 * Routes clicks from many screens through one listener: the constructor stores an integer action
 * id and a target object, and onClick switches on the id, casts the target to the type that case
 * expects and runs that screen's action. The cases show a sheet or dialog, dismiss one, copy a Pix
 * code to the clipboard, or start a server call whose result goes to a callback object built
 * around the target. The id and the target must be paired correctly, because a target of the wrong
 * type fails its cast with a ClassCastException at click time. Any id outside 0 to 17 falls into
 * the default branch.
 */
package app.clicks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AlertMessageLog;

import api.MarketApi;

import app.checkout.AddressFormFragment;
import app.checkout.ArrivedConfirmDialog;
import app.checkout.BirthDatePickerDialog;
import app.checkout.ConfirmActionDialog;
import app.checkout.DeliveryMethodsDialogFragment;
import app.checkout.MessageDialog;
import app.checkout.NoticeBottomSheet;
import app.checkout.NotificationResultAction;
import app.checkout.OnlinePaymentBottomSheet;
import app.checkout.OptionsBottomSheet;
import app.checkout.PixBottomSheet;
import app.checkout.ProductDetailRefreshCallback;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import app.listeners2.CardCreatedListener;
import app.listeners2.CartContinueAction;
import app.listeners2.DisableInformationAction;
import app.listeners2.ProductLongPressListener;
import app.listeners2.ShowInformationAction;

import app.ui.adapters.ProductViewHolder5;

import kotlin.collections.CollectionsKt;

import helpers.CustomerIdProvider;

import com.github.chrisbanes.photoview.PhotoView;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.CardsActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.PixInfo;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import services.ServiceLocator;

import network.HtmlFormatter;

import caltanor.fgl.com.maerainha.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 17 have their own cases, and every other value
     * runs the confirm-and-dismiss default.
     */
    public final int actionId;
    /**
     * Held as Object so that one listener class can serve unrelated screens; each case casts it to
     * its own type.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fetched once before the switch. Only the cart continue case and the arrived-at-market
        // case use it to reach the API.
        ServiceLocator.Companion serviceLocator = ServiceLocator.Companion;
        final int output = this.actionId;
        switch (output) {
            // Clears any error text shown on the target's input field.
            case 0:
                ((ProductActionListener) this.target).inputLayout.setError(null);
                return;
            case 1:
                AddressActivity addressActivity = (AddressActivity) this.target;
                appupdate.AppUpdateManager appUpdateManager = addressActivity.appUpdateManager;
                // When the activity has no update manager, the click does nothing.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                    return;
                }
                return;
            case 2:
                final CardsActivity cardsActivity = (CardsActivity) this.target;
                final OnlinePaymentBottomSheet onlinePaymentBottomSheet = new OnlinePaymentBottomSheet();
                // The sheet reports a newly created card back to the cards screen through this
                // callback, which is set before the sheet is shown.
                onlinePaymentBottomSheet.callback = new CardCreatedListener(cardsActivity);
                FragmentManager supportFragmentManager = cardsActivity.getSupportFragmentManager();
                // Showing a fragment after its manager has saved state would throw, so during that
                // window the click is dropped instead.
                if (!supportFragmentManager.isStateSaved()) {
                    onlinePaymentBottomSheet.show(supportFragmentManager, "Create stone card bottom sheet");
                    return;
                }
                return;
            case 3:
                final CartActivityV2 cartActivityV2 = (CartActivityV2) this.target;
                final CartContinueAction continueAction = new CartContinueAction(cartActivityV2);
                // Checkout continues at once while the cart is refreshing or when it holds no
                // products. Only a settled, non-empty cart goes through the variants lookup first.
                if (cartActivityV2.isRefreshing) {
                    continueAction.proceed();
                } else {
                    Cart.Companion companion = Cart.Companion;
                    if (companion.getInstance().getProducts().isEmpty()) {
                        continueAction.proceed();
                    } else {
                        com.google.gson.internal.b.u(cartActivityV2);
                        MarketApi api = serviceLocator.getApi();
                        // One product is picked at random from the cart to query its variants, and
                        // the include and exclude arrays are passed empty.
                        int id = ((Product) CollectionsKt.random(companion.getInstance().getProducts(), kotlin.random.Random.Default)).getId();
                        int[] includedIds = new int[0];
                        int[] excludedIds = new int[0];
                        Market market;
                        // The market comes from the in-memory cache first, then from the JSON
                        // stored in preferences. An empty stored string gives null without
                        // touching the cache, and a parse failure clears the cache. A successful
                        // parse is cached, so later clicks skip preferences.
                        if (BrandMarketCache.market != null) {
                            market = BrandMarketCache.market;
                        } else {
                            try {
                                PreferencesStore database = CoreApplication.Companion.getPreferences();
                                if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                                    market = null;
                                } else {
                                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(database.getString("CURRENT_MARKET_V20"), Market.class);
                                    BrandMarketCache.market = market;
                                }
                            } catch (Exception e) {
                                BrandMarketCache.market = null;
                                market = null;
                            }
                        }
                        // With no market, the id argument is String.valueOf of a null Integer,
                        // which is the text "null". The lookup result goes to
                        // ProductLongPressListener, which holds the same continue action.
                        api.loadProductVariants(id, includedIds, excludedIds, String.valueOf(market != null ? Integer.valueOf(market.getId()) : null), 6, new ProductLongPressListener(continueAction, cartActivityV2));
                        com.google.gson.internal.b.A();
                    }
                }
                return;
            case 4:
                ConfirmationActivity confirmationActivity = (ConfirmationActivity) this.target;
                PixInfo pixInfo = CurrentOrder.Companion.getInstance().getPixInfo();
                // When there is no Pix info, the code is null, but the clip is still built and the
                // toast is still shown.
                String pixQrCode = pixInfo != null ? pixInfo.getPixQrCode() : null;
                ClipboardManager systemService = androidx.core.content.ContextCompat.getSystemService(confirmationActivity, ClipboardManager.class);
                ClipData newPlainText = ClipData.newPlainText("label", pixQrCode);
                // If the clipboard service is unavailable, the copy is skipped, but the toast
                // below is still shown.
                if (systemService != null) {
                    systemService.setPrimaryClip(newPlainText);
                }
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(confirmationActivity, "Código copiado para a área de transferência", 1).show();
                return;
            case 5:
                InformationActivity informationActivity = (InformationActivity) this.target;
                AddressFormFragment addressFormFragment = new AddressFormFragment();
                // Both callbacks are wired to the information screen before the form is shown. The
                // same saved-state check used for the card sheet guards the show.
                addressFormFragment.disableAddressAction = new DisableInformationAction(informationActivity);
                addressFormFragment.onShowInformationListener = new ShowInformationAction(informationActivity);
                FragmentManager supportFragmentManager2 = informationActivity.getSupportFragmentManager();
                if (!supportFragmentManager2.isStateSaved()) {
                    addressFormFragment.show(supportFragmentManager2, "InformationBottomSheet");
                    return;
                }
                return;
            case 6:
                LoginCRMActivity loginCRMActivity = (LoginCRMActivity) this.target;
                String string = loginCRMActivity.getString(R.string.use_terms);
                // Only the title goes through HtmlFormatter; the club terms message is set as the
                // raw string.
                String title = HtmlFormatter.format(string);
                String string2 = loginCRMActivity.getString(R.string.club_terms);
                // A finishing activity gets nothing. Otherwise any exception from AlertMessageLog.log is
                // printed and swallowed, so the click never crashes here.
                if (!loginCRMActivity.isFinishing()) {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(loginCRMActivity, R.style.AppCompatAlertDialogStyle);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(string2);
                    CustomerIdProvider.showAlert(null, 2, dialogBuilder, R.string.ok);
                    try {
                        AlertMessageLog.log(loginCRMActivity, string2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 7:
                ProductViewHolder5 productViewHolder5 = (ProductViewHolder5) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                // The zoom layout is inflated without a parent, and its root is cast to
                // RelativeLayout to become the dialog's view.
                View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.product_zoom_image_viewpager_item, null, false);
                int viewId = R.id.zoomImageView;
                PhotoView photoView = (PhotoView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                if (photoView != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    // The dialog reuses the drawable the product card already holds, so no image
                    // is reloaded, and zoom is capped at twice the image's size.
                    photoView.setImageDrawable(productViewHolder5.binding.productImage.getDrawable());
                    photoView.setMaximumScale(2.0f);
                    builder.setView(relativeLayout);
                    builder.create().show();
                    return;
                }
                // A layout that lacks the zoom view fails here, with the view's resource name in
                // the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            case 8:
                LandeTiaActivity landeTiaActivity = (LandeTiaActivity) this.target;
                // Delegates to the activity's back handling, so this control behaves like the
                // system back key.
                landeTiaActivity.onBackPressed();
                return;
            case 9:
                ArrivedConfirmDialog arrivedConfirmDialog = (ArrivedConfirmDialog) this.target;
                com.google.gson.internal.b.u(arrivedConfirmDialog.context);
                MarketApi marketApi = serviceLocator.getApi();
                NotificationResultAction callback = new NotificationResultAction(arrivedConfirmDialog);
                // The result reaches the dialog through NotificationResultAction; orderId is read
                // at click time, not when the listener was built.
                marketApi.notifyArrivedAtMarket(arrivedConfirmDialog.orderId, callback);
                return;
            case 10:
                BirthDatePickerDialog birthDatePickerDialog = (BirthDatePickerDialog) this.target;
                // The confirm callback receives the dialog itself as its argument.
                birthDatePickerDialog.onConfirm.invoke(birthDatePickerDialog);
                return;
            case 11:
                // Cases 11 to 15 only dismiss the target. Each one casts to its own class first,
                // so a mismatched target still fails even though dismiss alone would work on the
                // base type.
                final com.google.android.material.bottomsheet.BottomSheetDialogFragment refreshSheet = (ProductDetailRefreshCallback) this.target;
                refreshSheet.dismiss();
                return;
            case 12:
                final com.google.android.material.bottomsheet.BottomSheetDialogFragment deliverySheet = (DeliveryMethodsDialogFragment) this.target;
                deliverySheet.dismiss();
                return;
            case 13:
                Dialog messageDialog = (MessageDialog) this.target;
                messageDialog.dismiss();
                return;
            case 14:
                final com.google.android.material.bottomsheet.BottomSheetDialogFragment noticeSheet = (NoticeBottomSheet) this.target;
                noticeSheet.dismiss();
                return;
            case 15:
                final com.google.android.material.bottomsheet.BottomSheetDialogFragment optionsSheet = (OptionsBottomSheet) this.target;
                optionsSheet.dismiss();
                return;
            case 16:
                final PixBottomSheet pixBottomSheet = (PixBottomSheet) this.target;
                String pixCode = pixBottomSheet.pixQrCode;
                ClipboardManager systemService2 = androidx.core.content.ContextCompat.getSystemService(pixBottomSheet.requireContext(), ClipboardManager.class);
                ClipData newPlainText2 = ClipData.newPlainText("label", pixCode);
                if (systemService2 != null) {
                    systemService2.setPrimaryClip(newPlainText2);
                }
                // Same copy-and-toast steps as the confirmation screen, but the code comes from
                // the sheet and the context from requireContext().
                Toast.makeText(pixBottomSheet.requireContext(), "Código copiado para a área de transferência", 1).show();
                return;
            case 17:
                Dialog cancelableDialog = (Dialog) this.target;
                // The dialog is cancelled only while it is visible, so a tap after it has closed
                // does nothing.
                if (cancelableDialog.isShowing()) {
                    cancelableDialog.cancel();
                    return;
                }
                return;
            default:
                ConfirmActionDialog confirmActionDialog = (ConfirmActionDialog) this.target;
                // The listener runs before dismiss, so a listener that throws leaves the dialog
                // open.
                confirmActionDialog.listener.onConfirm();
                confirmActionDialog.dismiss();
                return;
        }
    }
}
