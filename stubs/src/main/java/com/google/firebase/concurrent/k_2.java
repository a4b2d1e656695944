package com.google.firebase.concurrent;

import app.futures.BaseFuture;

/**
 * Stand-in for firebase-common's DelegatingScheduledFuture completer under the shrunk names the
 * merged app.task.TaskRunnable (kind 3) calls: b is the completer, a the one bound to its future
 * (this$0), a(e) fails that future. The app never creates that kind.
 */
public final class k_2 {
    public interface b {
    }

    public static final class a implements b {
        public final BaseFuture this$0;

        public a(BaseFuture future) {
            this.this$0 = future;
        }

        public void a(Throwable failure) {
            if (BaseFuture.valueUpdater.compareAndSetValue(this$0, null, failure)) {
                BaseFuture.complete(this$0);
            }
        }
    }
}
