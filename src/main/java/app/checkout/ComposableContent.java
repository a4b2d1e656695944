/*
 * Holds one shared Function2, created when the class loads by passing
 * ErrorSnackbarContent.instance to m0.b.c with fixed arguments.
 */
package app.checkout;

public final class ComposableContent {
    public static final kotlin.jvm.functions.Function2 content;

    static {
        content = m0.b.c(
                -662602534,
                ErrorSnackbarContent.instance,
                false);
    }
}
