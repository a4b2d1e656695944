package app.transport.scheduling;

import app.backend.EventStore;

import destination.Destination;

import guard.Guard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import metrics.Metrics;

import sync.Synchronizer;

import transport.EventPayload;
import transport.ScheduleCallback;
import transport.TransportRuntime;

public final class DefaultScheduler implements Scheduler {
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final EventStore eventStore;
    public final Synchronizer synchronizer;
    public final Guard guard;
    public final Metrics metrics;
    public DefaultScheduler(Executor executor, EventStore eventStore, Synchronizer synchronizer, Guard guard, Metrics metrics) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
        this.guard = guard;
        this.metrics = metrics;
    }

    @Override
    public final void schedule(Destination minimumPriority, EventPayload builder, ScheduleCallback callback) {
        // Only queues a task on the executor and returns. The callback is handed to that task, so
        // it runs on the executor, not on the caller's thread.
        this.executor.execute(new SchedulingTask(this, callback, minimumPriority, builder, 0));
    }
}
