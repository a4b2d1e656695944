/*
 * Exercises the cart screen's jobs on top of the shared Cart and CurrentOrder singletons: removing
 * and clearing items, item options and notes, the take-more promotion, saving the cart as a list,
 * and the server check run by continue. Each test fills the cart through put or the search screen,
 * builds the screen with Robolectric, and acts on rows found by the text they show. It then reads
 * either the singletons or the screen. The teardown resets the delivery method, the cart and the
 * club cache, because the tests write to them and the next test would otherwise start from that
 * state.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.checkout.AddressDialog;
import app.checkout.OfferRecommendedTakeMoreSheet;
import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;
import testsupport.SignedIn;

/** Cart screen jobs K3, K4, K5, K7, K8. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartScreenJobsTest {

    /**
     * Builds the product from JSON and sets its amount in the cart directly, without going through
     * the screen.
     */
    private static Product put(String json, int amount) {
        Product product = new Gson().fromJson(json, Product.class);
        Cart.getInstance().changeProductAmount(product, amount, false, null, null, null);
        return product;
    }

    private static View row(CartActivity screen, String text) {
        // Finds a cart row by a text it shows, so renaming a product or changing a label breaks
        // the lookup.
        return Screens.row(screen.findViewById(R.id.cartRecyclerView), text);
    }

    @After
    public void emptyTheCart() {
        CurrentOrder.getInstance().setDeliveryMethod(null);
        Cart.getInstance().clearCart();
        // The club test sets this static cache; clearing it keeps a club price from reaching later
        // tests.
        app.crm.BrandMarketCache.brandCrm = null;
    }

    /** K3: "−" on a single unit takes the item out; the clear button empties the cart after confirmation. */
    @Test
    public void removesAnItemAndClearsTheCart() {
        // Emptied first so that the item counts asserted below cover only the two products put
        // here.
        Cart.getInstance().clearCart();
        put("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80}", 1);
        put("{\"id\":2003,\"description\":\"Café Torrado e Moído 500g\",\"price\":18.9,\"stock\":60}", 2);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.settle(300);

        // Rice has a single unit, so the minus button takes the whole item out.
        row(screen, "Arroz Branco Tipo 1 5kg").findViewById(R.id.removeButton).performClick();
        Screens.settle(300);
        assertFalse(Screens.texts(root).contains("Arroz Branco Tipo 1 5kg"));
        // Size counts items, not units: coffee's two units still count as 1.
        assertEquals(1, Cart.getInstance().getCartSize());

        screen.findViewById(R.id.clearCartButton).performClick();
        // Still 1 right after the tap, because the clear button only asks; nothing is removed
        // until the positive button is pressed.
        assertEquals(1, Cart.getInstance().getCartSize());
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
        assertEquals(0, Cart.getInstance().getCartSize());
        // The empty view must show once the cart reaches zero items.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyCartView).getVisibility());
        assertFalse(Screens.texts(root).contains("Café Torrado e Moído 500g"));
    }

    /** K4: an option picked when the item goes in (changed by tapping its title) and a typed note are sent joined with the order item. */
    @Test
    public void keepsTheOptionAndTheNoteOfAnItem() {
        Cart.getInstance().clearCart();
        // Sets a delivery method; without one, adding opens the address dialog instead, as the
        // next test shows.
        Catalog.scheduledDelivery();
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();
        Product steak = new Gson().fromJson("{\"id\":3001,\"description\":\"Contrafilé\",\"price\":49.9,\"stock\":9,"
                + "\"preferences_options\":{\"question\":\"Ponto\",\"options\":[\"Mal passado\",\"Ao ponto\"]}}", Product.class);
        // A product with preference options opens a choice dialog when added; picking index 1
        // chooses 'Ao ponto' first, and a later pick must replace it.
        Cart.addProduct(Cart.getInstance(), steak, screen, null, null, null, null, 0x78);
        android.widget.ListView options = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        // The item was added outside the screen's list, so the list is refreshed by hand before
        // its row is looked up.
        screen.refreshCart();
        Screens.settle(300);

        row(screen, "Contrafilé").findViewById(R.id.addPreferencesButton).performClick();
        // The note is typed into the first EditText of the dialog that the add-preferences button
        // opens.
        Screens.first(Screens.latestAlert().getWindow().getDecorView(), EditText.class).setText("Sem gordura");
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        // Tapping the title reopens the option list; picking index 0 replaces the earlier choice
        // with 'Mal passado'.
        row(screen, "Contrafilé").findViewById(R.id.titleLinearLayout).performClick();
        options = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);

        // getFormattedItems gives the item payload sent with the order; the expected preferences
        // show the option as 'question: answer' followed by the note on a new line.
        Map<?, ?> sent = (Map<?, ?>) Cart.getInstance().getFormattedItems().get(0);
        assertEquals("Ponto: Mal passado\nSem gordura", sent.get("preferences"));
        // Neither the option nor the note may change the amount of 1.
        assertEquals(1, sent.get("amount"));
    }

    /** K5: without a delivery method "+" opens the address dialog; with one, a take-more promotion opens its sheet. */
    @Test
    public void addingAsksForTheMethodThenOffersTheTakeMoreProduct() {
        Cart.getInstance().clearCart();
        // Rice starts with 1 unit, so the second tap below brings the total amount to 2, the
        // amount listed in its promotion table.
        put("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80,\"promotion_id\":9001,"
                + "\"promotion_kind\":\"buying_x_product_take_y_product_per_z_price\",\"kind_for_promotion_calculation\":\"full_price\","
                + "\"promotion_table\":[{\"amount\":2}]}", 1);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();
        Screens.settle(300);

        row(screen, "Arroz Branco Tipo 1 5kg").findViewById(R.id.addButton).performClick();
        // With no delivery method set, plus opens the address dialog, and the amount stays at 1,
        // as checked after the dialog is dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddressDialog);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, Cart.getInstance().getTotalAmount());

        Catalog.scheduledDelivery();
        // Once a delivery method is set, the same tap adds the unit.
        row(screen, "Arroz Branco Tipo 1 5kg").findViewById(R.id.addButton).performClick();
        assertEquals(2, Cart.getInstance().getTotalAmount());
        // The sheet arrives later as a fragment, so the test waits until the fragment manager
        // holds one and then takes the first.
        Screens.settleUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty(), 5000);
        Fragment sheet = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof OfferRecommendedTakeMoreSheet);
        // The sheet's product must be 2002, not the rice that was tapped.
        assertEquals(2002, ((OfferRecommendedTakeMoreSheet) sheet).product.getId());
    }

    /** K5: the seed's rice bought three times from the search offers its take-more sheet with the
     * offer's price, and the offered beans go in the cart at that price. */
    @Test
    public void takeMoreOfferOfTheSeedChargesItsPrice() {
        Cart.getInstance().clearCart();
        // This test fills the cart through the search screen, so the rice comes from the catalogue
        // fixture and not from hand-written JSON.
        Catalog.marketOneScheduled();
        ProductsSearchActivity search = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
        search.binding.searchInput.setText("arroz");
        // Typing starts the search; the test waits until the rice row exists before it taps
        // anything.
        Screens.settleUntil(() -> Screens.withText(search.binding.productsRecyclerView, "Arroz Branco Tipo 1 5kg") != null, 5000);
        // Three taps, with a 500 ms settle after each so every add finishes before the next; the
        // sheet is awaited only after the third.
        for (int i = 0; i < 3; i++) {
            Screens.row(search.binding.productsRecyclerView, "Arroz Branco Tipo 1 5kg").findViewById(R.id.listAddButton).performClick();
            Screens.settle(500);
        }
        Screens.settleUntil(() -> Screens.fragment(search, OfferRecommendedTakeMoreSheet.class) != null, 5000);
        View sheet = Screens.fragment(search, OfferRecommendedTakeMoreSheet.class).getDialog().getWindow().getDecorView();
        // The formatted price holds a no-break space, which is replaced so the comparison against
        // a plain space works.
        assertEquals("R$ 4,99", ((TextView) sheet.findViewById(R.id.priceProductTextView)).getText().toString().replace('\u00a0', ' '));
        Screens.withText(sheet, "Adicionar ao carrinho").performClick();
        Screens.settle(300);
        // The total for product 2002 in the cart must equal the 4.99 offer price shown on the
        // sheet.
        assertEquals(4.99, Cart.getInstance().getProductById(2002).getTotalInCart(), 0.001);
    }

    /** K7: saving the cart as a list asks a signed-out customer to sign in; a signed-in one saves it as a new list. */
    @Test
    public void savesTheCartAsANewList() throws Exception {
        Cart.getInstance().clearCart();
        put("{\"id\":2003,\"description\":\"Café Torrado e Moído 500g\",\"price\":18.9,\"stock\":60}", 3);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Signs out after the screen is built, so the save button finds no user and starts the
        // phone sign-in for a result.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        screen.findViewById(R.id.saveListButton).performClick();
        assertEquals(com.firebase.ui.auth.ui.phone.PhoneActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Signs in on the same screen; this time the second tap must lead to the list dialog.
        SignedIn.customer1();
        screen.findViewById(R.id.saveListButton).performClick();
        // Waits for an AlertDialog with a list, the choice of lists; its neutral button then leads
        // to the name field for a new list.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && Screens.latestAlert().getListView() != null, 5000);
        Screens.latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.settle(100);
        Screens.first(Screens.latestAlert().getWindow().getDecorView(), EditText.class).setText("Café da manhã");
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(1000);

        // Reads the customer's lists from the server to prove the save reached it.
        String lists = SignedIn.call("GET", "/mapp/v2/caltanor_market_lists?customer_id=1&market_id=1", null);
        assertTrue(lists, lists.contains("Café da manhã"));
        // Every list named 'Café da manhã' is then deleted, so the server holds none of them for
        // later tests.
        for (com.google.gson.JsonElement list : com.google.gson.JsonParser.parseString(lists).getAsJsonArray()) {
            if ("Café da manhã".equals(list.getAsJsonObject().get("name").getAsString())) {
                SignedIn.call("DELETE", "/mapp/v2/caltanor_market_lists/" + list.getAsJsonObject().get("id") + "?phone_number=11987654321", null);
            }
        }
    }

    /** K8: continue checks the cart on the server (an unavailable item is removed with a warning), then opens the checkout details. */
    @Test
    public void continueChecksTheCartThenOpensCheckout() throws Exception {
        SignedIn.customer1();
        Catalog.scheduledDelivery();
        Cart.getInstance().clearCart();
        put("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80}", 1);
        // Milk is the item the server check reports as unavailable; rice passes.
        put("{\"id\":2004,\"description\":\"Leite Integral 1L\",\"price\":4.99,\"stock\":12}", 1);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();

        screen.findViewById(R.id.continueButton).performClick();
        // The check runs on the server, so the test waits until the cart drops to one item, then
        // settles so the warning dialog can show.
        Screens.settleUntil(() -> Cart.getInstance().getCartSize() == 1, 5000);
        Screens.settle(300);
        assertEquals(1, Cart.getInstance().getCartSize());
        assertTrue(Screens.texts(Screens.latestAlert().getWindow().getDecorView()).contains("Leite Integral 1L está indisponível e foi removido"));
        Screens.latestAlert().dismiss();

        // With milk gone, the second continue must open InformationActivity.
        screen.findViewById(R.id.continueButton).performClick();
        Screens.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** K8: after the check passed, an amount typed on a row makes continue check the cart again. */
    @Test
    public void continueChecksAgainAfterAnAmountIsTyped() throws Exception {
        SignedIn.customer1();
        Catalog.scheduledDelivery();
        Cart.getInstance().clearCart();
        // The JSON stock says 80, but the check later caps the item at 40, so the server's stock
        // decides, not this field.
        put("{\"id\":3001,\"description\":\"Suco de Laranja Integral 1L\",\"price\":11.9,\"stock\":80}", 40);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();
        screen.findViewById(R.id.continueButton).performClick();
        Screens.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        assertEquals(InformationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ((EditText) row(screen, "Suco de Laranja Integral 1L").findViewById(R.id.amountEditText)).setText("41");
        Screens.settle(300);
        assertEquals(41, Cart.getInstance().getTotalAmount());
        screen.findViewById(R.id.continueButton).performClick();
        // Waits for either the warning or a started activity, so the asserts below decide which of
        // the two happened.
        Screens.settleUntil(() -> Screens.dialogText().contains("Só temos 40 de Suco de Laranja Integral 1L")
                || shadowOf(screen).peekNextStartedActivity() != null, 5000);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The recheck cuts the amount back to the 40 units in stock.
        assertEquals(40, Cart.getInstance().getTotalAmount());
    }

    /** K8: when the check cuts an item to the stock, the cart screen redraws to what the cart holds. */
    @Test
    public void continueRedrawsTheCartTheCheckChanged() throws Exception {
        SignedIn.customer1();
        Catalog.scheduledDelivery();
        Cart.getInstance().clearCart();
        // Starts one unit above the stock of 40, so the very first check already cuts it.
        put("{\"id\":3001,\"description\":\"Suco de Laranja Integral 1L\",\"price\":11.9,\"stock\":80}", 41);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();

        screen.findViewById(R.id.continueButton).performClick();
        Screens.settleUntil(() -> Screens.dialogText().contains("Só temos 40 de Suco de Laranja Integral 1L"), 5000);
        Screens.settle(300);
        // The row field must redraw to 40, and the cart button to 40 × 11.9 = 476.00, shown as 'R$
        // 476,00' once the no-break space is replaced.
        assertEquals("40", ((EditText) row(screen, "Suco de Laranja Integral 1L").findViewById(R.id.amountEditText)).getText().toString());
        assertEquals("R$ 476,00", ((TextView) screen.findViewById(R.id.cartButton)).getText().toString().replace('\u00a0', ' '));
    }

    /** K8: a club price in the cart asks for the club sign-in first; its signed-in result goes on to checkout. */
    @Test
    public void clubSignInResultGoesOnToCheckout() throws Exception {
        SignedIn.customer1();
        Catalog.scheduledDelivery();
        // Marks the club session as signed out, so continue has to ask for the club sign-in.
        com.caltanor.core.CoreApplication.Companion.getPreferences().putBoolean("IS_CRM_LOGGED", false);
        // Fills the static club cache that the cart reads; the teardown clears it.
        app.crm.BrandMarketCache.brandCrm = new Gson().fromJson("{\"name\":\"Clube Caltanor\",\"crm\":\"propz\",\"active\":true}",
                com.caltanor.core.model.BrandCRM.class);
        Cart.getInstance().clearCart();
        // The offer_crm price gives the item a club price, which is what makes continue ask for
        // the sign-in.
        put("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80,\"offer_crm\":{\"price_crm\":21.9}}", 1);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();

        screen.findViewById(R.id.continueButton).performClick();
        Screens.settleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 5000);
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same intent must head both the for-result queue and the started queue.
        assertEquals(login, shadowOf(screen).getNextStartedActivity());
        // Robolectric does not return results by itself, so RESULT_OK with IS_CRM_LOGGED true is
        // handed back here; that result must lead on to InformationActivity.
        shadowOf(screen).receiveResult(login, android.app.Activity.RESULT_OK, new Intent().putExtra("IS_CRM_LOGGED", true));
        Screens.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        assertEquals(InformationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
