/*
 * Accepts a transport event for delivery and moves the work off the calling thread onto an
 * executor. The constructor keeps the executor, backend registry, work scheduler, event store and
 * synchronization guard in public fields. schedule() queues a SchedulingTask that receives this
 * scheduler together with the context, event and callback, so the task can reach those
 * dependencies through the fields.
 */
package app.transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after the TransportRuntime class, so its output is filed under that name
     * rather than this class's.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;
    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public final void schedule(TransportContext minimumPriority, EventInternal builder, TransportScheduleCallback callback) {
        // Returns at once. The context, event and callback are passed on unchanged, and whatever
        // the task does with them and the trailing 0 happens only when the executor runs it.
        this.executor.execute(new SchedulingTask(this, callback, minimumPriority, builder, 0));
    }
}
