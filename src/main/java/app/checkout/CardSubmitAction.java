/*
 * Runs when the card form is submitted. It copies the fragment's card and billing fields into a
 * CardInfo and stores that, with the payment type and group, in the CurrentOrder singleton. It
 * then either opens an installments sheet, or records a single parcel and calls the fragment's
 * callback, and finally dismisses the fragment.
 */
package app.checkout;

import kotlin.Unit;
import com.caltanor.core.model.CardInfo;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.List;

public final class CardSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CardFragment fragment;
    /**
     * When true, the security code and the expiration are left null in the CardInfo.
     */
    public final boolean saveCard;

    public CardSubmitAction(CardFragment cardFragment, boolean z10) {
        super(1);
        this.fragment = cardFragment;
        this.saveCard = z10;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((e5.c_2) obj, "it");
        CardFragment cardFragment = this.fragment;
        // Only the card number and the holder document are reduced to digits by
        // HtmlFormatter.digitsOnly. The other fields are stored as typed, and String.valueOf turns
        // a null text into the literal string null.
        CardInfo cardInfo = new CardInfo(network.HtmlFormatter.digitsOnly(String.valueOf(cardFragment.getBinding().cardNumberInput.getText())),
                this.saveCard ? null : String.valueOf(cardFragment.getBinding().securityCodeInput.getText()),
                String.valueOf(cardFragment.getBinding().holderNameInput.getText()),
                this.saveCard ? null : String.valueOf(cardFragment.getBinding().expirationInput.getText()),
                String.valueOf(cardFragment.getBinding().holderEmailInput.getText()),
                String.valueOf(cardFragment.getBinding().holderPhoneInput.getText()),
                network.HtmlFormatter.digitsOnly(String.valueOf(cardFragment.getBinding().holderDocumentInput.getText())),
                String.valueOf(cardFragment.getBinding().zipCodeInput.getText()),
                String.valueOf(cardFragment.getBinding().streetInput.getText()),
                String.valueOf(cardFragment.getBinding().houseNumberInput.getText()),
                String.valueOf(cardFragment.getBinding().complementInput.getText()),
                String.valueOf(cardFragment.getBinding().neighborhoodInput.getText()),
                String.valueOf(cardFragment.getBinding().cityInput.getText()),
                String.valueOf(cardFragment.getBinding().stateInput.getText()));
        CurrentOrder.Companion companion = CurrentOrder.Companion;
        companion.getInstance().setCardInfo(cardInfo);
        companion.getInstance().setPaymentType(cardFragment.paymentType);
        companion.getInstance().setPaymentTypeGroup(cardFragment.paymentTypeGroup);
        // Clears the separately stored card object, so the order carries only the CardInfo built
        // here.
        companion.getInstance().setPagarMeCard(null);
        List<PaymentType.Installment> list = cardFragment.installments;
        // A null installment list counts as zero, which takes the single-parcel branch.
        int size = list != null ? list.size() : 0;
        // Example: three installment options give a size of 3 and show the sheet. One option or
        // none sets the parcels to 1.
        if (size > 1) {
            PaymentTypeGroup paymentTypeGroup = cardFragment.paymentTypeGroup;
            if (paymentTypeGroup != null) {
                PaymentType paymentType = cardFragment.paymentType;
                if (paymentType != null) {
                    InstallmentsBottomSheet installmentsSheet = new InstallmentsBottomSheet();
                    installmentsSheet.installments = cardFragment.installments;
                    installmentsSheet.paymentTypeGroup = paymentTypeGroup;
                    installmentsSheet.paymentType = paymentType;
                    installmentsSheet.callback = cardFragment.callback;
                    installmentsSheet.onFinish = InstallmentsFinishAction.INSTANCE;
                    installmentsSheet.show(cardFragment.requireActivity().getSupportFragmentManager(), "Bottom sheet");
                }
            }
        } else {
            // The callback runs only when group, type and callback are all non-null. Otherwise the
            // one-parcel order is stored and nobody is notified.
            companion.getInstance().setNumberOfParcels(1);
            PaymentTypeGroup paymentTypeGroup2 = cardFragment.paymentTypeGroup;
            if (paymentTypeGroup2 != null) {
                PaymentType paymentType2 = cardFragment.paymentType;
                if (paymentType2 != null) {
                    kotlin.jvm.functions.Function2 function2 = cardFragment.callback;
                    if (function2 != null) {
                        function2.invoke(paymentTypeGroup2, paymentType2);
                    }
                }
            }
        }
        // Runs in both branches, including right after the sheet's show call, so the card fragment
        // always closes here.
        cardFragment.dismiss();
        return Unit.INSTANCE;
    }
}
