package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of activity_cards: the saved cards screen (back button, card list, "new card"
 * button, tool bar). kind is the merged class's layout code and is not read.
 */
public final class ActivityCardsBinding {
    public final ConstraintLayout root;
    public final ImageButton backMainMenu;
    public final RecyclerView cardListRecyclerView;
    public final TextView newCardButton;
    public final AppBarLayout toolbarLayout;

    public ActivityCardsBinding(ConstraintLayout root, ImageButton backMainMenu, RecyclerView cardListRecyclerView, TextView newCardButton,
            AppBarLayout toolbarLayout, int kind) {
        this.root = root;
        this.backMainMenu = backMainMenu;
        this.cardListRecyclerView = cardListRecyclerView;
        this.newCardButton = newCardButton;
        this.toolbarLayout = toolbarLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
