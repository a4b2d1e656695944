/*
 * Mirrors a Boolean choice onto two mutually exclusive checkboxes and their containers in the
 * activity's checkout binding. True checks thirdCheckBox, clears secondCheckBox, gives
 * fourthContainer button_outline and firstContainer button_gray_outline; false does the reverse. A
 * null value leaves the form untouched.
 */
package orderfinish.callbacks;

import android.view.View;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import app.ui.binding.CheckoutFormBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentOptionToggleHandler extends Lambda implements Function1 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The value arrives untyped and may be null; null is skipped rather than treated as false.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            LandeTiaActivity landeTiaActivity = this.activity;
            View view;
            if (booleanValue) {
                // binding is a late-initialized property: while it is still null, Kotlin's
                // uninitialized-property exception is thrown, so this handler must only run after
                // the activity has set its binding. The check repeats before each access because
                // the field is read again every time.
                CheckoutFormBinding2 checkoutFormBinding = landeTiaActivity.binding;
                if (checkoutFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutFormBinding.thirdCheckBox.setChecked(true);
                CheckoutFormBinding2 checkoutFormBinding2 = landeTiaActivity.binding;
                if (checkoutFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutFormBinding2.secondCheckBox.setChecked(false);
                CheckoutFormBinding2 checkoutFormBinding3 = landeTiaActivity.binding;
                if (checkoutFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutFormBinding3.fourthContainer.setBackgroundResource(caltanor.fgl.com.maerainha.R.drawable.button_outline);
                CheckoutFormBinding2 checkoutFormBinding4 = landeTiaActivity.binding;
                if (checkoutFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each branch picks the container to turn gray and styles it once after the if, so
                // one container ends up with button_outline and the other with
                // button_gray_outline.
                view = checkoutFormBinding4.firstContainer;
            } else {
                CheckoutFormBinding2 checkoutFormBinding5 = landeTiaActivity.binding;
                if (checkoutFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutFormBinding5.thirdCheckBox.setChecked(false);
                CheckoutFormBinding2 checkoutFormBinding6 = landeTiaActivity.binding;
                if (checkoutFormBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutFormBinding6.secondCheckBox.setChecked(true);
                CheckoutFormBinding2 checkoutFormBinding7 = landeTiaActivity.binding;
                if (checkoutFormBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkoutFormBinding7.firstContainer.setBackgroundResource(caltanor.fgl.com.maerainha.R.drawable.button_outline);
                CheckoutFormBinding2 checkoutFormBinding8 = landeTiaActivity.binding;
                if (checkoutFormBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                view = checkoutFormBinding8.fourthContainer;
            }
            // Applied last, after the other container's background, whichever branch ran.
            view.setBackgroundResource(caltanor.fgl.com.maerainha.R.drawable.button_gray_outline);
        }
        return Unit.INSTANCE;
    }

    public PaymentOptionToggleHandler(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }
}
