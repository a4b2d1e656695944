/*
 * Confirm action of the cash payment sheet: it copies the sheet's selected payment type and group
 * onto the current order, records the cash amount, reports the choice through onConfirm and closes
 * the sheet.
 */
package app.checkout;

import android.widget.CheckBox;
import android.widget.EditText;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.singletons.CurrentOrder;
import network.HtmlFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payment.CashPaymentBinding;

public final class PaymentConfirmAction extends Lambda implements Function0 {
    public final CashPaymentSheet owner;

    @Override
    public final Object invoke() {
        // Both values are stored even when null, before any of the checks below.
        CurrentOrder.Companion.getInstance().setPaymentType(this.owner.selectedPaymentType);
        CurrentOrder.Companion.getInstance().setPaymentTypeGroup(this.owner.selectedGroup);
        CashPaymentBinding binding = this.owner.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // No change is needed when the checkbox is ticked
        double cash;
        if (!((CheckBox) binding.noChangeCheckBox).isChecked()) {
            binding = this.owner.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Otherwise the other-money field is parsed as a currency amount and becomes the cash
            // value.
            cash = HtmlFormatter.parseCurrency(((EditText) binding.otherMoneyEditText).getText().toString());
        } else {
            cash = 0.0;
        }

        CurrentOrder.Companion.getInstance().setCash(cash);
        PaymentTypeGroup group = this.owner.selectedGroup;
        // onConfirm fires only when the group, the payment type and the callback are all non-null;
        // the order fields above are set regardless.
        if (group != null) {
            PaymentType paymentType = this.owner.selectedPaymentType;
            if (paymentType != null) {
                kotlin.jvm.functions.Function2 onConfirm = this.owner.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke(group, paymentType);
                }
            }
        }

        // The sheet closes in every path that does not throw.
        this.owner.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public PaymentConfirmAction(CashPaymentSheet owner) {
        super(0);
        this.owner = owner;
    }
}
