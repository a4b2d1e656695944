/*
 * From the catalog's drawer header, opens the address dialog, enters a CEP, searches for markets
 * and picks the first delivery method in the sheet that appears. The dialog must then be closed,
 * the current order must carry method 21, and the header must name the new market. Setup chooses
 * market one with a scheduled method. Tear-down clears the delivery method, the cart and the
 * cached brand market, so the change does not carry into other tests.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.crm.BrandMarketCache;
import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** D2: the address dialog of the catalog header picks another market and method, and the catalog shows them. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressDialogTest {

    @Before
    public void chooseMarketOne() {
        Catalog.marketOneScheduled();
    }

    @After
    public void forgetTheChoice() {
        CurrentOrder.getInstance().setDeliveryMethod(null);
        Cart.getInstance().clearCart();
        BrandMarketCache.market = null;
    }

    @Test
    public void headerDialogChangesMarketAndTheCatalogFollows() {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        Screens.settle(500);
        View header = ((NavigationView) products.findViewById(R.id.sideNavigationView)).getHeaderView(0);
        header.findViewById(R.id.delivery_method_linear_layout).performClick();
        AddressDialog dialog = (AddressDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextCEP)).setText("01415-000");
        // The message names the check, so a button still disabled after the CEP is entered fails
        // here rather than as a timeout below.
        assertTrue("find button usable", dialog.findViewById(R.id.findMarketsButton).isEnabled());
        dialog.findViewById(R.id.findMarketsButton).performClick();
        // The methods sheet opens as a dialog fragment once markets for the CEP arrive. Waiting
        // for its dialog too means the dialog exists before a method is picked.
        Screens.settleUntil(() -> sheet(products) != null && sheet(products).getDialog() != null, 10000);

        Catalog.pickMethod(products, 0);

        assertFalse(dialog.isShowing());
        assertEquals(21, CurrentOrder.getInstance().getDeliveryMethod().getId());
        assertEquals("Caltanor Jardins", ((TextView) header.findViewById(R.id.market_name_text_view)).getText().toString());
    }

    private static DeliveryMethodsDialogFragment sheet(ProductsActivity products) {
        return Screens.fragment(products, DeliveryMethodsDialogFragment.class);
    }
}
