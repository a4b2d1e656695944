/*
 * One-argument callback that rejects a null string, otherwise ignores the value, and asks its
 * BottomDialogFragment to reload.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadOnStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final BottomDialogFragment owner;

    public ReloadOnStringCallback(BottomDialogFragment bottomDialogFragment) {
        super(1);
        this.owner = bottomDialogFragment;
    }

    @Override
    public Unit invoke(String value) {
        Intrinsics.checkNotNullParameter(value, "it");
        int flags = BottomDialogFragment.DEFAULT_FLAGS;
        // Any non-null value, even an empty one, triggers the same reload.
        this.owner.reload();
        return Unit.INSTANCE;
    }
}
