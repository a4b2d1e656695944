/*
 * Failure branch of a payment call. On an ApiError it starts SyvenixPayCoroutine in GlobalScope on
 * the default dispatcher, so the error body is decoded off the calling thread and the message
 * reaches the callback later.
 */
package app.crm2;

import com.caltanor.core.model.PixInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;

public final class SyvenixPayLauncher extends Lambda implements Function1 {
    public final Function3<String, PixInfo, String, Unit> $it;

    public SyvenixPayLauncher(Function3<? super String, ? super PixInfo, ? super String, Unit> function3) {
        super(1);
        this.$it = (Function3<String, PixInfo, String, Unit>) function3;
    }

    @Override
    public final Object invoke(Object o) {
        http.ApiError it = (http.ApiError) o;
        // A null error throws here, before any coroutine starts.
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns right after launching; the callback fires later, from a coroutine.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SyvenixPayCoroutine(it, this.$it, null));
        return Unit.INSTANCE;
    }
}
