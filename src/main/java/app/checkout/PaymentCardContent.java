/*
 * Compose content lambda for the online payment sheet. It draws an enabled LatoButton whose body
 * is a PaymentCardBody for the owning sheet.
 */
package app.checkout;

import kotlin.Unit;
import app.compose.buttons.LatoButtonKt;

public final class PaymentCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final OnlinePaymentBottomSheet owner;

    public PaymentCardContent(OnlinePaymentBottomSheet onlinePaymentBottomSheet) {
        super(2);
        this.owner = onlinePaymentBottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // This is the usual Compose skip check. When the change flags show nothing new and the
        // composer is skipping, the group is skipped instead of redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LatoButtonKt.LatoButton(true, null, null, y.n0_2.b(), 0L, new PaymentCardBody(this.owner), runtime.UiComposer.of(composer), 3078, 22);
        }
        return Unit.INSTANCE;
    }
}
