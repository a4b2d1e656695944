/*
 * Click listener shared by two CustomerInfoDialog buttons, chosen by index. Each button runs the
 * dialog's matching callback when one is set, then always dismisses the dialog.
 */
package app.checkout;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    // 0: run the confirm callback, otherwise the cancel callback; both close the dialog
    public final int index;

    public final CustomerInfoDialog owner;

    public DismissClickListener(CustomerInfoDialog customerInfoDialog, int i) {
        this.index = i;
        this.owner = customerInfoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i2 = this.index;
        CustomerInfoDialog dialog = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0<Unit> aVar = dialog.onConfirm;
                if (aVar != null) {
                    // The callback runs before dismiss(). A missing callback still lets the dialog
                    // close.
                    aVar.invoke();
                }
                dialog.dismiss();
                return;
            // Every index other than 0 lands here, negatives included.
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0<Unit> aVar2 = dialog.onCancel;
                if (aVar2 != null) {
                    aVar2.invoke();
                }
                dialog.dismiss();
                return;
        }
    }
}
