/*
 * Builds OneSignal notification objects through reflection and hands them to the foreground
 * handler that the application stored in OneSignal's static field. It then checks the in-app
 * AlertDialog: its message, its positive button's label, and the activity its click starts. A chat
 * payload leads to ChatActivity with order_id 1, read from the string "1". A payload with a url
 * leads to ProductDetailActivity. Each started intent is read from the application's shadow after
 * a short settle.
 */
package com.caltanor.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.activities.PrivacyActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.chat.activities.ChatActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationController;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import testsupport.AppTestRunner;
import testsupport.Screens;

/** S4: a push received in the foreground shows an in-app dialog whose button routes it as an opened push. */
@RunWith(AppTestRunner.class)
public class NotificationForegroundTest {

    @Test
    public void foregroundPushOffersChatOrOk() throws Exception {
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        // The data marks the app as in focus and carries the chat type and the order fields as
        // strings.
        AlertDialog chat = receive("Nova mensagem", "O mercado respondeu",
                "{\"isAppInFocus\":true,\"type\":\"chat_message\",\"order_id\":\"1\",\"order_number\":\"1000\",\"market_id\":\"1\"}");
        assertEquals("O mercado respondeu", ((TextView) chat.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ir para o chat", chat.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        chat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The payload holds order_id as the string "1", but the intent must carry the int 1.
        assertEquals(1, next.getIntExtra("order_id", 0));

        // This payload has no type, only a url, which sends the click to the product screen
        // instead.
        AlertDialog offer = receive("Oferta", "Arroz com desconto", "{\"isAppInFocus\":true,\"url\":\"https://loja/produto/2001\"}");
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Hands a OneSignal payload to the foreground handler the application registered, as OneSignal does. */
    private static AlertDialog receive(String title, String body, String data) throws Exception {
        // Builds the shape the code reads: title and alert at the top, and custom as a JSON string
        // holding the id under "i" and the data under "a". The id is built from the title, so each
        // call gets its own.
        JSONObject payload = new JSONObject().put("title", title).put("alert", body)
                .put("custom", new JSONObject().put("i", "n-" + title).put("a", new JSONObject(data)).toString());
        // Neither constructor is public, so each is made accessible before use.
        Constructor<OSNotification> n = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        n.setAccessible(true);
        Constructor<OSNotificationController> c = OSNotificationController.class.getDeclaredConstructor(
                Context.class, OSNotification.class, JSONObject.class, boolean.class, boolean.class, Long.class);
        c.setAccessible(true);
        OSNotificationController controller = c.newInstance(RuntimeEnvironment.getApplication(), n.newInstance(payload), payload, false, true, System.currentTimeMillis());
        // Remembers the latest dialog, so the wait below can tell when a new one has appeared.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // The handler sits in a static field, so get(null) reads it without an instance.
        Field handler = OneSignal.class.getDeclaredField("notificationWillShowInForegroundHandler");
        handler.setAccessible(true);
        ((OneSignal.OSNotificationWillShowInForegroundHandler) handler.get(null)).notificationWillShowInForeground(controller.getNotificationReceivedEvent());
        // Waits, with a limit of 5000, until some other dialog is the latest; then the newest
        // alert is returned.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() != before, 5000);
        return Screens.latestAlert();
    }
}
