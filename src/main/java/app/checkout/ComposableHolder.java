/*
 * Keeps one shared Function2, created once at class load from ComposableContentLambda.INSTANCE.
 */
package app.checkout;

public final class ComposableHolder {
   public static final kotlin.jvm.functions.Function2 composableContent = m0.b.c(-470886506, ComposableContentLambda.INSTANCE, false);
}
