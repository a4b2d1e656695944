package callbacks;

import android.view.View;
import android.widget.EditText;

import com.caltanor.core.activities.CartActivity;

/**
 * On every layout of the cart list, puts the cursor of the amount field last bound (editText) at
 * the end of its text, so typing goes on after a redraw. Without such a field nothing happens.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CartActivity activity;
    public final int kind;

    public LayoutChangeListener(CartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        EditText editText = this.activity.editText;
        if (editText != null) {
            editText.setSelection(editText.length());
        }
    }
}
