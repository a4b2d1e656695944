/*
 * Runs as a coroutine body that calls the order-result callback once with seven values: a constant
 * TRUE, three flags derived from the payment type, and the Integer, cart problems and message
 * captured at construction. OrderCreatedCallback in LandeTiaViewModel builds it and launches it on
 * the main dispatcher. create copies the captured values into a fresh instance, and invoke runs
 * that copy's body with Unit.
 */
package landetia;

import com.caltanor.core.model.CartCheckingProblem;
import com.caltanor.core.model.PaymentType;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.caltanor.core.orderfinish.viewmodel.LandeTiaViewModel$createOrder$1$1$1", f = "LandeTiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateOrderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function7<Boolean, Boolean, Boolean, Boolean, Integer, List<CartCheckingProblem>, String, Unit> callback;
    public final String errorMessage;
    public final List<CartCheckingProblem> cartProblems;
    public final Integer installments;
    public final PaymentType paymentType;

    // The Integer stored as installments is what the callback receives fifth; OrderCreatedCallback
    // passes its status code here.
    public CreateOrderContinuation(Function7<? super Boolean, ? super Boolean, ? super Boolean, ? super Boolean, ? super Integer, ? super List<CartCheckingProblem>, ? super String, Unit> callback, PaymentType paymentType, Integer installments, List<CartCheckingProblem> cartProblems, String errorMessage, Continuation<? super CreateOrderContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function7<Boolean, Boolean, Boolean, Boolean, Integer, List<CartCheckingProblem>, String, Unit>) (Function7) callback;
        this.paymentType = paymentType;
        this.installments = installments;
        this.cartProblems = cartProblems;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, so the callback runs only on a normal
        // resume.
        ResultKt.throwOnFailure(result);
        Function7<Boolean, Boolean, Boolean, Boolean, Integer, List<CartCheckingProblem>, String, Unit> function7 = this.callback;
        // A null callback makes the body return Unit without touching paymentType.
        if (function7 != null) {
            PaymentType type = this.paymentType;
            // paymentType must not be null here. The second flag is TRUE when the company equals
            // the literal checked here, and areEqual also accepts a null company. The third is
            // online and Pix, and the fourth is online and not Pix. Example: an online Pix type
            // from another company yields TRUE, FALSE, TRUE, FALSE, and an offline type yields
            // FALSE for the last two flags.
            function7.invoke(Boolean.TRUE, Intrinsics.areEqual(type.getCompany(), "picpay"), type.isOnlinePayment() && type.isPix(), type.isOnlinePayment() && !type.isPix(), this.installments, this.cartProblems, this.errorMessage);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderContinuation(this.callback, this.paymentType, this.installments, this.cartProblems, this.errorMessage, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CreateOrderContinuation) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
