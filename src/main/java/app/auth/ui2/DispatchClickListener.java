/*
 * Routes a view click to one of eleven actions, chosen by an integer kind fixed at construction,
 * so one listener class can serve sign-in prompts, offer screens, RecyclerView holders, order
 * detail and the Pix payment sheet. Each branch casts target and payload to the types its action
 * needs, so whoever builds the listener must pair the kind with matching objects or the click
 * throws ClassCastException. Most holder branches forward the payload to an optional callback
 * field. The others start an activity, show a tooltip, send an API request or open a bottom sheet.
 */
package app.auth.ui2;

import android.content.Intent;
import com.caltanor.core.AppEnvironment;
import android.content.res.ColorStateList;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;

import app.ui.adapters.CouponViewHolder;
import app.ui.adapters.FlipbookViewHolder;
import app.ui.adapters.OfferViewHolder;
import app.ui.adapters.PaymentTypeGroupViewHolder;
import app.ui.adapters.ProductListViewHolder;
import app.ui.adapters.ProductViewHolder2;
import app.ui.adapters.ProductViewHolder5;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import api.MarketApi;

import app.catalog.SectionedProductsFragment;

import app.checkout.PixBottomSheet;

import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.ClubOffersDetailActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.flipbooks.models.Flipbook;
import com.caltanor.core.model.OnlineBuy;
import com.caltanor.core.model.OrderShowResponse;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.orders.activities.AcceptCaptureUpCallback;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.products.model.Product;

import app.ui.binding.ProductItemBinding;

import app.format.PriceFormatter;

import network.HtmlFormatter;

import kotlin.jvm.functions.Function1;

import services.ServiceLocator;

import caltanor.fgl.com.maerainha.R;

import orderdetail.CallbackAdapter;
import orderdetail.OrderViewModel;

import app.text.PriceFormat;
import helpers.CustomerIdProvider;

import tooltip.Tooltip;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which click action runs and how target and payload are cast
    public final int kind;
    /**
     * The object the action works on; its runtime type depends on kind and may be an activity, a
     * view holder, a callback or an order response.
     */
    public final Object target;
    /**
     * The data for the action, also typed by kind; for kind 2 it is the view holder, and in the
     * default branch it is the fragment used to reach the fragment manager.
     */
    public final Object payload;

    public DispatchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 9 have their own cases; any other value, negative ones included, falls
        // through to the default branch that opens the Pix sheet.
        switch (kind) {
            case 0: {
                WelcomeBackIdpPrompt prompt = (WelcomeBackIdpPrompt) target;
                String providerId = (String) payload;
                // Same call shape as the picker listener: the prompt's C() result supplies b_3,
                // which goes with the prompt and provider id to the prompt's c.k, but no
                // connectivity check runs first here.
                d7.b parameters = prompt.C();
                prompt.c.k(parameters.b_3, prompt, providerId);
                break;
            }
            case 1: {
                ClubOffersDetailActivity activity = (ClubOffersDetailActivity) target;
                OfferCRM offerCRM = (OfferCRM) payload;
                Intent intent;
                // Configuration 349 opens the V2 product detail screen
                if (AppEnvironment.Companion.getInstance().appConfig.brandId == 349) {
                    intent = new Intent(activity, ProductDetailActivityV2.class);
                } else {
                    intent = new Intent(activity, ProductDetailActivity.class);
                }
                // Either screen receives the brand id as a string and the offer's barcode under
                // the deeplink_ extra keys.
                intent.putExtra("deeplink_market_id", String.valueOf(AppEnvironment.Companion.getInstance().appConfig.brandId));
                intent.putExtra("deeplink_barcode", offerCRM.getBarcode());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Combined with NEW_TASK, CLEAR_TASK makes Android clear the existing task before
                // the detail activity starts, so the detail screen becomes the task's root and
                // this offers screen is gone from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(intent);
                break;
            }
            case 2: {
                Function1 onExpandCallback = (Function1) target;
                CouponViewHolder holder = (CouponViewHolder) payload;
                // Passes the holder's adapter position at click time; RecyclerView reports
                // NO_POSITION (-1) when the holder is no longer bound, and the callback receives
                // that value unchanged.
                onExpandCallback.invoke(holder.getBindingAdapterPosition());
                break;
            }
            case 3: {
                FlipbookViewHolder holder = (FlipbookViewHolder) target;
                Flipbook flipbook = (Flipbook) payload;
                Function1<Flipbook, Unit> onFlipbookClick = holder.onFlipbookClick;
                // The callback field may be null, and then the click does nothing; kinds 4, 5, 6
                // and 8 use the same guard.
                if (onFlipbookClick != null) {
                    onFlipbookClick.invoke(flipbook);
                }
                break;
            }
            case 4: {
                ProductViewHolder2 holder = (ProductViewHolder2) target;
                Product product = (Product) payload;
                Function1<Product, Unit> onProductClick = holder.onProductClick;
                if (onProductClick != null) {
                    onProductClick.invoke(product);
                }
                break;
            }
            case 5: {
                OfferViewHolder holder = (OfferViewHolder) target;
                OfferCRM offerCRM = (OfferCRM) payload;
                Function1<OfferCRM, Unit> onOfferDetailsCallback = holder.onOfferDetailsCallback;
                if (onOfferDetailsCallback != null) {
                    onOfferDetailsCallback.invoke(offerCRM);
                }
                break;
            }
            case 6: {
                PaymentTypeGroupViewHolder holder = (PaymentTypeGroupViewHolder) target;
                PaymentTypeGroup paymentGroup = (PaymentTypeGroup) payload;
                Function1<PaymentTypeGroup, Unit> onPaymentGroupClick = holder.onPaymentGroupClick;
                if (onPaymentGroupClick != null) {
                    onPaymentGroupClick.invoke(paymentGroup);
                }
                break;
            }
            case 7: {
                ProductViewHolder5 holder = (ProductViewHolder5) target;
                Product product = (Product) payload;
                ProductItemBinding viewBinding = holder.viewBinding;
                // Format arguments in order: the amount in kg wrapped in bold tags, the per-kilo
                // price with a /kg suffix, the same amount without tags, and the unit price with a
                // small /un suffix; which of these appear depends on the weight_product_unit
                // string.
                String weightDescription = viewBinding.root.getContext().getString(
                        R.string.weight_product_unit,
                        CustomerIdProvider.concat("<b>", product.getAmountInKiloString(), "</b>"),
                        PriceFormat.join(PriceFormatter.format(Double.valueOf(product.getKilogramPrice())), "/kg"),
                        product.getAmountInKiloString(),
                        PriceFormat.join(PriceFormatter.format(Double.valueOf(product.getPrice())), "<small>/un</small>")
                );
                // The formatted text carries HTML tags, so it is parsed into a Spanned to render
                // the bold and small parts inside the tooltip.
                Spanned ss = HtmlFormatter.fromHtml(weightDescription);
                // The tooltip is anchored to the clicked view, and its background colour is
                // resolved from the binding's context.
                Tooltip.Builder tooltipBuilder = new Tooltip.Builder(view);
                tooltipBuilder.text = ss;
                tooltipBuilder.textColor = ColorStateList.valueOf(-1);
                tooltipBuilder.backgroundColor = androidx.core.content.ContextCompat.getColor(viewBinding.root.getContext(), R.color.strong_dark);
                tooltipBuilder.gravity = Gravity.START;
                tooltipBuilder.maxWidth = 850;
                tooltipBuilder.textSize = 15.0F;
                tooltipBuilder.dismissOnClick = true;
                tooltipBuilder.show();
                break;
            }
            case 8: {
                ProductListViewHolder holder = (ProductListViewHolder) target;
                ProductList list = (ProductList) payload;
                Function1<ProductList, Unit> onListClick = holder.onListClick;
                if (onListClick != null) {
                    onListClick.invoke(list);
                }
                break;
            }
            case 9: {
                OrderDetailActivity activity = (OrderDetailActivity) target;
                CaptureUpResponse response = (CaptureUpResponse) payload;
                OrderViewModel viewModel = activity.model;
                // The callback is built before the request and wrapped in a CallbackAdapter so
                // that loadPaymentInfo can report its result to it.
                AcceptCaptureUpCallback onCallback = new AcceptCaptureUpCallback(response, activity);
                try {
                    MarketApi api = ServiceLocator.INSTANCE.getApi();
                    // The order id is the one of the order shown.
                    int lastOrderId = viewModel.order.getId();
                    // The request answered is the one the panel shows.
                    CaptureUpResponse captureUpResponse = response;
                    // A null capture response sends id 0 along with the accepted status. The order
                    // id comes from the view model, so a null order there throws, and the catch
                    // below handles it.
                    api.loadPaymentInfo(lastOrderId, captureUpResponse == null ? 0 : captureUpResponse.getId(), "accepted", new CallbackAdapter(onCallback));
                } catch (Exception localException) {
                    // Any failure while building or sending the request is only printed; the click
                    // does not crash the activity and nothing is shown to the user.
                    localException.printStackTrace();
                }
                break;
            }
            default: {
                // In this branch, target is the order and payload is the fragment whose activity
                // hosts the sheet.
                OrderShowResponse orderShowResponse = (OrderShowResponse) target;
                SectionedProductsFragment sectionedProductsFragment = (SectionedProductsFragment) payload;
                PixBottomSheet pixBottomSheet = new PixBottomSheet();
                OnlineBuy onlineBuy = orderShowResponse.getOnlineBuy();
                // getOnlineBuy is read again and null-checked before each field, so a missing
                // online-buy leaves expiresAt and pixQrCode null.
                pixBottomSheet.expiresAt = onlineBuy == null ? null : onlineBuy.getExpiresAt();
                onlineBuy = orderShowResponse.getOnlineBuy();
                pixBottomSheet.pixQrCode = onlineBuy == null ? null : onlineBuy.getPixQrCode();
                onlineBuy = orderShowResponse.getOnlineBuy();
                Integer expiresIn = onlineBuy == null ? null : onlineBuy.getExpiresIn();
                // The ternary mixes 0.0 with an int, so the result is a double: a null expiresIn
                // becomes 0.0, and 90 becomes 90.0.
                pixBottomSheet.expiresIn = expiresIn == null ? 0.0 : expiresIn.intValue();
                pixBottomSheet.totalPrice = orderShowResponse.getTotalPrice();
                pixBottomSheet.orderNumber = orderShowResponse.getNumber();
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                pixBottomSheet.show(sectionedProductsFragment.requireActivity().getSupportFragmentManager(), "Pix Bottom Sheet");
            }
        }
    }
}
