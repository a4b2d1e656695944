/*
 * Sends opened-push payloads through DispatchListener and reads the activity it started from the
 * application's shadow. A url goes to ProductDetailActivity, a chat_message type goes to
 * ChatActivity with order_id 1, and the type "promo" goes to AddressActivity.
 */
package com.caltanor.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.listeners3.DispatchListener;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.chat.activities.ChatActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

import testsupport.AppTestRunner;

/** S5: an opened push is routed by its data through the handler the application registers. */
@RunWith(AppTestRunner.class)
public class NotificationOpenedTest {

    @Test
    public void openedPushRoutesByItsData() throws Exception {
        assertEquals(ProductDetailActivity.class.getName(), open("{\"url\":\"https://loja/produto/2001\"}").getComponent().getClassName());
        Intent chat = open("{\"type\":\"chat_message\",\"order_id\":\"1\",\"order_number\":\"1000\",\"market_id\":\"1\"}");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // order_id arrives as the string "1" and must come out as the int extra 1.
        assertEquals(1, chat.getIntExtra("order_id", 0));
        // A type with no route of its own ends on the address screen.
        assertEquals(AddressActivity.class.getName(), open("{\"type\":\"promo\"}").getComponent().getClassName());
    }

    /** Opens a OneSignal payload ("custom": {"i": id, "a": data}) as OneSignal hands it over. */
    private static Intent open(String data) throws Exception {
        // The payload holds only custom; its "a" object is where the listener finds the routing
        // data.
        JSONObject payload = new JSONObject().put("custom", new JSONObject().put("i", "n1").put("a", new JSONObject(data)).toString());
        Constructor<OSNotification> c = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        c.setAccessible(true);
        CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();
        // The listener is built with the application and 14. The second argument of
        // OSNotificationOpenedResult is null.
        new DispatchListener(app, 14).notificationOpened(new OSNotificationOpenedResult(c.newInstance(payload), null));
        // getNextStartedActivity removes the intent it returns, so each call to open gets the
        // intent from its own payload.
        return shadowOf(app).getNextStartedActivity();
    }
}
