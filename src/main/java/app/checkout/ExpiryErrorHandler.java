/*
 * Error callback for the card expiry field. When validation reports errors, the first error's
 * message is set on expiryLayout and the scroll view scrolls to that layout's top. An empty list
 * changes nothing, so any earlier error text stays where it is.
 */
package app.checkout;

import android.widget.EditText;

import java.util.List;

import app.validation.FieldError;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryErrorHandler extends Lambda implements Function2 {
    public final CheckoutFragment fragment;


    @Override
    public Object invoke(Object o, Object o2) {
        EditText view = (EditText) o;
        List errors = (List) o2;


        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");

        if (!errors.isEmpty()) {
            // CheckoutFragment is assignable to OnlinePaymentBottomSheet, and that is the type
            // getBinding() is called on here.
            OnlinePaymentBottomSheet fragment = this.fragment;

            fragment.getBinding().expiryLayout.setError(((FieldError) CollectionsKt.first(errors)).message);

            // Scrolling to the layout's top offset brings the flagged field into view.
            fragment.getBinding().scrollView.smoothScrollTo(0, fragment.getBinding().expiryLayout.getTop());
        }

        return Unit.INSTANCE;
    }


    public ExpiryErrorHandler(CheckoutFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
