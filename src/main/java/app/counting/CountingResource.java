package app.counting;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The counter of an idling resource: how many operations are still running.
 */
public final class CountingResource {
    public final AtomicInteger count = new AtomicInteger(0);
}
