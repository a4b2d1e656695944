/*
 * Layout-change listener that moves the cart screen's quantityEditText cursor to the end of its
 * text after each layout pass. For example, with text "12" the caret goes to position 2. A null
 * field is skipped.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;

import com.caltanor.core.activities.CartActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class CursorToEndListener implements View.OnLayoutChangeListener {

    public final CartActivityV2 activity;

    public CursorToEndListener(CartActivityV2 cartActivityV2) {
        this.activity = cartActivityV2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i10, int i11, int i12, int i13, int i14, int i15, int i16) {
        int i17 = CartActivityV2.$stable;
        CartActivityV2 cartActivityV2 = this.activity;
        Intrinsics.checkNotNullParameter(cartActivityV2, "this$0");
        EditText editText = cartActivityV2.quantityEditText;
        if (editText != null) {
            editText.setSelection(editText.length());
        }
    }
}
