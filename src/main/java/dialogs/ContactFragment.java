package dialogs;

import android.os.Bundle;

import app.checkout.BottomDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delivery address sheet (BottomDialogFragment) as the checkout details screen's "add
 * delivery information" opens it: onRefresh runs when it closes; onEnable asks for the customer's
 * data again.
 */
public final class ContactFragment extends BottomDialogFragment {
    public Function0<Unit> onRefresh;
    public Function0<Unit> onEnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onDismiss = this.onRefresh;
    }
}
