/*
 * Tests the screen for a single shopping list: changing amounts and adding the list to the cart,
 * renaming and sharing through the menu, and setting a reminder. newList creates a fresh list on
 * the server holding 2 of product 2003, records its id in created, and passes the list as the
 * "list" extra. stored reads the server's copy of the list or of its reminder back through that
 * same extra. After each test the cart is emptied, every recorded list is deleted, and customer
 * 1's phone is reset.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductList;
import com.caltanor.core.singletons.Cart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** Shopping list jobs L2, L3, L4. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListDetailActivityTest {

    private static final java.util.List<Integer> created = new java.util.ArrayList<>();

    /** A new list of customer 1 at market 1 holding 2 of item 2003, as the screen receives it. */
    private static Intent newList(String name) throws Exception {
        SignedIn.customer1();
        JsonObject saved = JsonParser.parseString(SignedIn.call("POST", "/mapp/v2/caltanor_market_lists/save", "{\"name\":\"" + name
                + "\",\"market_id\":\"1\",\"customer_id\":1,\"products_to_add\":[{\"product_id\":2003,\"amount\":2}]}")).getAsJsonObject();
        ProductList list = new Gson().fromJson(saved, ProductList.class);
        // Recorded before the list is used, so teardown deletes it even if the test fails later.
        created.add(list.getId());
        return new Intent().putExtra("list", list);
    }

    /** The stub server's copy of the screen's list (suffix "") or of its reminder ("/get_reminder"). */
    private static JsonObject stored(Intent intent, String suffix) throws Exception {
        // The id comes from the extra the screen was started with. In the owner test this is the
        // intent produced by the lists screen.
        int id = ((ProductList) intent.getSerializableExtra("list")).getId();
        return JsonParser.parseString(SignedIn.call("GET", "/mapp/v2/caltanor_market_lists/" + id + suffix, null)).getAsJsonObject();
    }

    @After
    public void emptyTheCartAndDropTheLists() throws Exception {
        Cart.getInstance().clearCart();
        for (int id : created) {
            // The delete call includes the owner's phone number as a query parameter.
            SignedIn.call("DELETE", "/mapp/v2/caltanor_market_lists/" + id + "?phone_number=11987654321", null);
        }
        created.clear();
        // Restores customer 1's phone after the owner test has saved it through the profile, which
        // stores it with country code 55.
        SignedIn.call("PUT", "/mapp/v3/customers/1", "{\"customer\":{\"phone_number\":\"11987654321\"}}");
    }

    /** L2: "+" on an item, the whole list into the cart, and the changed amount saved on leaving. */
    @Test
    public void editsAmountsAddsTheListToTheCartAndSavesOnLeaving() throws Exception {
        Cart.getInstance().clearCart();
        Intent intent = newList("Feira");
        ProductListDetailActivity screen = Robolectric.buildActivity(ProductListDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.settleUntil(() -> Screens.texts(root).contains("Café Torrado e Moído 500g"), 5000);

        RecyclerView rows = screen.findViewById(R.id.listItemsRecyclerView);
        // The list starts at 2, so one "+" makes the row show 3.
        rows.getChildAt(0).findViewById(R.id.addButton).performClick();
        Screens.settle(100);
        assertEquals("3", ((TextView) rows.getChildAt(0).findViewById(R.id.currentAmountTextView)).getText().toString());

        // Adding the whole list opens the cart screen and puts the row's current amount, 3, into
        // the cart.
        Screens.withText(root, "Adicionar lista ao carrinho").performClick();
        Screens.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        assertEquals(CartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, Cart.getInstance().getAmountInCart(Cart.getInstance().getProductById(2003)));

        // Leaving through the back control is what saves the new amount. The server's
        // items[0].amount is then 3.0, compared within 0.001.
        screen.findViewById(R.id.backInfoGerais).performClick();
        Screens.settle(500);
        assertEquals(3.0, stored(intent, "").getAsJsonArray("items").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    /** L3: the menu renames the list, and shares it as a text with a phone that has no account. */
    @Test
    public void menuRenamesAndSharesTheList() throws Exception {
        Intent intent = newList("Churrasco de sábado");
        ProductListDetailActivity screen = Robolectric.buildActivity(ProductListDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.settleUntil(() -> Screens.texts(root).contains("Café Torrado e Moído 500g"), 5000);

        Screens.pickMenu(screen, "Renomear lista");
        Screens.first(Screens.latestAlert().getWindow().getDecorView(), EditText.class).setText("Churrasco de domingo");
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename reaches the screen only after the server call, so the test waits for the new
        // name on screen before reading the server copy.
        Screens.settleUntil(() -> Screens.texts(root).contains("Churrasco de domingo"), 5000);
        assertEquals("Churrasco de domingo", stored(intent, "").get("name").getAsString());

        Screens.pickMenu(screen, "Compartilhar lista");
        EditText areaCode = Screens.first(Screens.latestAlert().getWindow().getDecorView(), EditText.class);
        areaCode.setText("21");
        ((EditText) ((ViewGroup) areaCode.getParent()).getChildAt(1)).setText("912345678");
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This number has no account, so a second alert follows whose positive button reads
        // "Compartilhar lista". The test waits for that button before pressing it.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("Compartilhar lista"), 5000);
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        // The started activity is a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT. Its text must name the list's market.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Caltanor Centro"));
    }

    /** L3: the seeded list's owner renames it after saving her phone in the profile, which keeps it with the country code 55. */
    @Test
    public void theOwnerRenamesTheSeededList() throws Exception {
        SignedIn.customer1();
        // Saving the phone in the profile is what makes customer 1 the owner of the seeded list.
        // The screen finishes once the save is done.
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Screens.settle(500);
        ((EditText) profile.findViewById(R.id.phoneEditText)).setText("11987654321");
        profile.findViewById(R.id.saveButton).performClick();
        Screens.settleUntil(profile::isFinishing, 5000);
        ProductListActivity lists = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        Screens.settleUntil(() -> Screens.texts(lists.getWindow().getDecorView()).contains("Compras do mês"), 5000);
        Screens.row(lists.getWindow().getDecorView(), "Compras do mês").performClick();
        // Starts the detail screen with the same intent the lists screen started for the seeded
        // row, so it gets the list exactly as the app passes it.
        ProductListDetailActivity screen = Robolectric.buildActivity(ProductListDetailActivity.class, shadowOf(lists).getNextStartedActivity()).setup().get();

        rename(screen, "Compras de março");
        assertEquals("Compras de março", stored(screen.getIntent(), "").get("name").getAsString());
        // Restores the seeded name, which the lists screen test expects to find.
        rename(screen, "Compras do mês");
    }

    /** Renames the list through the screen's menu and waits for the new name to show. */
    private static void rename(ProductListDetailActivity screen, String name) {
        Screens.pickMenu(screen, "Renomear lista");
        Screens.first(Screens.latestAlert().getWindow().getDecorView(), EditText.class).setText(name);
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settleUntil(() -> Screens.texts(screen.getWindow().getDecorView()).contains(name), 5000);
    }

    /** L4: the menu opens the reminder; a weekday and a time are saved and shown again on reopening, then an interval in weeks. */
    @Test
    public void savesTheListsReminder() throws Exception {
        Intent intent = newList("Hortifruti");
        ProductListDetailActivity detail = Robolectric.buildActivity(ProductListDetailActivity.class, intent).setup().get();
        Screens.settle(300);
        Screens.pickMenu(detail, "Configurar lembrete");
        // The menu item starts the reminder screen. Its intent is reused below to open the same
        // screen a second time.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductListReminderConfigActivity.class.getName(), open.getComponent().getClassName());

        ProductListReminderConfigActivity screen = Robolectric.buildActivity(ProductListReminderConfigActivity.class, open).setup().get();
        // "Sem lembrete" is shown while the new list has no reminder yet.
        Screens.settleUntil(() -> Screens.texts(screen.getWindow().getDecorView()).contains("Sem lembrete"), 5000);
        ((ViewGroup) screen.findViewById(R.id.weekdaysPicker)).getChildAt(2).performClick();
        screen.findViewById(R.id.sendTimeEditText).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 and 5 are shown as "09:05", padded to two digits each.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.saveButton).performClick();
        Screens.settleUntil(screen::isFinishing, 5000);
        assertTrue(screen.isFinishing());
        assertEquals("Toda terça-feira às 09:05", stored(intent, "/get_reminder").get("label").getAsString());

        // A second screen built from the same intent must load the saved reminder and show its
        // label and time.
        ProductListReminderConfigActivity again = Robolectric.buildActivity(ProductListReminderConfigActivity.class, open).setup().get();
        Screens.settleUntil(() -> Screens.texts(again.getWindow().getDecorView()).contains("Toda terça-feira às 09:05"), 5000);
        assertEquals("09:05", ((TextView) again.findViewById(R.id.sendTimeEditText)).getText().toString());
        again.findViewById(R.id.periodModeButton).performClick();
        again.findViewById(R.id.otherPeriodButton).performClick();
        ((EditText) again.findViewById(R.id.otherPeriodInput)).setText("2");
        ((android.widget.Spinner) again.findViewById(R.id.periodUnitSpinner)).setSelection(1);
        again.findViewById(R.id.sendTimeEditText).performClick();
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(20, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        // The last save replaces the weekday reminder with the interval one, and the reminder
        // label is read back from the server.
        again.findViewById(R.id.saveButton).performClick();
        Screens.settleUntil(again::isFinishing, 5000);
        assertEquals("A cada 14 dias às 20:00", stored(intent, "/get_reminder").get("label").getAsString());
    }
}
