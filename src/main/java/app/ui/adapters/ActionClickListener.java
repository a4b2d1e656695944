/*
 * Routes clicks for several list rows and screens through one View.OnClickListener: type picks the
 * branch, owner is the holder, activity or fragment that the branch works on, and argument is the
 * item it passes along. Types 0 to 7 cast owner to a view holder and hand argument to that
 * holder's optional callback. Type 8 copies a code to the clipboard, and every other type reports
 * a denied capture through the market API. The casts run on each click, so a type paired with the
 * wrong owner or argument class fails with ClassCastException only when the view is tapped.
 */
package app.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.enums.PrivacyMenuItem;
import com.caltanor.core.model.CustomBag;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.ProductListItem;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Banner;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Product;

import app.catalog.DeniedOrderDialogAction;
import app.catalog.SectionedProductsFragment;
import api.MarketApi;
import services.ServiceLocator;
import app.viewmodel.CaptureCallback;
import app.viewmodel.CategoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; any value outside 0 to 8, negatives included, falls to
     * the capture branch.
     */
    public final int type;
    /**
     * Cast per branch in onClick and never checked at construction; for example, type 6 needs a
     * PrivacyMenuViewHolder here and a PrivacyMenuItem in argument.
     */
    public final Object owner;
    public final Object argument;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                BannerViewHolder bannerHolder = (BannerViewHolder) obj2;
                Banner banner = (Banner) obj;
                Function1<Banner, Unit> function1 = bannerHolder.onBannerClick;
                // Callbacks are nullable in the holders; a null one turns the click into a no-op
                // rather than an error.
                if (function1 != null) {
                    function1.invoke(banner);
                    return;
                }
                return;
            case 1:
                ProductViewHolder3 productHolder = (ProductViewHolder3) obj2;
                Product product = (Product) obj;
                int i2 = ProductViewHolder3.TYPE_DEFAULT;
                Function1<Product, Unit> function12 = productHolder.onProductClick;
                if (function12 != null) {
                    function12.invoke(product);
                    return;
                }
                return;
            case 2:
                BagViewHolder bagHolder = (BagViewHolder) obj2;
                CustomBag customBag = (CustomBag) obj;
                int i3 = BagViewHolder.VIEW_TYPE;
                Function1<CustomBag, Unit> function13 = bagHolder.onBagClick;
                if (function13 != null) {
                    function13.invoke(customBag);
                    return;
                }
                return;
            case 3:
                InstallmentViewHolder installmentHolder = (InstallmentViewHolder) obj2;
                PaymentType.Installment installment = (PaymentType.Installment) obj;
                int i4 = InstallmentViewHolder.DEFAULT_TYPE;
                Function1<PaymentType.Installment, Unit> function14 = installmentHolder.onSelect;
                if (function14 != null) {
                    function14.invoke(installment);
                    return;
                }
                return;
            case 4:
                ProductViewHolder4 cartProductHolder = (ProductViewHolder4) obj2;
                Product product2 = (Product) obj;
                int i5 = ProductViewHolder4.VIEW_TYPE;
                Function1<Product, Unit> function15 = cartProductHolder.onClick;
                // Unlike the other holder branches, this one does not return after the callback,
                // so updateCartState runs for the same product whether or not onClick is set.
                if (function15 != null) {
                    function15.invoke(product2);
                }
                ProductViewHolder4.updateCartState(cartProductHolder, product2);
                return;
            case 5:
                OrderViewHolder orderHolder = (OrderViewHolder) obj2;
                Order order = (Order) obj;
                int i6 = OrderViewHolder.viewType;
                Function1<Order, Unit> function16 = orderHolder.onOrderAction;
                if (function16 != null) {
                    function16.invoke(order);
                    return;
                }
                return;
            case 6:
                PrivacyMenuViewHolder privacyHolder = (PrivacyMenuViewHolder) obj2;
                PrivacyMenuItem privacyMenuItem = (PrivacyMenuItem) obj;
                int i7 = PrivacyMenuViewHolder.VIEW_TYPE;
                Function1<PrivacyMenuItem, Unit> function17 = privacyHolder.onItemClick;
                if (function17 != null) {
                    function17.invoke(privacyMenuItem);
                    return;
                }
                return;
            case 7:
                ProductViewHolder itemHolder = (ProductViewHolder) obj2;
                ProductListItem productListItem = (ProductListItem) obj;
                int i8 = ProductViewHolder.VIEW_TYPE;
                Function1<ProductListItem, Unit> function18 = itemHolder.onRemoveClick;
                if (function18 != null) {
                    function18.invoke(productListItem);
                    return;
                }
                return;
            case 8:
                // Here owner is the detail activity, used as the context for both the clipboard
                // service and the toast, and argument is the order code as plain text.
                OrderDetailActivity context = (OrderDetailActivity) obj2;
                String orderCode = (String) obj;
                int i9 = OrderDetailActivity.DEFAULT_CODE;
                // ContextCompat.getSystemService can return null; the copy is then skipped, but
                // the toast below still appears, so the user sees the confirmation either way.
                ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
                ClipData clip = ClipData.newPlainText("label", orderCode);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                // Duration 1 equals Toast.LENGTH_LONG.
                Toast.makeText(context, "Código copiado para a área de transferência", 1).show();
                return;
            // Reports a denied capture for the last stored order id. The capture id comes from the
            // view model's current capture response and is 0 when that response is null. Any
            // exception while building or sending the request is printed and told to the user.
            default:
                SectionedProductsFragment fragment = (SectionedProductsFragment) obj2;
                CaptureUpResponse captureUpResponse = (CaptureUpResponse) obj;
                CategoryViewModel viewModel = fragment.getViewModel();
                // This action wraps the response passed as argument, while the id sent below comes
                // from the view model, so the two can differ.
                DeniedOrderDialogAction deniedOrderDialogAction = new DeniedOrderDialogAction(fragment, captureUpResponse);
                try {
                    MarketApi storeApi = ServiceLocator.INSTANCE.getApi();
                    String currentTag = CoreApplication.currentTag;
                    int lastOrderId = CoreApplication.serviceLocator.getDatabase().getInt("LAST_ORDER_ID_V20");
                    // captureResponse holds a MutableLiveData whose value is the response; if that
                    // outer value is null, the call throws here and the catch shows the error
                    // toast instead of sending a request.
                    CaptureUpResponse captureResponse = (CaptureUpResponse) ((androidx.lifecycle.MutableLiveData) viewModel.captureResponse.getValue()).getValue();
                    // The status sent is the literal "denied"; the result goes to a
                    // CaptureCallback wrapped around the dialog action built above.
                    storeApi.loadPaymentInfo(lastOrderId, captureResponse != null ? captureResponse.getId() : 0, "denied", new CaptureCallback(deniedOrderDialogAction));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "N\u00e3o foi poss\u00edvel carregar as informa\u00e7\u00f5es de pagamento.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
