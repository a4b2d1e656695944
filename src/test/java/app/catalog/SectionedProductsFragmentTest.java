/*
 * Checks two parts of the catalog's offers home fragment. First, a placed order gets an
 * extra-value request of 5.0 on the stub server. The capture-up card must then show a non-zero
 * money amount and the order number. Refusing it must hide the card, show a result dialog and
 * store the request as denied. Second, tapping the first banner page must start the flipbook
 * activity. Each test starts with market one chosen and ends by clearing the stored last order id
 * and the checkout state.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.flipbooks.activities.FlipbookVizualizationActivity;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Checkout;
import testsupport.Screens;
import testsupport.SignedIn;

/** C2: the offers home shows the capture-up request of the order placed last, with its number and value, and sends the answer; a flipbook banner opens the flipbook. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SectionedProductsFragmentTest {

    @Before
    public void marketOne() {
        Catalog.marketOne();
    }

    @After
    public void forgetTheLastOrder() {
        CoreApplication.Companion.getDatabase().putInt("LAST_ORDER_ID_V20", 0);
        Checkout.done();
    }

    @Test
    public void theCaptureUpCardShowsTheNewValueAndSendsTheAnswer() throws Exception {
        Checkout.placed();
        // Market one is chosen again after the order is placed, so the catalog opens on it.
        Catalog.marketOne();
        int id = CurrentOrder.Companion.getInstance().getId();
        String number = CurrentOrder.Companion.getInstance().getOrderNumber();
        AppTestRunner.startServer().requestExtraValue(id, 5.0);
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        SectionedProductsFragment offers = (SectionedProductsFragment) products.getSupportFragmentManager().findFragmentByTag("OFFERS_FRAGMENT");
        Screens.settleUntil(() -> offers.binding.captureUpContainer.getVisibility() == View.VISIBLE, 8000);
        String asked = offers.binding.captureUpPriceTextView.getText().toString();
        System.out.println("Capture-up card: " + asked);
        // The value must look like a money amount: R$, digits, a comma and two decimals, as in "R$
        // 5,00". It must not be zero.
        assertTrue(asked.matches(".*R\\$.?\\d+,\\d\\d.*") && !asked.contains("0,00"));
        assertTrue(offers.binding.orderIdTitle.getText().toString().contains("Pedido Nº " + number));

        offers.binding.refuseButton.performClick();
        Screens.settleUntil(() -> offers.binding.captureUpContainer.getVisibility() == View.GONE, 5000);
        String dialog = String.join("|", Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        System.out.println("Result dialog: " + dialog);
        assertTrue(dialog.contains("Pedido Nº " + number) && dialog.contains("recusou"));
        // The server's record of the request is read back to confirm that the refusal was sent and
        // not only shown.
        assertTrue(SignedIn.call("GET", "/mapp/v2/orders/" + id + "/customer_extra_value_requests", null).contains("\"status\":\"denied\""));
    }

    @Test
    public void aFlipbookBannerOpensTheFlipbook() {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        SectionedProductsFragment offers = (SectionedProductsFragment) products.getSupportFragmentManager().findFragmentByTag("OFFERS_FRAGMENT");
        // The pager's first child is the RecyclerView holding its pages, which fill only after the
        // banners load.
        RecyclerView pages = (RecyclerView) offers.binding.bannersViewPager.getChildAt(0);
        Screens.settleUntil(() -> pages.getChildCount() > 0, 8000);
        pages.getChildAt(0).findViewById(R.id.bannerImageView).performClick();
        // Waits until an activity start is recorded on the application, then checks that it is the
        // flipbook viewer.
        Screens.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        assertEquals(FlipbookVizualizationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
