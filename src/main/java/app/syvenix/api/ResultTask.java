package app.syvenix.api;

import com.caltanor.core.model.ProductList;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * launchResultTask, the customer's shopping lists: this client keeps none, so the callback gets
 * (an empty list, null).
 */
public final class ResultTask extends ReplyTask {
    private final Function2 callback;

    public ResultTask(Function2 callback, Continuation continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResultTask(callback, completion);
    }

    @Override
    final void reply() {
        callback.invoke(new ArrayList<ProductList>(), null);
    }
}
