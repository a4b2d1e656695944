/*
 * Routes a view click to one of several handlers chosen by kind, and each handler reads its two
 * captured objects as a fixed pair of types. Most kinds pass the second object to an optional
 * callback on the view holder held in first, and they do nothing if that callback is null. Kind 2
 * checks whether the delivery method is available before passing it on. Kind 8 starts a
 * payment-info request for an accepted order, and every kind not listed adds a product to the cart
 * from an offer sheet.
 */
package app.auth.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import app.catalog.AcceptedOrderDialogAction;
import app.catalog.SectionedProductsFragment;
import checkout.AddToCartCallback;
import app.checkout.OfferRecommendedTakeMoreSheet;
import app.crm2.AnalyticsLogger;
import app.ui.adapters.ProductViewHolder4;
import app.ui.adapters.DeliveryMethodViewHolder;
import app.ui.adapters.MainMenuViewHolder;
import app.ui.adapters.OperatingTimeViewHolder;
import app.ui.adapters.OrderViewHolder;
import app.ui.adapters.ProductListViewHolder;
import app.ui.adapters.ProductViewHolder3;

import api.MarketApi;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.enums.MainMenuItem;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.ViewBindings;

import app.viewmodel.CaptureCallback;
import app.viewmodel.CategoryViewModel;

import services.ServiceLocator;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Its type depends on kind: a view holder for kind 1 and kinds 3 to 7, the delivery method for
     * kind 2, the fragment for kind 8 and the product for the default branch.
     */
    public final Object first;
    /**
     * Selects the branch in onClick. Values 0 to 8 each have their own case, and every other
     * value, negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Paired with first according to kind. If either object has the wrong type for the kind, the
     * click ends in a ClassCastException.
     */
    public final Object second;

    public ClickDispatcher(int i, Object f, Object s) {
        this.kind = i;
        this.first = f;
        this.second = s;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case (0): {
                ((com.firebase.ui.auth.ui.email.d) first).o0.p((String) second);
                break;
            }
            case (1): {
                ProductViewHolder3 holder = (ProductViewHolder3)first;
                Product product = (Product)second;
                Function1<Product, Unit> function1 = holder.onProductAddClick;
                // With no callback set, the click is ignored.
                if (function1 != null) {
                    function1.invoke(product);
                    break;
                }
                break;
            }
            case (2): {
                DeliveryMethod deliveryMethod = (DeliveryMethod)first;
                DeliveryMethodViewHolder holder = (DeliveryMethodViewHolder)second;
                // Only an explicit false blocks the click. A null availability counts the same as
                // true, so the holder's listener receives the method together with the holder's
                // dialog.
                if (!Intrinsics.areEqual(deliveryMethod.getAvailable(), Boolean.FALSE)) {
                    holder.onClickListener.invoke(deliveryMethod, holder.dialog);
                    break;
                }
                // An unavailable method instead shows a toast in the card's context and logs the
                // same text.
                Context context = ((CardView)holder.binding.root).getContext();
                String string = "Indipon\u00edvel no momento.";
                Log.d("A", string);
                // Cancel any toast still showing before the new one
                Toast toast = ViewBindings.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                // currentToast is shared through ViewBindings. Clearing the old toast before
                // storing the new one leaves at most one toast from this path on screen.
                ViewBindings.currentToast = null;
                // A duration of 1 is Toast.LENGTH_LONG.
                toast = Toast.makeText(context, string, 1);
                ViewBindings.currentToast = toast;
                if (toast != null) {
                    toast.show();
                    break;
                }
                break;
            }
            case (3): {
                MainMenuViewHolder holder = (MainMenuViewHolder)first;
                MainMenuItem mainMenuItem = (MainMenuItem)second;
                Function1<MainMenuItem, Unit> function1 = holder.onMenuItemClick;
                if (function1 != null) {
                    function1.invoke(mainMenuItem);
                    break;
                }
                break;
            }
            case (4): {
                ProductViewHolder4 holder = (ProductViewHolder4)first;
                Product product = (Product)second;
                Function1<Product, Unit> function1 = holder.onLongClick;
                // Unlike the other callback kinds, this one refreshes the cart state below whether
                // or not the callback is set.
                if (function1 != null) {
                    function1.invoke(product);
                }
                ProductViewHolder4.updateCartState(holder, product);
                break;
            }
            case (5): {
                OperatingTimeViewHolder holder = (OperatingTimeViewHolder)first;
                OperatingTime operatingTime = (OperatingTime)second;
                Function1<OperatingTime, Unit> function1 = holder.onTimeClick;
                if (function1 != null) {
                    function1.invoke(operatingTime);
                    break;
                }
                break;
            }
            case (6): {
                OrderViewHolder holder = (OrderViewHolder)first;
                Order order = (Order)second;
                Function1<Order, Unit> function1 = holder.onOrderCancel;
                if (function1 != null) {
                    function1.invoke(order);
                    break;
                }
                break;
            }
            case (7): {
                ProductListViewHolder holder = (ProductListViewHolder)first;
                ProductList list = (ProductList)second;
                Function1<ProductList, Unit> function1 = holder.onProductLongClick;
                if (function1 != null) {
                    function1.invoke(list);
                    break;
                }
                break;
            }
            case (8): {
                final SectionedProductsFragment fragment = (SectionedProductsFragment)first;
                final CaptureUpResponse captureUpResponse = (CaptureUpResponse)second;
                CategoryViewModel viewModel = fragment.getViewModel();
                // The action built from the fragment and the clicked response is wrapped in the
                // CaptureCallback passed to the request.
                final AcceptedOrderDialogAction action = new AcceptedOrderDialogAction(fragment, captureUpResponse);
                try {
                    MarketApi api = ServiceLocator.INSTANCE.getApi();
                    // The order id comes from the stored LAST_ORDER_ID_V20 integer, not from the
                    // clicked response.
                    int lastOrderId = CoreApplication.Companion.getDatabase().getInt("LAST_ORDER_ID_V20");
                    // The capture id comes from the view model's current value, not from second.
                    // With no current value the request sends 0, as in
                    // loadPaymentInfo(lastOrderId, 0, "accepted", callback).
                    CaptureUpResponse current = (CaptureUpResponse)((MutableLiveData) viewModel.captureUp.getValue()).getValue();
                    api.loadPaymentInfo(lastOrderId, current != null ? current.getId() : 0, "accepted", new CaptureCallback(action));
                }
                catch(Exception exception) {
                    Log.e("ClickDispatcher", "loadPaymentInfo failed", exception);
                    Toast.makeText(view.getContext(), "N\u00e3o foi poss\u00edvel carregar as informa\u00e7\u00f5es de pagamento.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Every kind above 8 or below 0 lands here. The sheet supplies the arguments that
                // follow the product and receives the add result through AddToCartCallback.
                Product product = (Product)first;
                OfferRecommendedTakeMoreSheet sheet = (OfferRecommendedTakeMoreSheet)second;
                // 56 is the default-argument mask of the Kotlin bridge
                Cart.addProduct$default(Cart.Companion.getInstance(), product, sheet.l(), sheet.orderItemOrigin, null, null, new AddToCartCallback(sheet), 56);
                // Analytics are logged as soon as the add call returns, without waiting for the
                // callback.
                AnalyticsLogger.logAddToCart(sheet.requireActivity(), product);
            }
        }
    }
}
