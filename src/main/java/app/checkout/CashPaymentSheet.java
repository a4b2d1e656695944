/*
 * Cash payment bottom sheet. The view is inflated and wrapped in CashPaymentBinding in
 * onCreateView, and onViewCreated wires the listeners to that binding, so binding is only usable
 * after onCreateView. Ticking no-change disables the amount field. confirm checks the amount only
 * when the box is unticked; otherwise it goes straight to PaymentConfirmAction.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.crm.CurrencyTextWatcher;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import network.HtmlFormatter;
import payment.CashPaymentBinding;

/**
 * Cash on delivery: "no change needed", or the amount the change is for, which must be above zero
 * and not below the order total. Confirming (PaymentConfirmAction) stores the choice on the order
 * and hands it to onConfirm.
 */
public final class CashPaymentSheet extends BottomSheetDialogFragment {
    public CashPaymentBinding binding;
    public PaymentType selectedPaymentType;
    public PaymentTypeGroup selectedGroup;
    public Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> onConfirm;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cash_payment_bottom_sheet, container, false);
        // The cast means the layout's root must be a LinearLayout, or this throws
        // ClassCastException.
        this.binding = new CashPaymentBinding((LinearLayout) view, view.findViewById(R.id.noChangeCheckBox), view.findViewById(R.id.otherMoneyEditText),
                view.findViewById(R.id.cashConfirmButton), view.findViewById(R.id.cashCloseButton));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText amount = this.binding.otherMoneyEditText;
        amount.addTextChangedListener(new CurrencyTextWatcher(amount));
        CheckBox noChange = this.binding.noChangeCheckBox;
        // Only the enabled state follows the box. Text already typed stays, and it is ignored
        // while the box is ticked because confirm skips the check.
        noChange.setOnCheckedChangeListener((button, checked) -> amount.setEnabled(!checked));
        Button confirm = this.binding.confirmButton;
        confirm.setOnClickListener(v -> confirm());
        this.binding.closeButton.setOnClickListener(v -> dismiss());
    }

    /** Checks the change amount, then confirms. */
    public final void confirm() {
        if (!this.binding.noChangeCheckBox.isChecked()) {
            double cash = HtmlFormatter.parseCurrency(this.binding.otherMoneyEditText.getText().toString());
            // Zero or a negative amount is rejected first, with its own message, before any
            // comparison with the total.
            if (cash <= 0.0) {
                Toast.makeText(requireContext(), R.string.valorInvalido, Toast.LENGTH_LONG).show();
                return;
            }
            // An amount equal to the total passes: for a total of 50.00, typing 50.00 confirms,
            // while 49.99 shows the below-cart message.
            if (cash < CurrentOrder.Companion.getInstance().getTotalPrice()) {
                Toast.makeText(requireContext(), R.string.valorMenorCarrinho, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Reached when no change is needed or both checks passed; the sheet is not dismissed here.
        new PaymentConfirmAction(this).invoke();
    }
}
