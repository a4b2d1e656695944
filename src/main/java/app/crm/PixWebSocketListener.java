package app.crm;

import android.util.Log;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PixWebSocketResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles the Pix payment socket: on open it schedules a follow-up from the stored creation time,
 * and on a message it shows the result.
 */
public final class PixWebSocketListener extends androidx.fragment.app.r_2 {
    @Override
    public final void j(th.d webSocket, hh.x_2 response) {
        Log.i("PixWebSocket", "CONECTED WITH PIX WEB SOCKET");
        Database database = CoreApplication.serviceLocator.getDatabase();
        Date createdAt = null;
        String createdAtString = database.getString("PIX_CREATED_AT");
        // The Z pattern expects a numeric offset such as -0300. Non-lenient parsing rejects
        // out-of-range fields instead of rolling them over.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("pt", "BR"));
        dateFormat.setLenient(false);
        try {
            // A missing, empty or malformed value throws here. The exception is caught, so
            // createdAt stays null and the delay becomes 0.
            createdAt = dateFormat.parse(createdAtString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date now = new Date();
        // This is creation time minus now, so a timestamp 60 s in the past gives -60000.
        long diffMillis = createdAt != null ? createdAt.getTime() - now.getTime() : 0L;
        vg.g_2.f(vg.a1_2.a, kotlinx.coroutines.internal.k_2.a_4, 0, new OnOpenContinuation(diffMillis, database, webSocket, null), 2);
    }

    @Override
    public final void d(hh.c0_2 webSocket, Throwable t, hh.x_2 response) {
        Log.i("PixWebSocket", "Error: " + t.getMessage());
    }

    @Override
    public final void i(hh.c0_2 webSocket, String text) {
        // Turns the raw frame text into a PixWebSocketResponse before it is handed on.
        Object object = new com.google.gson.d().a().c(PixWebSocketResponse.class, text);
        PixWebSocketResponse response = (PixWebSocketResponse) object;
        vg.g_2.f(vg.a1_2.a, kotlinx.coroutines.internal.k_2.a_4, 0, new OnMessageContinuation(webSocket, response, null), 2);
    }
}
