/*
 * Draws the CVV sheet's confirm button in compose. The click writes the sheet's saved card, the
 * typed CVV, the payment type and the group onto the shared CurrentOrder, then hands the choice to
 * onConfirm and closes the sheet.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import com.caltanor.core.singletons.CurrentOrder;

import app.compose.buttons.ViewButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content of the CVV sheet once a CVV is typed: "CONFIRMAR" puts the saved card, its CVV
 * and the payment type on the order and hands the choice to onConfirm.
 */
public final class SearchResultsContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final CvvBottomSheet fragment;

    public SearchResultsContent(CvvBottomSheet fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Skips the group when the change bits show nothing changed and the composer allows
        // skipping. For example, changed 2 gives 2 & 11 = 2, so the button is left as it is.
        // Changed 3 gives 3, so the button is drawn again.
        if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ViewButtons.button(composer, "CONFIRMAR", true, new Confirm(this.fragment));
        }
        return Unit.INSTANCE;
    }

    public static final class Confirm extends Lambda<Unit> implements Function0<Unit> {
        public final CvvBottomSheet fragment;

        public Confirm(CvvBottomSheet fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Unit invoke() {
            CvvBottomSheet sheet = this.fragment;
            CurrentOrder order = CurrentOrder.Companion.getInstance();
            order.setPagarMeCard(sheet.card);
            order.setPagarMeCardCvv(sheet.binding.cvvEditText.getText().toString());
            // Clears any card info, so the saved card and its CVV are the only card data on the
            // order.
            order.setCardInfo(null);
            order.setPaymentType(sheet.selectedPaymentType);
            order.setPaymentTypeGroup(sheet.selectedGroup);
            // onConfirm runs only when it, the group and the type are all set. The order fields
            // above are still written, and the sheet still closes, when they are not.
            if (sheet.onConfirm != null && sheet.selectedGroup != null && sheet.selectedPaymentType != null) {
                sheet.onConfirm.invoke(sheet.selectedGroup, sheet.selectedPaymentType);
            }
            sheet.dismiss();
            return Unit.INSTANCE;
        }
    }
}
