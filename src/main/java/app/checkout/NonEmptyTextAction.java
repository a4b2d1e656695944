/*
 * Text-change callback for a ContactFormFragment. It records whether the secondary field is
 * non-empty, then asks the owner to recompute its submit state.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyTextAction extends Lambda implements Function1 {
    public final ContactFormFragment owner;

    public NonEmptyTextAction(ContactFormFragment contactFormFragment) {
        super(1);
        this.owner = contactFormFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any character counts, a single space included. The flag is set before updateSubmitState,
        // so that call sees the new value.
        this.owner.secondaryFieldFilled = it.length() > 0;
        this.owner.updateSubmitState();
        return Unit.INSTANCE;
    }
}
