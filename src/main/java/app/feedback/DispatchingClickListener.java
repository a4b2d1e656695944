/*
 * Routes a view click to one of eleven branches picked by kind, casting first and second to the
 * types that branch needs. Most branches hand second to a nullable callback held by the view
 * holder in first and do nothing when it is unset. The others run a listener and dismiss a
 * snackbar, open a product detail screen, or replace a CVV sheet with a payment type sheet.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.caltanor.core.AppEnvironment;
import com.caltanor.core.activities.ClubOffersDetailActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.model.MissingItemOption;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.ProductListItem;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Product;

import app.checkout.CvvBottomSheet;
import app.checkout.PaymentTypeBottomSheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import support.AppConfig;

import app.ui.adapters.ProductViewHolder;
import app.ui.adapters.OrderViewHolder;
import app.ui.adapters.MissingItemViewHolder;
import app.ui.adapters.ProductViewHolder3;
import app.ui.adapters.PaymentTypeViewHolder;
import app.ui.adapters.ProductViewHolder4;
import app.ui.adapters.PaymentTypeViewHolder2;

// One listener for several click actions; kind selects which action runs on first and second.
public final class DispatchingClickListener implements View.OnClickListener {

  /**
   * Must match the pair of objects given; a mismatch makes the casts in onClick throw
   * ClassCastException.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public DispatchingClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        Snackbar bar = (Snackbar) first;
        View.OnClickListener listener = (View.OnClickListener) second;

        // The wrapped listener runs before the snackbar closes, so it still sees the snackbar
        // showing.
        listener.onClick(v);
        bar.dismiss();
        break;

      case 1:
        ClubOffersDetailActivity activity = (ClubOffersDetailActivity) first;
        Product product = (Product) second;
        AppEnvironment.Companion session = AppEnvironment.Companion;
        AppConfig market = session.getInstance().appConfig;
        // Client 349 opens the newer product detail screen
        Class<?> detailClass = market.brandId == 349 ? ProductDetailActivityV2.class
                : ProductDetailActivity.class;
        // The intent is built from the activity but started from the clicked view's context.
        Intent intent = new Intent(activity, detailClass);
        // appConfig is read again for the market id extra, which is sent as a string along with
        // the product barcode.
        AppConfig currentMarket = session.getInstance().appConfig;
        intent.putExtra("deeplink_market_id", String.valueOf(currentMarket.brandId));
        intent.putExtra("deeplink_barcode", product.getBarcode());
        v.getContext().startActivity(intent);
        break;

      case 2:
        ProductViewHolder3 holder3 = (ProductViewHolder3) first;
        Product prod = (Product) second;
        Function1<Product, Unit> onProductClick = holder3.onProductClick;
        if (onProductClick != null) {
          onProductClick.invoke(prod);
        }
        break;

      case 3:
        // Unlike the holder branches, this callback is invoked without a null check, so first must
        // not be null.
        Function1<Coupon, Unit> callback = (Function1<Coupon, Unit>) first;
        Coupon coupon = (Coupon) second;
        callback.invoke(coupon);
        break;

      case 4:
        MissingItemViewHolder viewHolder = (MissingItemViewHolder) first;
        MissingItemOption option = (MissingItemOption) second;
        Function1<MissingItemOption, Unit> onOptionClick = viewHolder.onOptionClick;
        if (onOptionClick != null) {
          onOptionClick.invoke(option);
        }
        break;

      case 5:
        ProductViewHolder4 holder4 = (ProductViewHolder4) first;
        Product prod2 = (Product) second;
        Function1<Product, Unit> onProduct4Click = holder4.onProductClick;
        if (onProduct4Click != null) {
          onProduct4Click.invoke(prod2);
        }
        // handleProductClick runs whether or not the callback was set or invoked.
        ProductViewHolder4.handleProductClick(holder4, prod2);
        break;

      case 6:
        PaymentTypeViewHolder2 paymentTypeViewHolder2 = (PaymentTypeViewHolder2) first;
        PaymentType paymentType = (PaymentType) second;
        Function1<PaymentType, Unit> onPaymentType2Click = paymentTypeViewHolder2.onPaymentTypeSelected;
        if (onPaymentType2Click != null) {
          onPaymentType2Click.invoke(paymentType);
        }
        break;

      case 7:
        OrderViewHolder orderViewHolder = (OrderViewHolder) first;
        Order order = (Order) second;
        Function1<Order, Unit> onOrderClick = orderViewHolder.onOrderAction;
        if (onOrderClick != null) {
          onOrderClick.invoke(order);
        }
        break;

      case 8:
        PaymentTypeViewHolder paymentTypeViewHolder = (PaymentTypeViewHolder) first;
        PaymentType paymentType2 = (PaymentType) second;
        Function1<PaymentType, Unit> onPaymentTypeClick = paymentTypeViewHolder.onPaymentTypeClick;
        if (onPaymentTypeClick != null) {
          onPaymentTypeClick.invoke(paymentType2);
        }
        break;

      case 9:
        ProductViewHolder viewholder = (ProductViewHolder) first;
        ProductListItem listItem = (ProductListItem) second;
        Function1<ProductListItem, Unit> onItemClick = viewholder.onItemClick;
        if (onItemClick != null) {
          onItemClick.invoke(listItem);
        }
        break;

      // Every kind outside 0 to 9, negative ones included, lands here, so first must be a
      // CvvBottomSheet.
      default:
        CvvBottomSheet bs = (CvvBottomSheet) first;
        FragmentManager fragmentManager = (FragmentManager) second;
        // The new sheet takes the CVV sheet's payment groups and confirm callback, so choosing a
        // payment type reaches the same handler.
        PaymentTypeBottomSheet paymentsSheet = new PaymentTypeBottomSheet();
        paymentsSheet.groups = bs.paymentTypeGroups;
        paymentsSheet.fragmentManager = fragmentManager;
        paymentsSheet.onPaymentSelected = bs.onConfirm;
        paymentsSheet.show(fragmentManager, "Payments Bottom Sheet");
        // The CVV sheet is dismissed only after the payment sheet has been shown.
        bs.dismiss();
        break;
    }
  }
}
