/*
 * Holds PaymentContentLambda, wrapped once by m0.b.c, as a shared static value.
 */
package app.checkout;

public final class PaymentContent {
    public static final kotlin.jvm.functions.Function2 content = m0.b.c(1701700862, PaymentContentLambda.INSTANCE, false);
}
