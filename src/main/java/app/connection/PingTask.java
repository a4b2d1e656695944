/*
 * Runnable that sends the text "0" through connection.a.a and then calls d() on the connection;
 * while connection.a is null it does nothing, skipping both the send and d().
 */
package app.connection;

import com.google.firebase.database.connection.WebsocketConnection;

/**
 * Sends a "0" frame over the websocket while a client is attached.
 */
public final class PingTask implements Runnable {
    public final WebsocketConnection connection;

    @Override
    public final void run() {
        WebsocketConnection connection = this.connection;
        WebsocketConnection.a client = connection.a;
        if (client != null) {
            client.a.send("0");
            connection.d();
        }
    }

    public PingTask(WebsocketConnection connection) {
        this.connection = connection;
    }
}
