/*
 * Routes a payment choice through the payment sheets. groupChosen is the entry point from the
 * group sheet: it reads the chosen group, then either forwards its single type or opens a
 * PaymentTypeSheet, and finally closes the group sheet. typeChosen is shared by that path and by
 * PaymentTypeContent. The fragment manager, groups list and onSelected callback are copied from
 * sheet to sheet, so the last step can still report the choice.
 */
package app.checkout;

import androidx.fragment.app.FragmentManager;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The steps after a payment group is picked in the payment sheets. A group with one payment type
 * goes on with it; one with several offers them (PaymentTypeSheet). Cash asks about change
 * (CashPaymentSheet), a card paid online asks for the card (CardPaymentFragment), and any other
 * type is chosen as it is (onSelected).
 */
public final class PaymentTypeFlow {
    private PaymentTypeFlow() {
    }

    public static void groupChosen(PaymentTypeBottomSheet sheet) {
        PaymentTypeGroup group = sheet.selectedGroup;
        // With no group picked yet, the group sheet stays open.
        if (group == null) {
            return;
        }
        // A manager set by the caller wins; otherwise the sheet's parent manager is used.
        FragmentManager fragmentManager = sheet.fragmentManager != null ? sheet.fragmentManager : sheet.getParentFragmentManager();
        List<PaymentType> types = group.getPaymentTypes();
        if (types != null && types.size() == 1) {
            typeChosen(fragmentManager, sheet.groups, group, types.get(0), sheet.onPaymentSelected);
        } else if (types != null && !types.isEmpty()) {
            PaymentTypeSheet typeSheet = new PaymentTypeSheet();
            typeSheet.group = group;
            typeSheet.groups = sheet.groups;
            typeSheet.onSelected = sheet.onPaymentSelected;
            typeSheet.fragmentManager = fragmentManager;
            // show commits a fragment transaction, which throws after the state is saved, so in
            // that case the type sheet is skipped.
            if (!fragmentManager.isStateSaved()) {
                typeSheet.show(fragmentManager, "Payment types bottom sheet");
            }
        }
        sheet.dismiss();
    }

    public static void typeChosen(FragmentManager fragmentManager, List<PaymentTypeGroup> groups, PaymentTypeGroup group, PaymentType type,
            Function2<? super PaymentTypeGroup, ? super PaymentType, kotlin.Unit> onSelected) {
        if ("cash".equals(type.getCompany())) {
            CashPaymentSheet cashSheet = new CashPaymentSheet();
            cashSheet.selectedGroup = group;
            cashSheet.selectedPaymentType = type;
            cashSheet.onConfirm = onSelected;
            if (!fragmentManager.isStateSaved()) {
                cashSheet.show(fragmentManager, "Cash bottom sheet");
            }
        } else if (type.isOnlinePayment() && !type.isPix() && !"picpay".equals(type.getCompany())) {
            CardPaymentFragment cardSheet = new CardPaymentFragment();
            cardSheet.paymentGroup = group;
            cardSheet.paymentGroups = groups;
            cardSheet.paymentType = type;
            cardSheet.onConfirm = onSelected;
            cardSheet.fragmentManager = fragmentManager;
            if (!fragmentManager.isStateSaved()) {
                cardSheet.show(fragmentManager, "Card payment bottom sheet");
            }
        } else if (onSelected != null) {
            onSelected.invoke(group, type);
        }
    }
}
