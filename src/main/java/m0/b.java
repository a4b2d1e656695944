package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime's composableLambdaInstance under the shrunk name (m0.b.c) the app's code calls:
 * a composable lambda of the given key, block and tracking, as the content ComposeView takes.
 */
public final class b {
    private b() {
    }

    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> c(int key, Object block, boolean tracked) {
        return (Function2) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
