/*
 * Value that pairs a payment type with the title shown for it. Equality and hashing both go
 * through the two fields, null-safely, so equal items always hash alike.
 */
package app.ui.adapters;

import com.caltanor.core.model.PaymentType;

import java.util.Objects;

public final class PaymentTypeItem {

    public final PaymentType paymentType;
    public final String title;

    public PaymentTypeItem(PaymentType paymentType, String title)
    {
        this.paymentType = paymentType;
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PaymentTypeItem))
            return false;
        PaymentTypeItem other2 = (PaymentTypeItem) other;
        if (!Objects.equals(this.paymentType, other2.paymentType))
            return false;
        return Objects.equals(this.title, other2.title);
    }
    public int hashCode() {
        int i;
        PaymentType paymentType = this.paymentType;
        if (paymentType != null) {
            i = paymentType.hashCode();
        }
        else
        {
            i = 0;
        }
        // The result is 31 * hash(paymentType) + hash(title), with a null field counting as 0;
        // e.g. a null type with a non-null title hashes to the title's hash alone.
        i *= 31;
        String str = this.title;
        if (str != null) {
            return i + str.hashCode();
        }
        return i;
    }
    public String toString() {
        return "PaymentTypeItem(paymentType=" + this.paymentType + ", title=" + this.title + ')';
    }
}
