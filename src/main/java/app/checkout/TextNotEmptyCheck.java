package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns true when the payment sheet's street input holds at least one character. Text made only
 * of spaces passes, and null text fails.
 */
public final class TextNotEmptyCheck extends Lambda implements Function0 {
    public final OnlinePaymentBottomSheet fragment;


    @Override
    public Object invoke() {
        CharSequence text = this.fragment.getBinding().streetInput.getText();
        return text != null && text.length() > 0;
    }

    public TextNotEmptyCheck(OnlinePaymentBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }
}
