/*
 * Shows saved payment cards in a RecyclerView, followed by one trailing "add new card" row, and
 * marks the row that matches selectedCard. getItemCount reports the card count plus one.
 * getItemViewType gives the last position addCardViewType and every other position cardViewType.
 * onCreateViewHolder turns cardViewType into a PagarMeCardViewHolder and any other code into a
 * CardViewHolder, and onBindViewHolder chooses its branch from the holder class, so these three
 * methods must agree on which position is the extra row. Card rows report taps through
 * ClickHandler type 4, which passes the card to the onCardClick function given at construction.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PagarMeCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import app.checkout.CardSelectionListener;
import app.bindings.CardItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.ViewClickHandler;

import caltanor.fgl.com.maerainha.R;

public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cards in display order; may be null, in which case the list shows only the add-card row.
     */
    public final List<PagarMeCard> cards;
    /**
     * Read on each bind, so a new value appears only on rows bound afterwards; null marks the
     * add-card row as the chosen one.
     */
    public PagarMeCard selectedCard;
    /**
     * Handed to every holder this adapter creates; card row holders call it with the tapped card.
     */
    public final Function1<PagarMeCard, Unit> onCardClick;
    /**
     * View type codes; only cardViewType is tested in onCreateViewHolder, so any other code yields
     * the add-card holder.
     */
    public final int cardViewType = 1;
    public final int addCardViewType = 2;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Placeholder icon used both for the add-card row and for cards whose brand has no icon of
        // its own.
        Integer noBrandIcon = R.drawable.ic_card_no_brand;
        int selectedBackground = R.drawable.button_outline;
        boolean z = true;
        // CardViewHolder rows are only created for the last position, so this branch draws the
        // add-card row and does not use i.
        if (viewHolder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
            PagarMeCard pagarMeCard = this.selectedCard;
            CardItemBinding cardItemBinding = cardViewHolder.binding;
            TextView descriptionTextView = (TextView) cardItemBinding.descriptionTextView;
            Intrinsics.checkNotNullExpressionValue(descriptionTextView, "viewBinding.descriptionTextView");
            // The add-card row has no subtitle and no brand icon; only the placeholder image is
            // visible.
            descriptionTextView.setVisibility(8);
            TextView textView = (TextView) cardItemBinding.titleTextView;
            textView.setText("Adicionar novo cartão");
            textView.setTypeface(Typeface.DEFAULT);
            ImageView imageView = (ImageView) cardItemBinding.noCardImageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.noCardImageView");
            imageView.setVisibility(0);
            ImageView imageView2 = (ImageView) cardItemBinding.paymentTypeImageView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.paymentTypeImageView");
            imageView2.setVisibility(8);
            String str = CoreApplication.currentTag;
            Context context = CoreApplication.ServiceLocator.getContext();
            com.bumptech.glide.Glide.with(context).load(noBrandIcon).into(imageView);
            View container = (ConstraintLayout) cardItemBinding.container;
            container.setOnClickListener(new ViewClickHandler(cardViewHolder, 5));
            CheckBox checkBox = (CheckBox) cardItemBinding.checkBox;
            // Checked exactly when no card is selected, so a null selectedCard highlights this
            // row.
            checkBox.setChecked(pagarMeCard != null ? false : z);
            // Background follows the check state: button_outline when checked, button_gray_outline
            // otherwise; card rows below use the same rule.
            container.setBackgroundResource(!checkBox.isChecked() ? R.drawable.button_gray_outline : selectedBackground);
        } else if (viewHolder instanceof PagarMeCardViewHolder) {
            // For a card row, i indexes cards directly because the add-card row comes after all
            // cards; with 3 cards, positions 0 to 2 land here and position 3 goes to the branch
            // above.
            List<PagarMeCard> list = this.cards;
            if (list != null) {
                PagarMeCard pagarMeCard2 = list.get(i);
                if (pagarMeCard2 != null) {
                    PagarMeCardViewHolder pagarMeCardViewHolder = (PagarMeCardViewHolder) viewHolder;
                    PagarMeCard pagarMeCard3 = this.selectedCard;
                    CardItemBinding cardItemBinding2 = pagarMeCardViewHolder.binding;
                    TextView titleTextView = (TextView) cardItemBinding2.titleTextView;
                    String str2 = CoreApplication.currentTag;
                    // The title fills card_digits with the last four digits; the subtitle below
                    // says credit only when getType() equals "credit", and debit for any other
                    // value, null included.
                    titleTextView.setText(CoreApplication.ServiceLocator.getContext().getString(R.string.card_digits, pagarMeCard2.getLastFourDigits()));
                    ((TextView) cardItemBinding2.descriptionTextView).setText(Intrinsics.areEqual(pagarMeCard2.getType(), "credit") ? "Cartão de Crédito" : "Cartão de Débito");
                    String brand = pagarMeCard2.getBrand();
                    // 0 means the brand has no dedicated icon
                    int brandIcon = 0;
                    // Each case checks the hash first and then equals() confirms the exact name,
                    // since different strings can share a hash; matching is case-sensitive, so
                    // "VISA" keeps 0 and gets the placeholder.
                    switch (brand.hashCode()) {
                        case -1802816241:
                            if (brand.equals("Maestro")) {
                                brandIcon = R.drawable.ic_card_brand_maestro;
                            }
                            break;
                        case -45252462:
                            if (brand.equals("Mastercard")) {
                                brandIcon = R.drawable.ic_card_brand_mastercard;
                            }
                            break;
                        case 69768:
                            if (brand.equals("Elo")) {
                                brandIcon = R.drawable.ic_card_brand_elo;
                            }
                            break;
                        case 2044415:
                            if (brand.equals("Amex")) {
                                brandIcon = R.drawable.ic_card_brand_amex;
                            }
                            break;
                        case 2666593:
                            if (brand.equals("Visa")) {
                                brandIcon = R.drawable.ic_card_brand_visa;
                            }
                            break;
                        default:
                            break;
                    }
                    ImageView target = (ImageView) cardItemBinding2.paymentTypeImageView;
                    com.bumptech.glide.RequestBuilder<Drawable> request;
                    // A known brand shows its icon in paymentTypeImageView; otherwise the
                    // placeholder goes into noCardImageView, which is why target is reassigned
                    // before the shared into() call.
                    if (brandIcon != 0) {
                        ((ImageView) cardItemBinding2.noCardImageView).setVisibility(8);
                        target.setVisibility(0);
                        Context context2 = CoreApplication.ServiceLocator.getContext();
                        request = com.bumptech.glide.Glide.with(context2).load(brandIcon);
                    } else {
                        ImageView imageView3 = (ImageView) cardItemBinding2.noCardImageView;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "viewBinding.noCardImageView");
                        imageView3.setVisibility(0);
                        Intrinsics.checkNotNullExpressionValue(target, "viewBinding.paymentTypeImageView");
                        target.setVisibility(8);
                        Context context3 = CoreApplication.ServiceLocator.getContext();
                        request = com.bumptech.glide.Glide.with(context3).load(noBrandIcon);
                        target = imageView3;
                    }
                    request.into(target);
                    View container2 = (ConstraintLayout) cardItemBinding2.container;
                    // ClickHandler type 4 passes this card to the holder's onCardClick.
                    container2.setOnClickListener(new ClickHandler(4, pagarMeCardViewHolder, pagarMeCard2));
                    CheckBox checkBox2 = (CheckBox) cardItemBinding2.checkBox;
                    // Selection is matched by id rather than by object identity, so a different
                    // PagarMeCard instance with the same id still shows as checked; with no
                    // selection, the id is compared with null.
                    checkBox2.setChecked(Intrinsics.areEqual(pagarMeCard2.getId(), pagarMeCard3 != null ? pagarMeCard3.getId() : null));
                    container2.setBackgroundResource(!checkBox2.isChecked() ? R.drawable.button_gray_outline : selectedBackground);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both row kinds inflate the same CardItemBinding layout; only the holder class differs,
        // and that class steers onBindViewHolder.
        if (i == this.cardViewType) {
            CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new PagarMeCardViewHolder(binding, this.onCardClick);
        }
        CardItemBinding binding2 = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CardViewHolder(binding2, this.onCardClick);
    }

    @Override
    public final int getItemCount() {
        // One row is always added for the add-card entry, so a null or empty list still yields 1.
        int i;
        List<PagarMeCard> list = this.cards;
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        return i + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // The last position, where i + 1 equals the count, is the add-card row; with 2 cards,
        // position 2 gets addCardViewType and positions 0 and 1 get cardViewType.
        if (i + 1 == getItemCount()) {
            return this.addCardViewType;
        }
        return this.cardViewType;
    }

    /**
     * The list may be null; the listener is stored as the click function, so CardSelectionListener
     * serves as a Function1 over PagarMeCard.
     */
    public CardListAdapter(ArrayList arrayList, PagarMeCard pagarMeCard, CardSelectionListener cardSelectionListener) {
        this.cards = arrayList;
        this.selectedCard = pagarMeCard;
        this.onCardClick = cardSelectionListener;
    }
}
