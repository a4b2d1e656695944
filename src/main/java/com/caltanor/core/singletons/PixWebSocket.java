package com.caltanor.core.singletons;

import com.caltanor.core.CoreApplication;

import app.crm.PixWebSocketListener;
import app.crm.PreferencesStore;

import hh.c0_2;
import hh.s_2;
import hh.u_2;

public final class PixWebSocket {

    public static final class Shared {

        public static final PixWebSocket.Shared INSTANCE = new PixWebSocket.Shared();

        private static c0_2 webSocket;

        public static void startPixOrderSocket() {
            PreferencesStore database = CoreApplication.Companion.getDatabase();
            // With no positive stored order id, this returns early and leaves any open socket
            // untouched.
            if (database.getInt("LAST_PIX_ORDER_ID") <= 0) {
                return;
            }
            String url = "https://api.example/websockets/orders/" + database.getInt("LAST_PIX_ORDER_ID");
            u_2.a requestBuilder = new u_2.a();
            requestBuilder.d(url);
            u_2 request = requestBuilder.a();

            // Only one socket is kept open at a time
            if (webSocket != null) {
                // The previous socket is closed before the new one replaces the static field.
                webSocket.a(1000, "Starting another");
            }

            webSocket = new s_2().a(request, new PixWebSocketListener());
        }
    }
}
