/*
 * Runnable bound to one WebsocketConnection that, when run, checks two of the connection's flags
 * and may close the object held at connection.a.a.
 */
package app.connection;

import com.google.firebase.database.connection.WebsocketConnection;
import com.google.firebase.database.logging.LogWrapper;

/**
 * Closes the websocket when the connect timeout fires before the connection was established or closed.
 */
public final class ConnectionTimeoutTask implements Runnable {
    public final WebsocketConnection connection;

    @Override
    public final void run() {
        WebsocketConnection connection = this.connection;
        // Work happens only when flags b and c are both false; the debug line is then written only
        // if the logger allows debug output.
        if (!connection.b && !connection.c) {
            LogWrapper logger = connection.j;
            if (logger.logsDebug()) {
                logger.debug("timed out on connect");
            }
            connection.a.a.close();
        }
    }

    public ConnectionTimeoutTask(WebsocketConnection connection) {
        this.connection = connection;
    }
}
