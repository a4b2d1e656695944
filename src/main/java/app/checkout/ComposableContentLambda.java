/*
 * Composable content that draws one LatoButton wired to EmptyAction.instance, and skips itself
 * when recomposition reports no change.
 */
package app.checkout;

import app.compose.buttons.LatoButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableContentLambda extends Lambda implements Function2 {
    public static final ComposableContentLambda INSTANCE = new ComposableContentLambda();

    public ComposableContentLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // The masked bits of the changed flags equal 2 only when nothing relevant changed; in that
        // case, with a skipping composer, the existing group is kept instead of being redrawn.
        if((((Number)p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LatoButtonKt.LatoButton(false, null, null, y.n0_2.b(), 0L, EmptyAction.instance, runtime.UiComposer.of(composer), 199680, 23);
        }

        return Unit.INSTANCE;
    }
}
