/*
 * Opens a WebSocket for the last Pix order id saved in preferences, using the configured
 * websocketUrl followed by that id. It keeps the socket in a static field so that a later start
 * closes the earlier one first.
 */
package com.caltanor.core.singletons;

import com.caltanor.core.CoreApplication;

import app.crm.PixWebSocketListener;
import app.crm.PreferencesStore;

import network.HttpClientConfig;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class PixWebSocket {

    public static final class Shared {

        public static final PixWebSocket.Shared INSTANCE = new PixWebSocket.Shared();

        private static WebSocket webSocket;

        public static void startPixOrderSocket() {
            PreferencesStore database = CoreApplication.Companion.getDatabase();
            if (database.getInt("LAST_PIX_ORDER_ID") <= 0) {
                return;
            }
            String url = com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.websocketUrl + database.getInt("LAST_PIX_ORDER_ID");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();

            // Only one socket is kept open at a time
            if (webSocket != null) {
                // Code 1000 is the WebSocket normal-closure status.
                webSocket.close(1000, "Starting another");
            }

            // Stores the new socket so the next start can close it.
            webSocket = HttpClientConfig.Holder.getInstance().client().newWebSocket(request, new PixWebSocketListener());
        }
    }
}
