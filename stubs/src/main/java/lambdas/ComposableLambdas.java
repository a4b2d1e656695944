package lambdas;

import kotlin.jvm.functions.Function3;

import runtime.UiComposer;

/**
 * Stand-in for the compose runtime's composableLambda (a remembered, restartable composable
 * lambda) under the name the app's LatoButton calls for its button label
 * (lambdas.ComposableLambdas.composableLambda(composer, key, block)): the block is returned as it
 * is and runs in its caller's group, with the UiComposer its caller gives (the served
 * ComposableLambda passes the served Composer on, which the block does not take).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    @SuppressWarnings("rawtypes")
    public static Function3 composableLambda(UiComposer composer, int key, Function3 block) {
        return block;
    }
}
