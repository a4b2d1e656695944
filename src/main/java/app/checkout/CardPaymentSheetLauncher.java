/*
 * Zero-argument Kotlin function that, when invoked, chooses the next bottom sheet for the card
 * payment fragment held in host. With no card it opens OnlinePaymentBottomSheet, wired back to
 * host through OnlinePaymentCallback. With a card it opens InstallmentsBottomSheet when the
 * payment type has a non-empty installment list, and otherwise CvvBottomSheet when both group and
 * type are set. In the card path the card is then stored on the CurrentOrder singleton and host is
 * dismissed, whether or not a sheet was shown.
 */
package app.checkout;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CardPaymentSheetLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final CardPaymentFragment host;

    public CardPaymentSheetLauncher(CardPaymentFragment cardPaymentFragment) {
        // Arity 0 matches Function0; host is the only state, and its fields are read at invoke
        // time, not at construction.
        super(0);
        this.host = cardPaymentFragment;
    }

    @Override
    public Unit invoke() {
        androidx.fragment.app.FragmentManager fragmentManager;
        androidx.fragment.app.FragmentManager fragmentManager2;
        List<PaymentType.Installment> installmentList;
        List installmentList2;
        boolean hasInstallmentsDefault = true;
        CardPaymentFragment cardPaymentFragment = this.host;
        // In the no-card path host stays open and the order is not updated.
        if (cardPaymentFragment.card == null) {
            fragmentManager = cardPaymentFragment.fragmentManager;
            if (fragmentManager != null) {
                OnlinePaymentBottomSheet onlinePaymentBottomSheet = new OnlinePaymentBottomSheet();
                onlinePaymentBottomSheet.callback = new OnlinePaymentCallback(cardPaymentFragment);
                onlinePaymentBottomSheet.show(fragmentManager, "Create stone card bottom sheet");
            }
        } else {
            fragmentManager2 = cardPaymentFragment.fragmentManager;
            // A null fragment manager skips every sheet, but the card is still stored and host
            // dismissed below.
            if (fragmentManager2 != null) {
                PaymentType paymentType = cardPaymentFragment.paymentType;
                // True only when paymentType, its installment list and at least one entry all
                // exist; a type whose list is empty goes to the CVV path instead.
                boolean hasInstallments = (paymentType == null || (installmentList = paymentType.getInstallmentList()) == null || installmentList.isEmpty()) ? false : hasInstallmentsDefault;
                if (hasInstallments) {
                    InstallmentsBottomSheet installmentsBottomSheet = new InstallmentsBottomSheet();
                    PaymentType paymentType2 = cardPaymentFragment.paymentType;
                    List installments = (paymentType2 == null || (installmentList2 = paymentType2.getInstallmentList()) == null) ? EmptyList.INSTANCE : installmentList2;
                    installmentsBottomSheet.installments = installments;
                    installmentsBottomSheet.paymentTypeGroup = cardPaymentFragment.paymentGroup;
                    installmentsBottomSheet.paymentType = cardPaymentFragment.paymentType;
                    // Confirming in the installment sheet calls host's onConfirm, the same handler
                    // the CVV sheet receives.
                    installmentsBottomSheet.callback = cardPaymentFragment.onConfirm;
                    installmentsBottomSheet.onFinish = InstallmentCallbacks.DEFAULT;
                    installmentsBottomSheet.show(fragmentManager2, "Bottom sheet");
                } else {
                    PaymentTypeGroup paymentGroup = cardPaymentFragment.paymentGroup;
                    // Both group and type are required; if either is null no sheet opens.
                    if (!(paymentGroup == null || cardPaymentFragment.paymentType == null)) {
                        CvvBottomSheet cvvBottomSheet = new CvvBottomSheet();
                        cvvBottomSheet.fragmentManager = fragmentManager2;
                        cvvBottomSheet.card = cardPaymentFragment.card;
                        cvvBottomSheet.paymentTypeGroups = cardPaymentFragment.paymentGroups;
                        cvvBottomSheet.selectedGroup = paymentGroup;
                        cvvBottomSheet.selectedPaymentType = cardPaymentFragment.paymentType;
                        cvvBottomSheet.onConfirm = cardPaymentFragment.onConfirm;
                        cvvBottomSheet.show(fragmentManager2, "CVV BOTTOM SHEET");
                    }
                }
            }
            // Runs after any sheet is shown, so the chosen card is on the order before host is
            // dismissed.
            CurrentOrder.Companion.getInstance().setPagarMeCard(cardPaymentFragment.card);
            cardPaymentFragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
