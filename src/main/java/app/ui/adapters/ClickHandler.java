/*
 * Routes taps from several screens through one View.OnClickListener, where the type code picks the
 * action and owner and item are cast to the classes that action needs. Codes 0, 2, 3 and 4 forward
 * the item to a nullable callback on the owning view holder. Code 1 opens a shipping dialog, code
 * 5 shows a price-per-weight tooltip, and code 6 sends a "denied" payment request for the order on
 * screen. Every other code copies an order's Pix code to the clipboard. A wrong pairing of code
 * with owner or item fails with a ClassCastException when the tap happens, not when the handler is
 * built.
 */
package app.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.OnlineBuy;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.model.OrderShowResponse;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.orders.activities.CaptureResponseHolder;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.products.model.Product;

import app.text.PriceFormat;
import helpers.CustomerIdProvider;
import com.caltanor.core.orders.activities.OrderActionCallback;
import orderdetail.OrderViewModel;
import kotlin.Unit;
import app.catalog.SectionedProductsFragment;
import app.checkout.ShippingInfoDialog;
import app.ui.binding.ProductItemBinding;
import network.HtmlFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.format.PriceFormatter;
import services.ServiceLocator;
import api.MarketApi;

import caltanor.fgl.com.maerainha.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch; codes outside 0 to 6 all land in the default branch.
     */
    public final int type;
    /**
     * The object whose fields or context the action reads: a view holder, an activity or a
     * fragment, depending on the code.
     */
    public final Object owner;
    /**
     * The data the action works on; only code 6 tolerates null, sending id 0 in that case.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Shared fallback, used as the market id in case 1 and as the copied text in the default
        // case when no value is present.
        String str = "";
        switch (this.type) {
            case 0:
                ProductViewHolder3 productViewHolder3 = (ProductViewHolder3) this.owner;
                Product product = (Product) this.item;
                // Throws if either the owner or the item is null; cases 1 to 5 repeat the same
                // checks, and case 6 checks only the owner.
                Intrinsics.checkNotNullParameter(productViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                Function1<Product, Unit> function1 = productViewHolder3.onProductClick;
                // A holder built without a callback turns the tap into a no-op.
                if (function1 != null) {
                    function1.invoke(product);
                }
                return;
            case 1:
                DeliveryMethodViewHolder deliveryMethodViewHolder = (DeliveryMethodViewHolder) this.owner;
                DeliveryMethod deliveryMethod = (DeliveryMethod) this.item;
                int i = DeliveryMethodViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(deliveryMethodViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(deliveryMethod, "$deliveryMethod");
                // The dialog uses the context of the row's root CardView; a market with no id is
                // passed as the empty string.
                Context context = ((CardView) deliveryMethodViewHolder.binding.root).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
                int id2 = deliveryMethod.getId();
                String id3 = deliveryMethodViewHolder.market.getId();
                if (id3 == null) {
                    id3 = str;
                }
                new ShippingInfoDialog(id2, context, id3).show();
                return;
            case 2:
                ProductViewHolder4 productViewHolder4 = (ProductViewHolder4) this.owner;
                Product product2 = (Product) this.item;
                int i2 = ProductViewHolder4.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(productViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(product2, "$product");
                Function1<Product, Unit> function12 = productViewHolder4.onClick;
                if (function12 != null) {
                    function12.invoke(product2);
                }
                return;
            case 3:
                OperatingTimeViewHolder2 operatingTimeViewHolder2 = (OperatingTimeViewHolder2) this.owner;
                OperatingTime operatingTime = (OperatingTime) this.item;
                int i3 = OperatingTimeViewHolder2.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(operatingTimeViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(operatingTime, "$operatingTime");
                Function1<OperatingTime, Unit> function13 = operatingTimeViewHolder2.onClick;
                if (function13 != null) {
                    function13.invoke(operatingTime);
                }
                return;
            case 4:
                PagarMeCardViewHolder pagarMeCardViewHolder = (PagarMeCardViewHolder) this.owner;
                PagarMeCard pagarMeCard = (PagarMeCard) this.item;
                int i4 = PagarMeCardViewHolder.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(pagarMeCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(pagarMeCard, "$card");
                // This is the path card rows from CardListAdapter take: the holder's onCardClick
                // receives the tapped card.
                Function1<PagarMeCard, Unit> function14 = pagarMeCardViewHolder.onCardClick;
                if (function14 != null) {
                    function14.invoke(pagarMeCard);
                }
                return;
            case 5:
                ProductViewHolder5 productViewHolder5 = (ProductViewHolder5) this.owner;
                Product product3 = (Product) this.item;
                int i5 = ProductViewHolder5.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(productViewHolder5, "this$0");
                Intrinsics.checkNotNullParameter(product3, "$product");
                ProductItemBinding binding = productViewHolder5.binding;
                // weight_product gets four values: the kilo amount wrapped in small and bold tags,
                // the per-kilo price with "/kg", the bare amount, and the unit price followed by
                // the amount; that markup is why the text goes through HtmlFormatter before
                // display.
                String weightText = binding.root.getContext().getString(R.string.weight_product, CustomerIdProvider.concat("<small><b>", product3.getAmountInKiloString(), "</b>"), PriceFormat.join(PriceFormatter.format(Double.valueOf(product3.getKilogramPrice())), "/kg"), product3.getAmountInKiloString(), PriceFormatter.format(Double.valueOf(product3.getPrice())) + "<small>/" + product3.getAmountInKiloString() + "</small></small>");
                Intrinsics.checkNotNullExpressionValue(weightText, "viewBinding.root.context\u2026l>\"\n                    )");
                Spanned text = HtmlFormatter.fromHtml(weightText);
                // The tooltip is anchored to the tapped view, uses strong_dark as its background,
                // is limited to a width of 850 and closes when tapped.
                tooltip.Tooltip.Builder builder = new tooltip.Tooltip.Builder(view);
                builder.text = text;
                builder.textColor = ColorStateList.valueOf(-1);
                builder.backgroundColor = ContextCompat.getColor(binding.root.getContext(), R.color.strong_dark);
                builder.gravity = 8388611;
                builder.maxWidth = 850;
                builder.textSize = 15.0f;
                builder.dismissOnClick = true;
                builder.show();
                return;
            case 6:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.owner;
                CaptureUpResponse captureUpResponse = (CaptureUpResponse) this.item;
                Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
                // model is a late-initialised property; a tap that arrives before it is set throws
                // instead of sending the request.
                OrderViewModel orderViewModel = orderDetailActivity.model;
                if (orderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // The response and the activity are bundled so the callback can reach both when
                // the request returns.
                CaptureResponseHolder captureResponseHolder = new CaptureResponseHolder(captureUpResponse, orderDetailActivity);
                try {
                    MarketApi api = ServiceLocator.INSTANCE.getApi();
                    String tag = CoreApplication.currentTag;
                    // The order id is the one of the order shown.
                    int lastOrderId = orderViewModel.order.getId();
                    // The request answered is the one the panel shows; the status is "denied".
                    CaptureUpResponse captureUpResponse2 = captureUpResponse;
                    // A null response sends id 0; any exception thrown while starting the call is
                    // only printed, so the tap then has no visible effect.
                    api.loadPaymentInfo(lastOrderId, captureUpResponse2 != null ? captureUpResponse2.getId() : 0, "denied", new OrderActionCallback(captureResponseHolder));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                SectionedProductsFragment sectionedProductsFragment = (SectionedProductsFragment) this.owner;
                OrderShowResponse orderShowResponse = (OrderShowResponse) this.item;
                Intrinsics.checkNotNullParameter(sectionedProductsFragment, "this$0");
                // With no online purchase or no Pix code, the empty string is copied, yet the
                // toast below still appears.
                OnlineBuy onlineBuy = orderShowResponse.getOnlineBuy();
                if (onlineBuy != null) {
                    String pixQrCode = onlineBuy.getPixQrCode();
                    if (pixQrCode != null) {
                        str = pixQrCode;
                    }
                }
                int i7 = SectionedProductsFragment.STABLE;
                // getSystemService may return null; the clipboard write is then skipped.
                ClipboardManager clipboardManager = ContextCompat.getSystemService(sectionedProductsFragment.requireContext(), ClipboardManager.class);
                ClipData newPlainText = ClipData.newPlainText("label", str);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                // Long toast telling the user the code was copied to the clipboard.
                Toast.makeText(sectionedProductsFragment.requireContext(), "C\u00f3digo copiado para a \u00e1rea de transfer\u00eancia", 1).show();
                return;
        }
    }

    /**
     * Arguments are type, owner, item in that order; FocusChangeHandler takes the owner before the
     * type.
     */
    public ClickHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.item = obj2;
    }
}
