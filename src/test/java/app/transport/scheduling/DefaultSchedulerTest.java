/*
 * Tests DefaultScheduler with its collaborators replaced by dynamic proxies that log each method
 * name into one shared list. The executor is queued::add, so schedule only enqueues work, and
 * nothing runs until the test runs the queued Runnable. After that, the log must read decorate,
 * runCriticalSection, persist, schedule, and the callback must receive null. A second test checks
 * that an unregistered backend name reaches the callback as an error.
 */
package app.transport.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DefaultSchedulerTest {
    /**
     * Every proxy appends here, so the list keeps the order of calls across the different objects.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Holds whatever the scheduler hands to the callback. A null entry means success.
     */
    private final List<Exception> results = new ArrayList<>();
    /**
     * The backend name "cct" is the one looked up, and it appears in the error message checked
     * below.
     */
    private final TransportContext context = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();

    @Test
    public void queuesTheEventThenStoresItAndSchedulesItsUpload() {
        // The backend registry returns a recording backend for any name, so the lookup always
        // succeeds in this test.
        DefaultScheduler scheduler = new DefaultScheduler(queued::add, name -> recorder(TransportBackend.class),
                recorder(WorkScheduler.class), recorder(EventStore.class), guard());
        scheduler.schedule(context, null, results::add);
        // Nothing has been recorded yet, which shows that schedule itself only hands the work to
        // the executor.
        assertTrue(calls.isEmpty() && results.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("decorate", "runCriticalSection", "persist", "schedule"), calls);
        assertNull(results.get(0));
    }

    @Test
    public void reportsABackendThatIsNotRegistered() {
        // Runnable::run executes the work inline, so the result is available immediately. The
        // other collaborators are null, so the reported error must come from the backend lookup.
        new DefaultScheduler(Runnable::run, name -> null, null, null, null).schedule(context, null, results::add);
        assertEquals("Transport backend 'cct' is not registered", results.get(0).getMessage());
    }

    private SynchronizationGuard guard() {
        // The guard records its own call, then runs the critical section it receives and returns
        // that result. That is why persist and schedule are logged after runCriticalSection.
        return (SynchronizationGuard) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SynchronizationGuard.class}, (p, m, args) -> {
            calls.add(m.getName());
            return ((SynchronizationGuard.CriticalSection<?>) args[0]).execute();
        });
    }

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            return null;
        }));
    }
}
