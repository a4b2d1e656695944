/*
 * Builds objects on demand from five stored providers, through either of two entry points. get()
 * pulls one value from each provider and constructs a new DefaultScheduler. provide() constructs a
 * new AssembledComponent, taking three values at once and passing two providers on through
 * LazyValues.wrap. Nothing is cached here, so every call builds a fresh instance and goes back to
 * the providers.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import component.AssembledComponent;
import component.ComponentRuntime;
import component.ComponentSettings;
import component.ComponentState;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import provision.LazyValues;
import provision.ValueProvider;

/**
 * The same five provider fields serve two paths. get() casts them to javax.inject.Provider, while
 * provide() casts them to ValueProvider, so each path needs providers of the matching type or
 * throws ClassCastException.
 */
public final class SchedulerFactory implements Factory, ValueProvider {
    // Variant selector; neither method reads it
    public final int kind;
    /**
     * Fields feed constructor arguments by position, not by name: in get(), eventStoreProvider
     * yields the BackendRegistry, synchronizerProvider the WorkScheduler, guardProvider the
     * EventStore and metricsProvider the SynchronizationGuard.
     */
    public final Object executorProvider;
    public final Object eventStoreProvider;
    public final Object synchronizerProvider;
    public final Object guardProvider;
    public final Object metricsProvider;

    @Override
    public final Object get() {
        // Each provider is asked once, left to right, in the order of the DefaultScheduler
        // constructor parameters.
        return new DefaultScheduler((Executor) ((Provider) executorProvider).get(), (BackendRegistry) ((Provider) eventStoreProvider).get(), (WorkScheduler) ((Provider) synchronizerProvider).get(), (EventStore) ((Provider) guardProvider).get(), (SynchronizationGuard) ((Provider) metricsProvider).get());
    }

    /**
     * All five are stored untyped, so a wrong provider is only detected by the casts when get() or
     * provide() runs.
     */
    public SchedulerFactory(Object executorProvider, Object eventStoreProvider, Object synchronizerProvider, Object guardProvider, Object metricsProvider, int kind) {
        this.kind = kind;
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.guardProvider = guardProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object provide() {
        // Only eventStoreProvider and synchronizerProvider are handed to LazyValues.wrap instead
        // of having provide() called on them here. The other three are resolved immediately, left
        // to right, and cast to settings, state and runtime.
        return new AssembledComponent((ComponentSettings) ((ValueProvider) this.executorProvider).provide(), LazyValues.wrap((ValueProvider) this.eventStoreProvider), LazyValues.wrap((ValueProvider) this.synchronizerProvider), (ComponentState) ((ValueProvider) this.guardProvider).provide(), (ComponentRuntime) ((ValueProvider) this.metricsProvider).provide());
    }
}
