/*
 * Handles the keyboard action for two different text fields, chosen by kind. With 0 the target is
 * treated as a SearchFieldController and submitted; with any other value it is treated as a
 * ProductDetailActivity, and the typed quantity is applied to the product on the current pager
 * page. The return value tells the TextView whether the action was consumed: the search branch
 * consumes Enter and done, and the product branch never consumes anything.
 */
package app.ui.text;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.ActivityMarketInfoBinding;

import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.ui.ClearFocusEditText;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * 0 selects the search branch and every other value selects the product-amount branch. The
     * target must have the matching type, or the cast throws ClassCastException.
     */
    public final int kind;

    public final Object target;


    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchFieldController searchFieldController = (SearchFieldController) target;
                // Submits on Enter key release (key code 66, action up) or on the IME "done" action (6)
                if (keyEvent != null && keyEvent.getKeyCode() == 66) {
                    // The key-down half of Enter is consumed without submitting, so one press
                    // submits only once, on release.
                    if (keyEvent.getAction() != 1) {
                        return true;
                    }
                } else if (actionId != 6) {
                    // Any other key or action is left to the TextView's default handling.
                    return false;
                }
                searchFieldController.submit();
                break;
            default:
                ProductDetailActivity activity = (ProductDetailActivity) target;
                int defaultIndex = ProductDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the done action (6) updates the cart; every other action falls straight
                // through to return false.
                if (actionId == 6) {
                    // binding is read again before each use, and each read throws
                    // UninitializedPropertyAccessException if the binding was never assigned.
                    ActivityMarketInfoBinding activityMarketInfoBinding = activity.binding;
                    if (activityMarketInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ClearFocusEditText) activityMarketInfoBinding.amountInput).setBackground(ContextCompat.getDrawable(activity, R.drawable.button_gray_outline));
                    ArrayList<Product> arrayList = activity.products;
                    ActivityMarketInfoBinding activityMarketInfoBinding2 = activity.binding;
                    if (activityMarketInfoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The product is picked by the pager's current page index, so products must
                    // line up with the pager pages. An index past the end of the list throws
                    // IndexOutOfBoundsException.
                    Product product = arrayList.get(activityMarketInfoBinding2.pager.getCurrentItem());
                    ActivityMarketInfoBinding activityMarketInfoBinding3 = activity.binding;
                    if (activityMarketInfoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Text that is empty, non-numeric or outside the int range parses to null and
                    // is sent as 0. For example, "3" sends 3, while "" or "x" sends 0.
                    Integer amount = StringsKt.toIntOrNull(String.valueOf(((ClearFocusEditText) activityMarketInfoBinding3.amountInput).getText()));
                    // Goes through the shared Cart instance and passes a RefreshCartSummaryAction
                    // bound to this activity; the true flag and the origin are forwarded as given.
                    Cart.Companion.getInstance().changeProductAmount(product, amount != null ? amount.intValue() : 0, true, activity, activity.getOrigin(), new ProductDetailActivity.RefreshCartSummaryAction(activity));
                    ActivityMarketInfoBinding activityMarketInfoBinding4 = activity.binding;
                    if (activityMarketInfoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ClearFocusEditText) activityMarketInfoBinding4.amountInput).clearFocus();
                }
                // Returning false even after handling done lets the TextView still apply its
                // default action.
                return false;
        }
        // Reached only from the search branch, after submit.
        return true;
    }
}
