/*
 * Places an order, marks it delivered on the stub server, then opens a pending-review push through
 * DispatchListener as a OneSignal notification would arrive. The push must show the rating dialog
 * for that order number. Three star ratings and a comment are entered and sent. Afterward the
 * pending flag in the app database must be cleared, the order marked rated, and the market's
 * visible ratings must hold the comment and delivery score. A custom review dialog then opens.
 * Tear-down clears the pending flag and the checkout state.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import app.listeners3.DispatchListener;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.orders.activities.OrderDetailActivityTest;
import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.singletons.CurrentOrder;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;

import caltanor.fgl.com.maerainha.R;
import per.wsj.library.AndRatingBar;
import testsupport.AppTestRunner;
import testsupport.Checkout;
import testsupport.Screens;
import testsupport.SignedIn;

/** O11: after an order placed in the app is delivered, the pending-review push opens the star rating for that order;
 * stars and comment are sent, then the market's questionnaire opens for the customer who ordered. */
@RunWith(AppTestRunner.class)
public class PendingReviewDialogTest {

    @After
    public void noReviewPending() {
        CoreApplication.getDatabase().putBoolean("AVALIACAO_PENDENTE_KEY", Boolean.FALSE);
        Checkout.done();
    }

    @Test
    public void pushRatingIsSent() throws Exception {
        Checkout.placed();
        int id = CurrentOrder.Companion.getInstance().getId();
        String number = CurrentOrder.Companion.getInstance().getOrderNumber();
        AppTestRunner.startServer().deliverOrder(id);
        Robolectric.buildActivity(OrdersActivity.class).setup();

        JSONObject data = new JSONObject().put("order_id", String.valueOf(id)).put("order_number", number).put("market_id", "1");
        // The notification's payload keeps, under custom, a JSON string whose a object carries the
        // order id, number and market id for the listener.
        JSONObject payload = new JSONObject().put("custom", new JSONObject().put("i", "n2").put("a", data).toString());
        // OSNotification's JSON constructor is not accessible, so it is reached by reflection to
        // build a notification from the payload.
        Constructor<OSNotification> c = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        c.setAccessible(true);
        new DispatchListener((CoreApplication) RuntimeEnvironment.getApplication(), 14)
                .notificationOpened(new OSNotificationOpenedResult(c.newInstance(payload), null));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PendingReviewDialog);
        assertTrue(Screens.dialogText(), Screens.dialogText().contains(number));
        ((AndRatingBar) dialog.findViewById(R.id.ratingDelivery)).setRating(5);
        ((AndRatingBar) dialog.findViewById(R.id.ratingService)).setRating(4);
        ((AndRatingBar) dialog.findViewById(R.id.ratingQuality)).setRating(3);
        ((EditText) dialog.findViewById(R.id.comment)).setText("Chegou tudo certo");
        dialog.findViewById(R.id.sendButton).performClick();
        // Waits until the pending-review flag is cleared, which the test takes as the rating
        // having been sent.
        Screens.settleUntil(() -> !CoreApplication.getDatabase().getBoolean("AVALIACAO_PENDENTE_KEY"), 5000);

        assertTrue(OrderDetailActivityTest.order(id).get("rated").getAsBoolean());
        JsonObject rating = null;
        // Finds the rating among the market's visible ratings by order number. If none matches,
        // rating stays null and the next line throws.
        for (JsonElement each : JsonParser.parseString(SignedIn.call("GET", "/mapp/v2/markets/1/ratings/visible", null)).getAsJsonArray()) {
            if (number.equals(each.getAsJsonObject().get("order_number").getAsString())) {
                rating = each.getAsJsonObject();
            }
        }
        assertEquals("Chegou tudo certo", rating.get("review").getAsString());
        assertEquals(5, rating.get("r_delivery_time").getAsInt());
        assertTrue(!dialog.isShowing());
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomReviewDialog, 5000);
        assertEquals(Integer.valueOf(1), ((CustomReviewDialog) ShadowDialog.getLatestDialog()).getRating());
    }
}
