/*
 * OkHttp listener for the PIX payment socket. On open it reads the stored PIX_CREATED_AT
 * timestamp, works out how far in the future it lies, and launches OnOpenContinuation on the main
 * dispatcher with that delay. On each text message it uses Gson to parse the JSON into a
 * PixWebSocketResponse and launches OnMessageContinuation, which shows the result and closes the
 * socket. Failures are only logged.
 */
package app.crm;

import android.util.Log;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PixWebSocketResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PixWebSocketListener extends okhttp3.WebSocketListener {
    @Override
    public final void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
        Log.i("PixWebSocket", "CONECTED WITH PIX WEB SOCKET");
        PreferencesStore database = CoreApplication.serviceLocator.getDatabase();
        Date createdAt = null;
        String createdAtString = database.getString("PIX_CREATED_AT");
        // Strict parsing with Z requires a numeric zone offset such as -0300 in the stored string;
        // anything else, including the empty string OnMessageContinuation stores, throws and
        // leaves createdAt null.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("pt", "BR"));
        dateFormat.setLenient(false);
        try {
            createdAt = dateFormat.parse(createdAtString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date now = new Date();
        // Creation time minus now: a time 5000 ms ahead gives 5000, a past time gives a negative
        // value, and an unparsed date gives 0.
        long diffMillis = createdAt != null ? createdAt.getTime() - now.getTime() : 0L;
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnOpenContinuation(diffMillis, database, webSocket, null));
    }

    @Override
    public final void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
        Log.i("PixWebSocket", "Error: " + t.getMessage());
    }

    @Override
    public final void onMessage(okhttp3.WebSocket webSocket, String text) {
        Object object = new com.google.gson.GsonBuilder().create().fromJson(text, PixWebSocketResponse.class);
        PixWebSocketResponse response = (PixWebSocketResponse) object;
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnMessageContinuation(webSocket, response, null));
    }
}
