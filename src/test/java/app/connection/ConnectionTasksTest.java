/*
 * Runs PingTask and ConnectionTimeoutTask against a WebsocketConnection whose client is a
 * recording socket, which logs each sent text and each close into sent. A ping with no client
 * attached sends nothing and leaves the keep-alive count at zero. With a client attached, it sends
 * "0" and resets the keep-alive once. The timeout task is expected to close the socket only when b
 * is false, so the two runs in that test yield a single close.
 */
package app.connection;

import static org.junit.Assert.assertEquals;

import com.google.firebase.database.connection.WebsocketConnection;
import com.google.firebase.database.logging.LogWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConnectionTasksTest {
    private final List<String> sent = new ArrayList<>();
    private final WebsocketConnection connection = new WebsocketConnection(new LogWrapper("Connection"));

    @Test
    public void pingsAnAttachedClientAndResetsTheKeepAlive() {
        new PingTask(connection).run();
        assertEquals(0, connection.keepAliveResets);
        connection.a = new WebsocketConnection.a(socket());
        new PingTask(connection).run();
        assertEquals(List.of("0"), sent);
        assertEquals(1, connection.keepAliveResets);
    }

    @Test
    public void timeoutClosesOnlyASocketThatNeverConnected() {
        connection.a = new WebsocketConnection.a(socket());
        connection.b = true;
        new ConnectionTimeoutTask(connection).run();
        connection.b = false;
        new ConnectionTimeoutTask(connection).run();
        assertEquals(List.of("close"), sent);
    }

    private WebsocketConnection.Socket socket() {
        return new WebsocketConnection.Socket() {
            @Override
            public void send(String text) {
                sent.add(text);
            }

            @Override
            public void close() {
                sent.add("close");
            }
        };
    }
}
