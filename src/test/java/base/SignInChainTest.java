/*
 * A Robolectric end-to-end test on AppTestRunner. It goes from the launcher to the catalog and
 * signs in once through the menu item TALK_WITH_US. It then writes in the chat, places an order,
 * lists it, opens the profile, and gives the birth date through menu item 400. At the end it
 * checks every shown dialog and every activity started for a result, to prove sign-in was not
 * asked again. tearDown resets state that outlives the test: the checkout, the customer's birth
 * date on the server, the Firebase session and the static cached market.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.BirthDatePickerDialog;
import app.checkout.DeliveryMethodsDialogFragment;
import app.crm2.SessionChecker;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.activities.SplashActivity;
import com.caltanor.core.chat.activities.ChatActivity;
import com.caltanor.core.model.Customer;
import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import caltanor.fgl.com.maerainha.R;
import customer.dialog.CustomerInfoDialog;
import testsupport.AppTestRunner;
import testsupport.Checkout;
import testsupport.Screens;
import testsupport.SignedIn;

/** A7, and the jobs behind it: from the launcher, a new user signs in once from "Fale conosco"
 * (phone, code, customer dialog with the birth date left empty); then writes in the chat (O12),
 * places an order (P9), finds it in "Meus pedidos" (O1), opens "Meu perfil" filled in (A5) and
 * gives the birth date at "Bebidas alcoólicas" (C3), never asked to sign in again. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInChainTest {
    /**
     * The side-menu id passed to performIdentifierAction. Signed out, it leads to sign-in; signed
     * in, it opens ChatActivity.
     */
    private static final int TALK_WITH_US = 999999;

    @After
    public void tearDown() throws Exception {
        Checkout.done();
        // Puts a birth date back on the signed-in customer through the server API. This must
        // happen before the sign-out below, because the call is made as the signed-in user.
        SignedIn.call("PUT", "/mapp/v3/customers", "{\"customer\":{\"birth_date\":\"15/04/1990\"}}");
        FirebaseAuth.getInstance().signOut();
        // A static field, so it would otherwise carry this test's market into the next test.
        app.crm.BrandMarketCache.market = null;
    }

    @Test
    public void signedInOnceTheJobsBehindItAskNoMore() throws Exception {
        // Signs out first so the flow starts as a new user, whatever an earlier test left behind.
        FirebaseAuth.getInstance().signOut();
        ProductsActivity products = launcherToCatalog();
        products.binding.sideNavigationView.getMenu().performIdentifierAction(TALK_WITH_US, 0);
        SignedIn.signIn(products, "11987654321");
        // The last argument, an empty string, leaves the birth date unset, which the assert two
        // lines down confirms is null.
        SignedIn.submit(SignedIn.customerDialog(), "52998224725", "Maria Souza", "maria.souza@example.com", "11987654321", "");
        assertTrue(SessionChecker.isUserLoggedIn());
        assertNull(Customer.Companion.getCurrent().getBirthDate());

        // Empties the queue of intents started so far. Without this, the next
        // getNextStartedActivity would return an older intent instead of the chat.
        while (shadowOf(products).getNextStartedActivity() != null) {
            // the screens opened so far: the tutorial, the sign-in
        }
        // The same menu item, now signed in, must open ChatActivity directly.
        products.binding.sideNavigationView.getMenu().performIdentifierAction(TALK_WITH_US, 0);
        Intent talk = shadowOf(products).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), talk.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, talk).setup().get();
        // Waits, with a limit of 5000, until binding.c is enabled, before typing into binding.b
        // and clicking binding.c.
        Screens.settleUntil(() -> chat.binding.c.isEnabled(), 5000);
        chat.binding.b.setText("Vocês entregam hoje?");
        chat.binding.c.performClick();
        Screens.settleUntil(() -> Screens.texts(chat.getWindow().getDecorView()).contains("Vocês entregam hoje?"), 5000);
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).contains("Vocês entregam hoje?"));

        Checkout.cartAndAddress();
        ConfirmationActivity confirmation = Checkout.placeOnDelivery();
        assertTrue(Screens.texts(confirmation.getWindow().getDecorView()).contains("Pedido realizado!"));
        // The order number is read from the CurrentOrder singleton, so the orders list can be
        // searched for "Pedido Nº " plus that number.
        String number = CurrentOrder.Companion.getInstance().getOrderNumber();

        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // Waits for the list to show the order, since it appears only after the screen has
        // settled.
        Screens.settleUntil(() -> Screens.texts(orders.getWindow().getDecorView()).contains("Pedido Nº " + number), 5000);
        assertTrue(Screens.texts(orders.getWindow().getDecorView()).contains("Pedido Nº " + number));

        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Screens.settle(500);
        assertEquals("Maria Souza", ((EditText) profile.findViewById(R.id.userNameEditText)).getText().toString());
        // The profile is filled in from the sign-in. The phone typed as "11987654321" is shown
        // formatted as "(11)98765-4321".
        assertEquals("(11)98765-4321", ((EditText) profile.findViewById(R.id.phoneEditText)).getText().toString());

        // Menu item 400, the item launcherToCatalog waits for, must ask for the birth date,
        // because it was left empty at sign-in.
        products.binding.sideNavigationView.getMenu().performIdentifierAction(400, 0);
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof BirthDatePickerDialog, 8000);
        BirthDatePickerDialog birthDate = (BirthDatePickerDialog) ShadowDialog.getLatestDialog();
        // The click on the next line reaches its button by position: the third child of the text
        // field's parent, then that child's second child.
        birthDate.editText.setText("01/01/1990");
        ((ViewGroup) ((ViewGroup) birthDate.editText.getParent()).getChildAt(2)).getChildAt(1).performClick();
        // After confirming, the catalog must show the product, and the activity must still be
        // running.
        Screens.settleUntil(() -> Screens.texts(products.getWindow().getDecorView()).contains("Cerveja Pilsen Lata 350ml"), 5000);
        assertTrue(Screens.texts(products.getWindow().getDecorView()).contains("Cerveja Pilsen Lata 350ml"));
        assertFalse(products.isFinishing());

        // Any CustomerInfoDialog that is still showing means sign-in was asked again.
        for (Object shown : ShadowDialog.getShownDialogs()) {
            assertFalse("asked to sign in again", shown instanceof CustomerInfoDialog && ((CustomerInfoDialog) shown).isShowing());
        }
        // Drains every activity started for a result; none may use BaseActivity.SIGN_IN_REQUEST.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(products).getNextStartedActivityForResult()) != null; ) {
            assertFalse("asked to sign in again", started.requestCode == BaseActivity.SIGN_IN_REQUEST);
        }
    }

    /** Launcher, CEP 01001-000, "Entrega agendada": the catalog that the address screen opens. */
    private static ProductsActivity launcherToCatalog() {
        // The splash starts the address screen through the application, so the intent is read from
        // the application's shadow.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toAddress = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, toAddress).setup().get();
        View cep = address.findViewById(R.id.cepEditTextContainer);
        Screens.settleUntil(() -> cep.getVisibility() == View.VISIBLE, 10000);
        ((EditText) address.findViewById(R.id.editTextCEP)).setText("01001-000");
        address.findViewById(R.id.findMarketsButton).performClick();
        // Waits for both the fragment and its dialog, since the dialog exists only after the
        // fragment has been shown.
        Screens.settleUntil(() -> Screens.fragment(address, DeliveryMethodsDialogFragment.class) != null
                && Screens.fragment(address, DeliveryMethodsDialogFragment.class).getDialog() != null, 10000);
        DeliveryMethodsDialogFragment sheet = Screens.fragment(address, DeliveryMethodsDialogFragment.class);
        // Laying out the sheet gives the RecyclerView its child views, so getChildAt(0) on the
        // next line has a row to click.
        Screens.layOut(sheet.getDialog().getWindow().getDecorView(), 1920, View.MeasureSpec.AT_MOST);
        ((RecyclerView) sheet.getDialog().findViewById(R.id.optionsRecycleView)).getChildAt(0).performClick();
        Screens.settle(300);
        Intent toCatalog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class, toCatalog).setup().get();
        // Waits until the menu holds item 400, which the test taps later.
        Screens.settleUntil(() -> products.binding.sideNavigationView.getMenu().findItem(400) != null, 8000);
        return products;
    }
}
