/*
 * Lists main menu entries as cards. onCreateViewHolder finds the four required children of each
 * card, wraps them with the card in a SchedulerFactory binding, and hands that binding to a
 * MainMenuViewHolder along with the click callback. onBindViewHolder fills a card from the
 * MainMenuItem at its position and attaches a ClickDispatcher that carries the holder and the
 * item.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.enums.MainMenuItem;

import java.util.List;

import app.auth.ui.ClickDispatcher;
import app.transport.scheduling.SchedulerFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import menu.MainMenuClickCallback;
import caltanor.fgl.com.maerainha.R;

public final class MainMenuAdapter extends RecyclerView.Adapter {
    public final List<MainMenuItem> menuItems;
    public final Function1<MainMenuItem, Unit> onMenuItemClick;

    public MainMenuAdapter(List mainMenuItems, MainMenuClickCallback onMenuItemClick) {
        this.menuItems = mainMenuItems;
        this.onMenuItemClick = onMenuItemClick;
    }

    @Override
    public final int getItemCount() {
        // menuItems must not be null, since size() is called on it directly.
        return this.menuItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.d.d(parent, "parent", R.layout.main_menu_recycler_item, parent, false);
        // missingId follows each lookup, so the exception below names the first required child
        // that is absent.
        int missingId = R.id.arrowImageView;
        ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.arrowImageView);
        if (arrowImageView != null) {
            missingId = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iconImageView);
            if (iconImageView != null) {
                missingId = R.id.subTitleTextView;
                TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.subTitleTextView);
                if (subTitleTextView != null) {
                    missingId = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.titleTextView);
                    if (titleTextView != null) {
                        // The row root is cast to CardView here, so the layout's root must be a
                        // CardView or this line throws ClassCastException.
                        SchedulerFactory itemBinding = new SchedulerFactory((CardView) itemView, arrowImageView,
                                iconImageView, subTitleTextView, titleTextView, 3);
                        return new MainMenuViewHolder(itemBinding, this.onMenuItemClick);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast assumes every holder comes from onCreateViewHolder, which only creates
        // MainMenuViewHolder.
        MainMenuViewHolder mainMenuViewHolder = (MainMenuViewHolder) holder;
        MainMenuItem item = this.menuItems.get(i);
        SchedulerFactory binding = mainMenuViewHolder.binding;
        TextView textView = (TextView) binding.metricsProvider;
        View cardView = (CardView) binding.executorProvider;
        // The display name and image are resolved through the card's own context; metricsProvider
        // receives the name, guardProvider the description and synchronizerProvider the image.
        Context context = cardView.getContext();
        textView.setText(item.getDisplayName(context));
        ((TextView) binding.guardProvider).setText(item.getDescriptionText());
        ImageView imageView = (ImageView) binding.synchronizerProvider;
        Context context2 = cardView.getContext();
        imageView.setImageDrawable(item.getImage(context2));
        // A new listener is set on each bind, so a reused card always reports the item now at its
        // position.
        cardView.setOnClickListener(new ClickDispatcher(3, mainMenuViewHolder, item));
    }
}
