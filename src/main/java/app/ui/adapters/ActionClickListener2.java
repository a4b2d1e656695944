/*
 * Routes clicks for three unrelated actions through one listener. The integer actionId picks the
 * branch in onClick and decides how the three untyped arguments are cast. Action 0 opens a card's
 * popup menu with a remove entry, and action 1 reports a mix click with a position. Any other
 * value opens the Pix payment sheet for an order. Callers must pass arguments whose types match
 * the action, or the casts in onClick throw ClassCastException.
 */
package app.ui.adapters;

import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.PixBottomSheet;
import app.ui.binding.ToolbarLayoutBinding;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.model.PixInfo;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Mix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

public final class ActionClickListener2 implements View.OnClickListener {
   /**
    * Only 0 and 1 have their own branches in onClick; every other value falls through to the Pix
    * sheet.
    */
   public final int actionId;
   /**
    * The meaning of the three arguments depends on actionId. For 0 they are holder, remove
    * callback and card; for 1 they are mix callback, mix and holder; otherwise they are order,
    * remaining time and activity.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   public ActionClickListener2(Object firstArg, Object secondArg, Object thirdArg, int actionId) {
      this.actionId = actionId;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final void onClick(View view) {
      int actionId = this.actionId;
      int defaultPosition = 0;
      Object thirdArg = this.thirdArg;
      Object secondArg = this.secondArg;
      Object firstArg = this.firstArg;
      switch (actionId) {
         case 0:
            {
               // card menu with a remove option
               PlainBindingViewHolder holder = (PlainBindingViewHolder) firstArg;
               Function1 onRemove = (Function1) secondArg;
               PagarMeCard card = (PagarMeCard) thirdArg;
               // Each checkNotNullParameter throws if its value is null, so a missing holder,
               // callback or card stops the click before the menu is built.
               Intrinsics.checkNotNullParameter(holder, "this$0");
               Intrinsics.checkNotNullParameter(onRemove, "$onRemove");
               Intrinsics.checkNotNullParameter(card, "$card");
               ToolbarLayoutBinding binding = holder.binding;
               PopupMenu menu = new PopupMenu(binding.getRootView().getContext(), (ImageButton) binding.menuButton);
               // The remove entry uses the remove string's id as its item id in the delete group.
               // The product_detail items are then inflated into the same menu, so the popup shows
               // both.
               menu.getMenu().add(R.id.group_delete, R.string.remove, 0, R.string.remove);
               MenuInflater menuInflater = menu.getMenuInflater();
               menu.setOnMenuItemClickListener(new CardMenuItemClickListener(card, onRemove));
               menuInflater.inflate(R.menu.product_detail, menu.getMenu());
               menu.show();
               return;
            }
         case 1:
            {
               // mix click; the position is only passed on when the mix has several products
               Function2 onMixClick = (Function2) firstArg;
               Mix mix = (Mix) secondArg;
               RecyclerView.ViewHolder holder = (MixViewHolder) thirdArg;
               int defaultType = MixViewHolder.DEFAULT_TYPE;
               Intrinsics.checkNotNullParameter(mix, "$mix");
               Intrinsics.checkNotNullParameter(holder, "this$0");
               // A null callback makes the click do nothing. For example, a mix with 3 products
               // passes the holder's adapter position, while a mix with 1 product passes 0.
               if (onMixClick != null) {
                  onMixClick.invoke(mix, mix.getProducts().size() > 1 ? holder.getBindingAdapterPosition() : defaultPosition);
               }
               return;
            }
         default:
            {
               // shows the Pix payment sheet of an order
               Order order = (Order) firstArg;
               Integer remainingTime = (Integer) secondArg;
               FragmentActivity activity = (OrderDetailActivity) thirdArg;
               int defaultType = OrderDetailActivity.DEFAULT_TYPE;
               Intrinsics.checkNotNullParameter(order, "$order");
               Intrinsics.checkNotNullParameter(activity, "this$0");
               PixBottomSheet sheet = new PixBottomSheet();
               PixInfo pixInfo = order.getPixInfo();
               // When the order has no Pix info, the expiry and QR code stay null; a null
               // remaining time becomes 0.
               sheet.expiresAt = pixInfo != null ? pixInfo.getExpiresAt() : null;
               PixInfo pixInfo1 = order.getPixInfo();
               sheet.pixQrCode = pixInfo1 != null ? pixInfo1.getPixQrCode() : null;
               sheet.expiresIn = remainingTime != null ? remainingTime.intValue() : 0.0;
               sheet.totalPrice = order.getTotalPrice();
               sheet.orderNumber = order.getNumber();
               sheet.show(activity.getSupportFragmentManager(), "Pix bottom sheet");
               return;
            }
      }
   }
}
