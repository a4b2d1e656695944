/*
 * Covers the order detail screen against orders that the tests create on the stub server. place()
 * posts an order as customer 1 and returns its id. open() fetches that order, maps it to the app's
 * Order model with Gson and starts the detail screen with it, as the app would. Each test then
 * acts through the screen's binding or dialogs and reads the result back from the server with
 * order() and related lookups. This way every test checks what was sent, not just what is shown.
 * menuChoice() opens the popup menu and returns the dialog whose buttons lead to rescheduling
 * (positive) or cancelling (negative). place() and order() are public because OrdersActivityTest
 * uses them too.
 */
package com.caltanor.core.orders.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import com.caltanor.core.activities.OrderEditingCheckoutActivity;
import com.caltanor.core.singletons.Cart;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.orders.model.Order;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** O2 to O9: what the order detail screen shows and does with the order it was opened on. */
@RunWith(AppTestRunner.class)
public class OrderDetailActivityTest {

    /** O2: a history row opens the detail of its order: items with their amounts (by unit, by weight), totals, status and payment. */
    @Test
    public void historyRowOpensTheOrderDetail() throws Exception {
        // This order has one unit item and one weight item, so the detail can be checked for both
        // "3 un" and "0,4 kg".
        int id = place("1", 11, 4, "{\"item_id\":2001,\"amount\":3},{\"item_id\":1001,\"amount\":2}");
        OrdersActivity history = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        String number = order(id).get("number").getAsString();
        Screens.settleUntil(() -> Screens.texts(history.getWindow().getDecorView()).contains("Pedido Nº " + number), 5000);
        View row = Screens.withText(history.getWindow().getDecorView(), "Pedido Nº " + number);
        // The text found is deep inside the row, so the loop climbs parents up to the row's
        // cardView, where the click is handled.
        while (row.getId() != R.id.cardView) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The detail screen is built from the intent the history screen started, so the test
        // covers what the row passes along.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        Screens.settleUntil(() -> Screens.texts(root).contains("Arroz Branco Tipo 1 5kg"), 5000);

        String shown = Screens.texts(root).toString();
        assertTrue(shown, shown.contains("Arroz Branco Tipo 1 5kg"));
        assertTrue(shown, shown.contains("Pedido recebido"));
        assertTrue(shown, shown.contains("Dinheiro"));
        assertTrue(shown, shown.contains("3 un") && shown.contains("0,4 kg"));
        assertTrue(shown, shown.contains("85,40"));
    }

    /** O3: cancelling asks for a reason and sends it; the order then reads cancelled. */
    @Test
    public void cancelSendsTheReason() throws Exception {
        int id = place("1", 11, 4);
        OrderDetailActivity detail = open(id);
        // The negative button of the menu's dialog is the cancel path. It opens a second dialog
        // that asks for a reason.
        menuChoice(detail).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(100);
        AlertDialog reason = Screens.latestAlert();
        ((EditText) reason.findViewById(R.id.editDialog)).setText("Comprei em outro lugar");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        // Cancelling is sent asynchronously, so the test polls the server status until it reads
        // "canceled".
        Screens.settleUntil(() -> "canceled".equals(status(id)), 5000);

        assertEquals("canceled", status(id));
        assertEquals("Comprei em outro lugar", order(id).get("cancellation_reason").getAsString());
        // The server records who cancelled; customer 1 is the one signed in by place().
        assertEquals(1, order(id).get("canceled_by_customer_id").getAsInt());
    }

    /** O3/O5 rule: a delivered order offers neither cancelling, rescheduling nor editing. */
    @Test
    public void deliveredOrderCannotBeChanged() throws Exception {
        // Order 1 belongs to the server's seed data and is already delivered. No order is placed
        // here, so the customer has to be signed in explicitly.
        SignedIn.customer1();
        OrderDetailActivity detail = open(1);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Entregue"));
        assertEquals(View.GONE, detail.binding.popupMenuButton.getVisibility());
        assertEquals(View.GONE, detail.binding.editButton.getVisibility());
    }

    /** O4: the new time picked among the order's slots is saved and shown. */
    @Test
    public void rescheduleSavesTheNewTime() throws Exception {
        int id = place("1", 11, 4);
        OrderDetailActivity detail = open(id);
        // The positive button of the menu's dialog is the reschedule path. It opens a time picker
        // whose list fills asynchronously.
        menuChoice(detail).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView times = picker.findViewById(R.id.timesListView);
        Screens.settleUntil(() -> times.getAdapter() != null && times.getAdapter().getCount() > 0, 5000);
        shadowOf(times).performItemClick(0);
        picker.findViewById(R.id.confirmButton).performClick();
        // Orders are placed in 2030, so a start time that no longer begins with "2030" shows that
        // the chosen slot was saved.
        Screens.settleUntil(() -> !order(id).get("deliver_start_time").getAsString().startsWith("2030"), 5000);

        // ISO times compare as strings in time order, so any start time in an earlier year sorts
        // below "2030".
        assertTrue(order(id).get("deliver_start_time").getAsString().compareTo("2030") < 0);
        // The expected text is produced by the app's own Order model from the server's new times,
        // so the screen and the model must agree on format.
        String range = new Gson().fromJson(order(id), Order.class).getDeliveryTimeRangeString();
        Screens.settleUntil(() -> detail.binding.deliveryTimeTextView.getText().toString().contains(range), 5000);
        assertTrue(detail.binding.deliveryTimeTextView.getText().toString(),
                detail.binding.deliveryTimeTextView.getText().toString().contains(range));
    }

    /** O5: edit opens the editing cart with the order's items; saving sends the changed items, each with its preferences. */
    @Test
    public void editSendsTheChangedItems() throws Exception {
        // The second line carries preferences that begin with a newline. After the edit they must
        // come back exactly as sent, newline included.
        int id = place("1", 11, 4, "{\"item_id\":2001,\"amount\":3},{\"item_id\":1001,\"amount\":2,\"preferences\":\"\\nMaduras\"}");
        OrderDetailActivity detail = open(id);
        assertEquals(View.VISIBLE, detail.binding.editButton.getVisibility());
        detail.binding.editButton.performClick();
        Screens.settleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 5000);
        OrderEditingCheckoutActivity editing = Robolectric.buildActivity(OrderEditingCheckoutActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Screens.settleUntil(() -> editing.binding.productsList.getChildCount() > 0, 5000);
        // Tapping add on the rice row raises its amount from 3 to 4. This is the change the first
        // assertion below expects.
        Screens.row(editing.binding.productsList, "Arroz Branco Tipo 1 5kg").findViewById(R.id.addButton).performClick();
        editing.binding.saveButton.performClick();
        // The editing screen finishes once saving is done, so finishing is used as the signal to
        // read the order back.
        Screens.settleUntil(() -> editing.isFinishing(), 5000);

        // order_items keep the placement order: index 0 is item 2001, raised to 4, and index 1 is
        // item 1001, whose preferences must survive unchanged.
        assertEquals(4.0, order(id).getAsJsonArray("order_items").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        assertEquals("\nMaduras", order(id).getAsJsonArray("order_items").get(1).getAsJsonObject().get("preferences").getAsString());
    }

    /** O6: approving the market's extra value answers that order's pending request, and the panel closes. */
    @Test
    public void approvesTheExtraValueOfTheOrderShown() throws Exception {
        int id = place("1", 11, 4);
        // The stub server creates a pending extra-value request of 5.5 for this order before the
        // screen opens. The screen must load it and show its panel.
        AppTestRunner.startServer().requestExtraValue(id, 5.5);
        OrderDetailActivity detail = open(id);
        Screens.settleUntil(() -> detail.binding.captureUpContainer.getVisibility() == View.VISIBLE, 5000);
        assertTrue(detail.binding.captureUpPriceTextView.getText().toString(),
                detail.binding.captureUpPriceTextView.getText().toString().contains("88,10"));

        detail.binding.aproveButton.performClick();
        Screens.settleUntil(() -> detail.binding.captureUpContainer.getVisibility() == View.GONE, 5000);
        // The request's status on the server, not only the hidden panel, shows that approval
        // reached the request for this order.
        assertEquals("accepted", extraValueStatus(id));
        assertEquals(View.GONE, detail.binding.captureUpContainer.getVisibility());
    }

    /** O7: a waiting Pix order shows its code and timer; the copy button copies the code. */
    @Test
    public void pixPanelShowsAndCopiesTheCode() throws Exception {
        int id = place("1", 11, 2);
        // Posting to the billing service's /authorize with the order id gives the order its
        // pix_info. The code is read afterwards, so it is the one the server holds.
        billing("{\"order_id\":" + id + "}");
        String code = order(id).getAsJsonObject("pix_info").get("pix_qr_code").getAsString();
        OrderDetailActivity detail = open(id);

        assertEquals(View.VISIBLE, detail.binding.pixContainer.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.timerContainer.getVisibility());
        assertEquals(code, detail.binding.copyCodeEditText.getText().toString());
        detail.binding.copyCodeImageView.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** O8: "I have arrived" on a drive-thru order tells the market. */
    @Test
    public void driveThruArrivalIsSent() throws Exception {
        // Market "3" with delivery method 31 is the drive-thru case used here; the arrived button
        // must be visible for it.
        int id = place("3", 31, 4);
        OrderDetailActivity detail = open(id);
        assertEquals(View.VISIBLE, detail.binding.arrivedButton.getVisibility());
        detail.binding.arrivedButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // The arrival is recorded when the server's order gains a customer_arrived_at field.
        Screens.settleUntil(() -> order(id).has("customer_arrived_at"), 5000);
        assertTrue(order(id).has("customer_arrived_at"));
    }

    /** O9: a locker order's button shows the token that opens the locker. */
    @Test
    public void lockerButtonShowsTheToken() throws Exception {
        int id = place("1", 11, 4);
        // The stub server assigns the locker token and place before the screen opens. The dialog
        // must show that same token.
        AppTestRunner.startServer().putInLocker(id, "LK-4821", "Armário Sé, porta 3");
        OrderDetailActivity detail = open(id);
        assertEquals(View.VISIBLE, detail.binding.openLockerButtton.getVisibility());
        detail.binding.openLockerButtton.performClick();
        TextView token = ShadowDialog.getLatestDialog().findViewById(R.id.lockerTokenTextView);
        assertEquals("LK-4821", token.getText().toString());
    }

    /** Places an order of 3 x item 2001 as customer 1 (market, delivery method, payment type); returns its id. */
    public static int place(String market, int method, int paymentType) throws Exception {
        return place(market, method, paymentType, "{\"item_id\":2001,\"amount\":3}");
    }

    /** The same with the order lines given (JSON objects, comma-separated). */
    public static int place(String market, int method, int paymentType, String lines) throws Exception {
        SignedIn.customer1();
        String body = "{\"order\":{\"delivery_method_id\":" + method + ",\"payment_type_id\":" + paymentType
                + ",\"delivery_tax\":7.9,\"deliver_start_time\":\"2030-01-03T10:00:00-0300\",\"deliver_end_time\":\"2030-01-03T12:00:00-0300\""
                + ",\"order_items_attributes\":[" + lines + "]}}";
        return JsonParser.parseString(SignedIn.call("POST", "/mapp/v2/markets/" + market + "/orders/create", body))
                .getAsJsonObject().get("id").getAsInt();
    }

    /** The card authoriser's call, as checkout makes it (gives a Pix order its code). */
    private static void billing(String json) throws Exception {
        // The billing service's base address comes from the caltanor.billingUrl system property. A
        // response other than 200 fails the test at once.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("caltanor.billingUrl") + "/authorize").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Returns the order as the server holds it now. Any failure is rethrown unchecked, so the
     * method can be called from the polling lambdas in these tests.
     */
    public static JsonObject order(int id) {
        try {
            return JsonParser.parseString(SignedIn.call("GET", "/mapp/v3/orders/" + id, null)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String status(int id) {
        // The status is nested: an object under "status" that carries a "status" string.
        return order(id).getAsJsonObject("status").get("status").getAsString();
    }

    private static String extraValueStatus(int id) {
        // Reads the order's extra-value request from the server. The response is one object whose
        // "status" field is returned.
        try {
            return JsonParser.parseString(SignedIn.call("GET", "/mapp/v2/orders/" + id + "/customer_extra_value_requests", null))
                    .getAsJsonObject().get("status").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The detail screen opened on the order as the app reads it. */
    private static OrderDetailActivity open(int id) {
        // The order goes through Gson into the app's Order model, so the screen receives the same
        // kind of object it gets in use.
        Order order = new Gson().fromJson(order(id), Order.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_description", order);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // A short settle lets the screen's own loading finish before tests read its views.
        Screens.settle(300);
        return detail;
    }

    /** Opens the order's menu and taps its entry: the dialog offering to change the time or cancel. */
    private static AlertDialog menuChoice(OrderDetailActivity detail) {
        detail.binding.popupMenuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's first item is invoked through its listener directly, since a popup shown
        // under Robolectric is not tapped like a real one.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        return Screens.latestAlert();
    }
}
