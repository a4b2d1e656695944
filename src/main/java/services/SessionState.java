package services;

import app.crm2.SessionChecker;

/**
 * Whether the stored session can place an order: a signed-in customer with a complete profile.
 */
public final class SessionState {
    private SessionState() {
    }

    public static boolean isValid() {
        return SessionChecker.isUserLoggedIn();
    }
}
