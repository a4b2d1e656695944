/*
 * Commits a typed quantity on the product detail V2 screen when the keyboard's done action fires.
 * It resets the quantity field's background and takes the product on the current view-pager page.
 * It then parses the field text, sets that amount in the cart with a RefreshCartTask callback and
 * clears the field's focus. It always returns false, so the action is never reported as consumed.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.ProductDetailV2Binding;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import java.util.ArrayList;

import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final ProductDetailActivityV2 activity;

    public SearchSubmitListener(ProductDetailActivityV2 productDetailActivityV2) {
        this.activity = productDetailActivityV2;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int index = ProductDetailActivityV2.defaultIndex;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE; other actions fall through untouched.
        if (actionId == 6) {
            ProductDetailActivityV2 productDetailActivityV2 = this.activity;
            ProductDetailV2Binding activityProductDetailV2Binding = productDetailActivityV2.binding;
            if (activityProductDetailV2Binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(productDetailActivityV2, R.drawable.button_gray_outline);
            // The gray outline background is restored before the cart update.
            activityProductDetailV2Binding.quantityEditText.setBackground(drawable);
            ArrayList arrayList = this.activity.products;
            ProductDetailV2Binding activityProductDetailV2Binding2 = this.activity.binding;
            if (activityProductDetailV2Binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int currentItem = activityProductDetailV2Binding2.viewPager.getCurrentItem();
            // The pager's current page is used as the index into products, so pages must follow
            // that list's order; an index past its end throws IndexOutOfBoundsException.
            Product product = (Product)arrayList.get(currentItem);
            ProductDetailActivityV2 productDetailActivityV2_2 = this.activity;
            ProductDetailV2Binding activityProductDetailV2Binding3 = productDetailActivityV2_2.binding;
            if (activityProductDetailV2Binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // toIntOrNull gives 3 for "3" but null for "" or "abc", and a null is sent to the cart
            // as 0.
            Integer initialIntVal = kotlin.text.StringsKt.toIntOrNull(String.valueOf(activityProductDetailV2Binding3.quantityEditText.getText()));
            Cart.Companion.getInstance().changeProductAmount(product, initialIntVal != null ? initialIntVal.intValue() : 0, true, productDetailActivityV2_2, this.activity.orderOrigin, new ProductDetailActivityV2.RefreshCartTask(this.activity));
            activityProductDetailV2Binding = this.activity.binding;
            if (activityProductDetailV2Binding != null) {
                // Focus is cleared only after the cart call; binding is read again and must still
                // be set.
                activityProductDetailV2Binding.quantityEditText.clearFocus();
                return false;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return false;
    }
}
