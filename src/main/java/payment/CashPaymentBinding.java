package payment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * View binding of cash_payment_bottom_sheet: the "no change needed" check box, the amount the
 * change is for, and the confirm and close buttons.
 */
public final class CashPaymentBinding {
    public final LinearLayout root;
    public final CheckBox noChangeCheckBox;
    public final EditText otherMoneyEditText;
    public final Button confirmButton;
    public final Button closeButton;

    public CashPaymentBinding(LinearLayout root, CheckBox noChangeCheckBox, EditText otherMoneyEditText, Button confirmButton, Button closeButton) {
        this.root = root;
        this.noChangeCheckBox = noChangeCheckBox;
        this.otherMoneyEditText = otherMoneyEditText;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }
}
