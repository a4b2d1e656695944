/*
 * A stateless no-op callback; INSTANCE lets every disabled button share one object instead of each
 * creating its own.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click of a disabled "CONTINUAR" button: nothing happens.
 */
public final class ButtonContent extends Lambda<Unit> implements Function0<Unit> {
    public static final ButtonContent INSTANCE = new ButtonContent();

    public ButtonContent() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
