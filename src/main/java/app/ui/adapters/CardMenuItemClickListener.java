/*
 * Handles clicks in a saved card's popup menu: a click on the remove entry passes the card's id to
 * onRemove and marks the click as handled.
 */
package app.ui.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.caltanor.core.model.PagarMeCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import caltanor.fgl.com.maerainha.R;

/**
 * Menu of a saved card row: the remove entry hands the card's id to onRemove.
 */
public final class CardMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PagarMeCard card;
    public final Function1<String, Unit> onRemove;

    public CardMenuItemClickListener(PagarMeCard card, Function1<String, Unit> onRemove) {
        this.card = card;
        this.onRemove = onRemove;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The item id is compared with R.string.remove, so this matches only a menu item that was
        // added with that same id.
        if (menuItem.getItemId() == R.string.remove) {
            this.onRemove.invoke(this.card.getId());
            return true;
        }
        // Any other item is left unhandled.
        return false;
    }
}
