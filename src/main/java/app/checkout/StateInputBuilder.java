/*
 * Configures an input object for the state field: it sets "Digite seu estado" on field b of the
 * object returned by f, and passes the same text with a CityNotBlankPredicate to its e method. It
 * also sets its field e to a StateInputAction; each of these is built around the owning dialog.
 */
package app.checkout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateInputBuilder extends Lambda implements Function1 {
    public final BottomDialogFragment owner;

    @Override
    public final Object invoke(Object o) {
        d5.a input = (d5.a) o;
        input.f().b = "Digite seu estado";
        input.e("Digite seu estado", new CityNotBlankPredicate(owner));
        input.e = new StateInputAction(owner);
        return kotlin.Unit.INSTANCE;
    }

    public StateInputBuilder(BottomDialogFragment owner) {
        super(1);
        this.owner = owner;
    }
}
