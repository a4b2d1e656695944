/*
 * Error callback for the street field. When the error list is non-empty, the first error's message
 * goes on streetLayout and the scroll view moves to that layout. An empty list leaves the layout
 * untouched, so an earlier message is not cleared here.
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

public final class FieldErrorHandler extends Lambda implements Function2 {
    public final CheckoutFragment fragment;


    @Override
    public Object invoke(Object o, Object o2) {
        EditText view = (EditText) o;
        List errors = (List) o2;

        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");

        if (!errors.isEmpty()) {
            // The CheckoutFragment is used through its OnlinePaymentBottomSheet type to reach
            // getBinding().
            OnlinePaymentBottomSheet fragment = this.fragment;
            fragment.getBinding().streetLayout.setError(((FieldError) CollectionsKt.first(errors)).message);

            // The scroll target is streetLayout's top, so the field with the error comes into
            // view.
            fragment.getBinding().scrollView.smoothScrollTo(0, fragment.getBinding().streetLayout.getTop());
        }

        return Unit.INSTANCE;
    }


    public FieldErrorHandler(CheckoutFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
