/*
 * Serves the order websocket on a system-chosen port at the given address: a daemon acceptor
 * thread gives each connection its own reader thread, which answers the HTTP upgrade with the
 * SHA-1/Base64 accept value, or with a 404 when the key header or the /websockets/orders/ prefix
 * is missing. Upgraded sockets are listed in watchers under the order id taken from the path, and
 * publish writes the paid notice to the sockets listed for that id. After registering, the reader
 * checks the order under the Store lock and sends the notice at once when paid_at and pix_info are
 * both set. It then answers pings and close frames until the connection ends, and finally removes
 * the socket from watchers.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the loopback stand-in for the app's servers (see StubServer): the order websocket,
 * /websockets/orders/{orderId}, on its own port (the JDK HttpServer cannot upgrade a connection).
 * A minimal RFC 6455 server: handshake, text frames out, ping/close handled. When an order's Pix
 * is paid each socket watching it gets {"order_id":..,"status":"paid","message":..}; a socket
 * opened after the payment gets it at once.
 */
final class OrderSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private final Store store;
    private final ServerSocket server;
    private final Map<Integer, List<Socket>> watchers = new ConcurrentHashMap<>();

    OrderSocket(Store store, InetAddress address) throws IOException {
        this.store = store;
        this.server = new ServerSocket(0, 50, address);
        Thread acceptor = new Thread(this::acceptAll, "stub-order-socket");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
            for (List<Socket> sockets : watchers.values()) {
                for (Socket socket : sockets) {
                    socket.close();
                }
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Sends the paid notice of the order to every socket watching it. */
    void publish(int orderId) {
        for (Socket socket : watchers.getOrDefault(orderId, new ArrayList<>())) {
            send(socket, notice(orderId));
        }
    }

    private String notice(int orderId) {
        JsonObject out = new JsonObject();
        out.addProperty("order_id", orderId);
        out.addProperty("status", "paid");
        out.addProperty("message", "Pagamento confirmado! Seu pedido já foi enviado ao mercado.");
        return out.toString();
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "stub-order-socket-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        int orderId = -1;
        try {
            InputStream in = socket.getInputStream();
            String[] head = readHead(in).split("\r\n");
            String[] requestLine = head[0].split(" ");
            String key = null;
            for (String line : head) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String prefix = "/websockets/orders/";
            String path = requestLine.length > 1 ? requestLine[1] : "";
            if (key == null || !path.startsWith(prefix)) {
                socket.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            orderId = Call.toInt(path.substring(prefix.length()).split("[/?]")[0]);
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            socket.getOutputStream().flush();
            watchers.computeIfAbsent(orderId, id -> new CopyOnWriteArrayList<>()).add(socket);
            boolean paid;
            synchronized (store) {
                JsonObject order = store.find("orders", "id", orderId);
                paid = order != null && Store.str(order, "paid_at") != null && Store.str(order, "pix_info") != null;
            }
            if (paid) {
                send(socket, notice(orderId));
            }
            readFrames(socket, new DataInputStream(in));
        } catch (Exception e) {
            // the client went away
        } finally {
            List<Socket> sockets = watchers.get(orderId);
            if (sockets != null) {
                sockets.remove(socket);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int window = 0;
        int b;
        while (window != 0x0D0A0D0A && (b = in.read()) != -1) {
            head.write(b);
            window = (window << 8) | b;
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    /** Reads client frames until close: pings get pongs, text is ignored. */
    private void readFrames(Socket socket, DataInputStream in) throws IOException {
        while (true) {
            int first = in.readUnsignedByte();
            int second = in.readUnsignedByte();
            int opcode = first & 0x0F;
            long length = second & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            if ((second & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            if (opcode == 0x8) {
                frame(socket, 0x8, payload);
                return;
            }
            if (opcode == 0x9) {
                frame(socket, 0xA, payload);
            }
        }
    }

    private static void send(Socket socket, String text) {
        try {
            frame(socket, 0x1, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the reader thread drops the socket
        }
    }

    /** Writes one unmasked, final server frame. */
    private static void frame(Socket socket, int opcode, byte[] payload) throws IOException {
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) ((long) payload.length >> shift) & 0xFF);
                }
            }
            out.write(payload);
            out.flush();
        }
    }
}
