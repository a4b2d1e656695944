/*
 * Looks up the backend named by the event's context, has it decorate the event, then stores the
 * event and schedules its upload under the scheduler's guard. Every failure is logged as a warning
 * and passed to the callback. None is thrown out of run.
 */
package app.transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

/**
 * The work that DefaultScheduler queues for one event: the backend named by the context decorates
 * the event, which is then stored and its upload scheduled inside the guard's critical section.
 * The callback hears null on success, or the exception.
 */
public final class SchedulingTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportScheduleCallback callback;
    public final TransportContext transportContext;
    public final EventInternal event;
    public final int kind;

    public SchedulingTask(DefaultScheduler scheduler, TransportScheduleCallback callback, TransportContext transportContext, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.callback = callback;
        this.transportContext = transportContext;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // The registry is asked by backend name on each run, and a null answer means nothing
            // is registered under that name.
            TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
            // An unknown backend is reported as an IllegalArgumentException and run returns early,
            // so the event is neither decorated nor stored.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultScheduler.logger.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            // Decoration runs before the critical section, so only the store write and the
            // scheduling hold the guard.
            EventInternal decorated = backend.decorate(event);
            scheduler.guard.runCriticalSection(() -> {
                scheduler.eventStore.persist(transportContext, decorated);
                scheduler.workScheduler.schedule(transportContext, 1);
                return null;
            });
            // Success is reported only after the critical section has returned without throwing.
            callback.onSchedule(null);
        } catch (Exception e) {
            DefaultScheduler.logger.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
