package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loopback stand-in for the servers the app calls, none of which can be had here: the backend
 * ({apiUrl}/mapp/v2 and /mapp/v3), the club (CRM) services, the CEP lookup, the recommendation and
 * events collector, the card authoriser and the order websocket. One JDK HttpServer on 127.0.0.1
 * answers every host under its own path prefix (API, CEP, CRM, COLLECTOR, BILLING); the order
 * websocket listens on a second port (getWebSocketUrl). State is in memory, seeded from
 * stubs/seed.json, and each endpoint does the work its name says.
 *
 * <pre>
 *   StubServer server = new StubServer().start(0);   // 0 = a free port
 *   System.setProperty("caltanor.apiUrl", server.getApiUrl());
 *   ...
 *   server.stop();
 * </pre>
 * The card authoriser answers "not authorised" unless a test calls setCardAuthorised(true).
 */
public final class StubServer {
    /** Path prefixes, one per host. */
    public static final String API = "/api";
    public static final String CEP = "/cep";
    public static final String CRM = "/crm";
    public static final String COLLECTOR = "/collector";
    public static final String BILLING = "/billing";

    private static volatile boolean cardAuthorised;
    private static volatile StubServer running;

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private OrderSocket orderSocket;

    public StubServer() {
        this(Store.seeded());
    }

    public StubServer(Store store) {
        this.store = store;
        CatalogRoutes.register(this);
        AccountRoutes.register(this);
        OrderRoutes.register(this);
        ListRoutes.register(this);
        ClubRoutes.register(this);
        OuterRoutes.register(this);
    }

    /** For tests only: whether the card authoriser approves card payments (default false). */
    public static void setCardAuthorised(boolean authorised) {
        cardAuthorised = authorised;
    }

    public static boolean isCardAuthorised() {
        return cardAuthorised;
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public synchronized StubServer start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        orderSocket = new OrderSocket(store, loopback);
        running = this;
        return this;
    }

    /** The server started last in this JVM (shared by every class loader that sees this class), or null. */
    public static StubServer running() {
        return running;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            orderSocket.close();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, to which the prefixes are appended. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The app's apiUrl: the backend lies under it at /mapp/v2 and /mapp/v3. */
    public String getApiUrl() {
        return getBaseUrl() + API;
    }

    /** The order websocket's base; the app appends the order id. */
    public String getWebSocketUrl() {
        return "http://127.0.0.1:" + orderSocket.port() + "/websockets/orders/";
    }

    public Store getStore() {
        return store;
    }

    /** Marks the order's Pix as paid and tells the sockets watching it (the Pix bank's notice). */
    public void confirmPixPayment(int orderId) {
        synchronized (store) {
            OrderRoutes.markPaid(store, orderId);
        }
        orderSocket.publish(orderId);
    }

    /** The market asks for an extra value on an order (a "capture up"), pending the customer's answer. */
    public void requestExtraValue(int orderId, double value) {
        synchronized (store) {
            OrderRoutes.requestExtraValue(store, orderId, value);
        }
    }

    /** The market hands the order over: it reads delivered and may be rated. */
    public void deliverOrder(int orderId) {
        synchronized (store) {
            store.find("orders", "id", orderId).addProperty("status", "delivered");
        }
    }

    /** The market puts the order in a pickup locker at the address, opened with the token. */
    public void putInLocker(int orderId, String token, String address) {
        synchronized (store) {
            store.find("orders", "id", orderId).addProperty("locker_token", token);
            store.find("orders", "id", orderId).addProperty("locker_address", address);
        }
    }

    /** A card saved earlier by the customer (JSON text as in seed.json's "cards"). */
    public void saveCard(String cardJson) {
        synchronized (store) {
            store.add("cards", com.google.gson.JsonParser.parseString(cardJson).getAsJsonObject());
        }
    }

    /** The brand publishes an app notice (JSON text as in seed.json's "app_notices"). */
    public void publishNotice(String noticeJson) {
        synchronized (store) {
            store.add("app_notices", com.google.gson.JsonParser.parseString(noticeJson).getAsJsonObject());
        }
    }

    /** The brand withdraws the app notice with that id. */
    public void withdrawNotice(int id) {
        synchronized (store) {
            store.remove("app_notices", store.find("app_notices", "id", id));
        }
    }

    /** The events the collector has received so far, as JSON text ([{kind, name, query, body, at}]). */
    public String collectedEvents() {
        synchronized (store) {
            return store.all("events").toString();
        }
    }

    /** The requests the card authoriser has received so far, as JSON text (the bodies, in order). */
    public String authorisations() {
        synchronized (store) {
            return store.all("authorizations").toString();
        }
    }

    /** The store writes in the chat about the order (the chat must exist). */
    public void marketMessage(int orderId, String text) {
        synchronized (store) {
            com.google.gson.JsonArray messages = store.find("chats", "order_id", orderId).getAsJsonArray("messages");
            com.google.gson.JsonObject message = new com.google.gson.JsonObject();
            java.util.Date now = new java.util.Date();
            message.addProperty("id", messages.size() + 1);
            message.addProperty("text", text);
            message.addProperty("from_market", true);
            message.addProperty("created_at", CatalogRoutes.iso(now));
            message.addProperty("created_at_time", CatalogRoutes.format("HH:mm").format(now));
            messages.add(message);
        }
    }

    /** Starts on the port given (default 0) and prints the URLs until stopped. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("apiUrl=" + server.getApiUrl());
        System.out.println("cepUrl=" + server.getBaseUrl() + CEP);
        System.out.println("crmUrl=" + server.getBaseUrl() + CRM);
        System.out.println("collectorUrl=" + server.getBaseUrl() + COLLECTOR);
        System.out.println("billingUrl=" + server.getBaseUrl() + BILLING);
        System.out.println("webSocketUrl=" + server.getWebSocketUrl());
    }

    // --- routing ---

    interface Handler {
        Call.Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
            int count = 0;
            for (String segment : segments) {
                count += segment.startsWith("{") ? 0 : 1;
            }
            this.literals = count;
        }

        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Adds a route; {name} segments capture path parameters. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** A backend route, answered under both /api/mapp/v2 and /api/mapp/v3. */
    void backend(String method, String pattern, Handler handler) {
        route(method, API + "/mapp/{version}" + pattern, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call.Reply reply;
        String base = "http://127.0.0.1:" + getPort();
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), headers, body, base, store);
            reply = dispatch(call);
        } catch (Exception e) {
            reply = Call.error(500, String.valueOf(e));
        }
        byte[] bytes = reply.text(base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Call.Reply dispatch(Call call) throws Exception {
        String[] path = call.path.split("/");
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = new HashMap<>();
            if (route.matches(path, params)) {
                pathKnown = true;
                if (route.method.equals(call.method) && (best == null || route.literals > best.literals)) {
                    best = route;
                    bestParams = params;
                }
            }
        }
        if (best == null) {
            return Call.error(pathKnown ? 405 : 404, "No route for " + call.method + " " + call.path);
        }
        call.params.putAll(bestParams);
        synchronized (store) {
            return best.handler.handle(call);
        }
    }
}
