package app.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for the settable future of firebase-common's scheduled executor (androidx
 * AbstractResolvableFuture), under the names the merged app.task.TaskRunnable (kind 3) calls: the
 * value is set once through valueUpdater (NULL_VALUE for a null result, or the failure), and
 * complete() wakes the waiters. The app never creates that kind; the library runs its own copy.
 */
public class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final ValueUpdater valueUpdater = new ValueUpdater();
    volatile Object value;

    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class ValueUpdater {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
