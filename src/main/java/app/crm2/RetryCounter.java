/*
 * Shared poll counter, starting at 1, bumped by AntifraudRetryTask and checked by
 * AntifraudStatusHandler.
 */
package app.crm2;

public final class RetryCounter {
    public static int retryCount = 1;
}
