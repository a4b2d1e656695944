package composeruntime;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime's composableLambdaInstance under the name the card form calls (m0.b.c).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Function2<Composer, Integer, Unit> lambdaInstance(int key, Object block, boolean tracked) {
        return m0.b.c(key, block, tracked);
    }
}
