package badge;

import android.content.Context;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/**
 * The number of items in the cart, drawn as a badge over the cart button. It is hidden while the
 * cart is empty.
 */
public final class CartBadgeDrawable {
    public final BadgeDrawable drawable;

    public CartBadgeDrawable(Context context) {
        this.drawable = BadgeDrawable.create(context);
        this.drawable.setVisible(false);
    }

    public void setCount(int count) {
        drawable.setNumber(count);
        drawable.setVisible(count > 0);
    }

    /**
     * Places the badge over the anchor's top end corner. The anchor's size is known only after
     * layout, so screens call this from a layout listener.
     */
    public void attachTo(View anchor) {
        BadgeUtils.attachBadgeDrawable(drawable, anchor);
    }
}
