/*
 * Places a Pix order through the checkout screen, then opens the catalog and checks the offers
 * fragment's pending Pix card against that order: its number, the copy-paste code and the time
 * left. The number and code are read from the CurrentOrder singleton right after checkout moves
 * on, so the card is compared with what the server returned. Tear-down clears the stored last Pix
 * order id and creation time and the checkout state, so later tests see no pending card.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Checkout;
import testsupport.Screens;

/** C2: after a Pix order is placed, the offers home shows its pending payment card with the order number, code and time left. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PendingPixCardTest {

    @After
    public void tearDown() {
        CoreApplication.Companion.getDatabase().putInt("LAST_PIX_ORDER_ID", 0);
        CoreApplication.Companion.getDatabase().putString("PIX_CREATED_AT", "");
        Checkout.done();
    }

    @Test
    public void theOffersHomeShowsTheWaitingPixOrder() throws Exception {
        LandeTiaActivity checkout = Checkout.paymentScreen();
        Checkout.payment(checkout, R.id.onlinePaymentConstraint, "Pagar pelo app", "Pix");
        Screens.settle(300);
        Screens.withText(checkout.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        // Finishing the order starts the next activity, and waiting for that start lets the order
        // be placed before its number and code are read.
        Screens.settleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null, 10000);
        String number = CurrentOrder.Companion.getInstance().getOrderNumber();
        String code = CurrentOrder.Companion.getInstance().getPixInfo().getPixQrCode();

        CoreApplication.Companion.getDatabase().putBoolean("SHOW_TUTORIAL", Boolean.TRUE);
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        SectionedProductsFragment offers = (SectionedProductsFragment) products.getSupportFragmentManager().findFragmentByTag("OFFERS_FRAGMENT");
        Screens.settleUntil(() -> offers.binding.pixContainer.getVisibility() == View.VISIBLE, 8000);
        assertEquals(View.VISIBLE, offers.binding.pixContainer.getVisibility());
        assertTrue(offers.binding.orderIdTextView.getText().toString().contains("Pedido Nº " + number));
        assertEquals(code, offers.binding.copyCodeEditText.getText().toString());
        // The shown text is passed as the failure message. A just-placed order is expected to show
        // 30 minutes left.
        assertTrue(offers.binding.timerText.getText().toString(), offers.binding.timerText.getText().toString().contains("30 minutos"));
        assertEquals(View.VISIBLE, offers.binding.timer.getVisibility());
    }
}
