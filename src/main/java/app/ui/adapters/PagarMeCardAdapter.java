/*
 * Lists saved payment cards, showing the last four digits, credit or debit, a brand icon and a
 * menu button. onCreateViewHolder checks that the card row layout has every needed child and wraps
 * them in a holder. onBindViewHolder fills the views and wires the menu button to
 * ActionClickListener2 with action 0, which opens the remove menu for that card with onRemove. A
 * null list shows nothing.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.CardsActivity;
import com.caltanor.core.model.PagarMeCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

public final class PagarMeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public final List<PagarMeCard> cards;

   /**
    * Never called here; it goes with each card into the menu button's listener.
    */
   public final Function1<String, Unit> onRemove;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PlainBindingViewHolder viewHolder = (PlainBindingViewHolder)holder;
      // A null list or a null entry returns early and leaves the holder's views as they were.
      if (this.cards == null) {
         return;
      }

      final PagarMeCard card = this.cards.get(position);
      if (card == null) {
         return;
      }

      Function1<String, Unit> onRemove = this.onRemove;
      // Throws if the adapter was built with a null callback, so no row can be bound without one.
      Intrinsics.checkNotNullParameter(onRemove, "onRemove");
      ToolbarLayoutBinding binding = viewHolder.binding;
      TextView cardNumberText = binding.cardNumberText;
      String tag = CoreApplication.TAG;
      // The card_digits string formats the last four digits. Only the exact type "credit" gets the
      // credit label; any other value, null included, shows the debit label.
      cardNumberText.setText(CoreApplication.Companion.getContext().getString(R.string.card_digits, card.getLastFourDigits()));
      ((TextView) binding.descriptionText)
              .setText(Intrinsics.areEqual(card.getType(), "credit") ? "Cart\u00e3o de Cr\u00e9dito"
              : "Cart\u00e3o de D\u00e9bito");
      // The brand name maps to an icon by exact, case-sensitive match, so "visa" or an unknown
      // brand gets the no-brand icon. The brand must not be null, because a switch on a String
      // throws on null.
      String brand = card.getBrand();
      RequestManager requestManager;
      int brandIcon;
      switch (brand) {
         case "Maestro":
            {
               Context context = CoreApplication.Companion.getContext();
               requestManager = Glide.with(context);
               brandIcon = R.drawable.ic_card_brand_maestro;
               break;
            }
         case "Mastercard":
            {
               Context context = CoreApplication.Companion.getContext();
               requestManager = Glide.with(context);
               brandIcon = R.drawable.ic_card_brand_mastercard;
               break;
            }
         case "Elo":
            {
               Context context = CoreApplication.Companion.getContext();
               requestManager = Glide.with(context);
               brandIcon = R.drawable.ic_card_brand_elo;
               break;
            }
         case "Amex":
            {
               Context context = CoreApplication.Companion.getContext();
               requestManager = Glide.with(context);
               brandIcon = R.drawable.ic_card_brand_amex;
               break;
            }
         case "Visa":
            {
               Context context = CoreApplication.Companion.getContext();
               requestManager = Glide.with(context);
               brandIcon = R.drawable.ic_card_brand_visa;
               break;
            }
         default:
            {
               Context context = CoreApplication.Companion.getContext();
               requestManager = Glide.with(context);
               brandIcon = R.drawable.ic_card_no_brand;
               break;
            }
      }
      // Icons load through Glide with the context from CoreApplication. Action 0 makes the menu
      // listener cast its arguments as holder, remove callback and card, in that order.
      requestManager.load(brandIcon).into((ImageView) binding.paymentTypeImage);
      ((ImageButton) binding.menuButton).setOnClickListener(new ActionClickListener2(viewHolder, onRemove, card, 0));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = androidx.activity.result.d.d(parent, "parent", R.layout.card_list_item, parent, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // Set to each view's id just before its lookup, so on failure it names the first view that
      // was missing.
      int missingId = R.id.cardNumberValue;
      TextView cardNumberView = (TextView) ViewBindings.findChildViewById(view, R.id.cardNumberValue);
      if (cardNumberView != null) {
         missingId = R.id.descriptionTextView;
         TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionTextView);
         if (descriptionView != null) {
            missingId = R.id.menuImageButton;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.menuImageButton);
            if (menuButton != null) {
               missingId = R.id.paymentTypeImageView;
               ImageView paymentTypeView = (ImageView) ViewBindings.findChildViewById(view, R.id.paymentTypeImageView);
               if (paymentTypeView != null) {
                  // The layout root is passed twice, as the root and as the row container.
                  ToolbarLayoutBinding binding = new ToolbarLayoutBinding(layout, layout, cardNumberView, descriptionView, menuButton, paymentTypeView);
                  return new PlainBindingViewHolder(binding);
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int getItemCount() {
      // Zero rows when the list is null.
      return this.cards != null ? this.cards.size() : 0;
   }

   public PagarMeCardAdapter(ArrayList<PagarMeCard> fpCards, Function1<String, Unit> onRemove) {
      super();
      cards = fpCards;
      this.onRemove = onRemove;
   }
}
