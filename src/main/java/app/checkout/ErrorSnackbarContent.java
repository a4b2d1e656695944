/*
 * A composable body that emits a LatoButton with ButtonContent.INSTANCE as its content, using
 * fixed arguments and the composer it is given. Its shared instance is what
 * ComposableContent.content is built from.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compose.buttons.LatoButtonKt;

public final class ErrorSnackbarContent extends Lambda implements Function2 {
    public static final ErrorSnackbarContent instance = new ErrorSnackbarContent();


    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the bits in the second argument pass this test and the composer reports it is
        // skipping, the whole group is skipped and no button is emitted on this pass.
        if ((((Number) o2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LatoButtonKt.LatoButton(
                    false,
                    null,
                    null,
                    y.n0_2.b(),
                    0L,
                    ButtonContent.INSTANCE,
                    runtime.UiComposer.of(composer),
                    199680,
                    23
            );
        }
        return Unit.INSTANCE;
    }

    public ErrorSnackbarContent() {
        super(2);
    }
}
