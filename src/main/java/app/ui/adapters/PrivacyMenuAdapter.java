/*
 * Shows privacy menu items as card rows with an icon and a title, both taken from the item using
 * the card's context. Each holder is built with onItemClick, and each bind attaches a click
 * listener to the card that receives the holder and the item.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.caltanor.core.enums.PrivacyMenuItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import caltanor.fgl.com.maerainha.R;

public final class PrivacyMenuAdapter extends RecyclerView.Adapter<PrivacyMenuViewHolder> {
    public final List<PrivacyMenuItem> items;
    public final Function1<PrivacyMenuItem, Unit> onItemClick;

    public PrivacyMenuAdapter(List mainMenuItems, Function1 function1) {
        this.items = mainMenuItems;
        this.onItemClick = function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final PrivacyMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = androidx.activity.result.d.d(viewGroup, "parent", R.layout.privacy_menu_recycler_item, viewGroup, false);
        // Starts as the icon's ID and changes to the title's ID only when the icon exists but the
        // title is missing, so the exception names the view that was not found.
        int i2 = R.id.iconImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconImageView);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTextView);
            if (textView != null) {
                return new PrivacyMenuViewHolder(new com.facebook.j0_2((CardView) inflate, imageView, textView, 6), this.onItemClick);
            }
            i2 = R.id.titleTextView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(PrivacyMenuViewHolder privacyMenuViewHolder, int i) {
        PrivacyMenuViewHolder privacyMenuViewHolder2 = privacyMenuViewHolder;
        PrivacyMenuItem privacyMenuItem = this.items.get(i);
        com.facebook.j0_2 binding = privacyMenuViewHolder2.binding;
        TextView textView = (TextView) binding.d_3;
        CardView cardView = (CardView) binding.b;
        Context context = cardView.getContext();
        // Both the display name and the image are resolved with the card's own context.
        textView.setText(privacyMenuItem.getDisplayName(context));
        ((ImageView) binding.c).setImageDrawable(privacyMenuItem.getImage(cardView.getContext()));
        // A new listener is set on every bind and replaces the earlier one, so a recycled card
        // carries the item at its current position.
        cardView.setOnClickListener(new ActionClickListener(6, privacyMenuViewHolder2, privacyMenuItem));
    }
}
