package ci;

import unnamed.p_2;

/**
 * Stand-in for the antifraud device-fingerprint SDK (its obfuscated client class ci.a), which no
 * registry here serves. One shared client per app code (b); a session starts with a(sessionId),
 * which the order then carries as antifraud_session_id. Nothing is sent anywhere: the collectors
 * are kept but collect nothing.
 */
public final class a {
    public static a b;

    public final p_2 a = new p_2();
    public final String appCode;
    public String sessionId;

    public a(String appCode) {
        this.appCode = appCode;
    }

    /** Starts the client. */
    public final void b() throws ei.a {
        if (this.a.b == null) {
            throw new ei.a("No context to collect from.");
        }
        this.a.a = true;
    }

    /** Starts a collection session with the given id. */
    public final void a(String sessionId) throws ei.b {
        if (sessionId == null || sessionId.length() == 0) {
            throw new ei.b("Invalid session id.");
        }
        this.sessionId = sessionId;
    }
}
