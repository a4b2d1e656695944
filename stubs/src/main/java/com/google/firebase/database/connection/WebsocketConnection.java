package com.google.firebase.database.connection;

import com.google.firebase.database.logging.LogWrapper;

/**
 * Stand-in for firebase-database's WebsocketConnection (the library is not served): the state that
 * its connect-timeout and keep-alive runnables read, under the names the app uses.
 */
public class WebsocketConnection {
    // The websocket client; null until one is attached.
    public a a;
    // Whether the socket ever connected (everConnected).
    public boolean b;
    // Whether the connection was closed (isClosed).
    public boolean c;
    public LogWrapper j;
    // How often the keep-alive timer was reset.
    public int keepAliveResets;

    public WebsocketConnection(LogWrapper logger) {
        this.j = logger;
    }

    /**
     * Resets the keep-alive timer after a frame went out.
     */
    public void d() {
        keepAliveResets++;
    }

    /** The client that holds the open web socket. */
    public static class a {
        public final Socket a;

        public a(Socket socket) {
            this.a = socket;
        }
    }

    /** The web socket's calls used here. */
    public interface Socket {
        void send(String text);

        void close();
    }
}
