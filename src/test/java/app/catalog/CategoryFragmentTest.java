/*
 * Exercises the catalog's category screen against the stub market. Opening a drawer category by
 * menu id lists its subcategory tabs and items, the sort popup reorders them, and the adult
 * category first asks for a birth date. Each test starts with market one chosen. Each ends by
 * putting customer 1's birth date back through the signed-in API, since the adult tests overwrite
 * it. Helpers build ProductsActivity, wait for the drawer menu, trigger the category, and read
 * every visible text from the decor view, so order can be compared by index.
 */
package app.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.caltanor.core.products.activities.ProductsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Calendar;
import java.util.List;

import app.checkout.BirthDatePickerDialog;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;
import testsupport.SignedIn;

/** C3, C4: a category from the drawer shows its subcategory tabs and items, sorts them, and gates adult items by age. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryFragmentTest {
    private static final String RICE = "Arroz Branco Tipo 1 5kg";
    private static final String BEANS = "Feijão Carioca 1kg";

    @Before
    public void marketOne() {
        Catalog.marketOne();
    }

    @After
    public void birthDateBackAndSignedOut() throws Exception {
        SignedIn.call("PUT", "/mapp/v3/customers", "{\"customer\":{\"birth_date\":\"15/04/1990\"}}");
    }

    /** The catalog with the drawer's category of the given id chosen. */
    private static ProductsActivity openCategory(int id) {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        // The drawer menu fills only after setup, so the item may not exist yet, and performing
        // its action too early would find no item.
        Screens.settleUntil(() -> products.binding.sideNavigationView.getMenu().findItem(id) != null, 8000);
        products.binding.sideNavigationView.getMenu().performIdentifierAction(id, 0);
        Screens.settle(300);
        return products;
    }

    private static List<String> shown(ProductsActivity products) {
        return Screens.texts(products.getWindow().getDecorView());
    }

    private static void sortBy(ProductsActivity products, String label) {
        // filtraItens opens the sort popup. The latest PopupMenu is then searched for the item
        // whose title matches the label, and its click listener is called directly, as a tap
        // would.
        products.filtraItens(products.binding.sideNavigationView);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (label.contentEquals(item.getTitle())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        Screens.settle(1500);
    }

    @Test
    public void aCategoryShowsItsTabsAndItemsInTheChosenOrder() {
        ProductsActivity products = openCategory(200);
        Screens.settleUntil(() -> shown(products).contains(BEANS), 8000);
        System.out.println("Category shows: " + shown(products));
        assertTrue(shown(products).containsAll(List.of("Grãos", "Matinais", RICE, BEANS)));
        // Items sold by the unit show no weight badge.
        assertFalse(shown(products).contains("0g"));

        // Z-A puts the beans before the rice, and highest price puts the rice first, so the two
        // sorts must give opposite orders.
        sortBy(products, "Z-A");
        assertTrue(shown(products).indexOf(BEANS) < shown(products).indexOf(RICE));
        sortBy(products, "Maior Preço");
        assertTrue(shown(products).indexOf(RICE) < shown(products).indexOf(BEANS));
    }

    /** Customer 1 signed in without a birth date opens the adult category and types one. */
    private static ProductsActivity adultCategoryWithBirthDate(String date) throws Exception {
        // Signs customer 1 in with an empty birth date, so that opening the adult category prompts
        // for one.
        SignedIn.customer1("");
        ProductsActivity products = openCategory(400);
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof BirthDatePickerDialog, 8000);
        BirthDatePickerDialog dialog = (BirthDatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(date);
        // The button row is taken as the third child of the edit text's parent, and its second
        // button is pressed, so this depends on the dialog's layout order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.editText.getParent()).getChildAt(2);
        buttons.getChildAt(1).performClick();
        Screens.settle(1500);
        return products;
    }

    @Test
    public void anAdultCategoryAsksTheBirthDateAndSavesIt() throws Exception {
        ProductsActivity products = adultCategoryWithBirthDate("01/01/1990");
        Screens.settleUntil(() -> shown(products).contains("Cerveja Pilsen Lata 350ml"), 5000);
        assertTrue(shown(products).contains("Cerveja Pilsen Lata 350ml"));
        // The typed date must reach the customer's profile on the server, read back through the me
        // endpoint.
        assertTrue(SignedIn.call("GET", "/mapp/v2/customers/me", null).contains("01/01/1990"));
    }

    @Test
    public void underFifteenIsRefused() throws Exception {
        // A birth year ten years back gives a customer of about ten, so the catalog is expected to
        // finish itself.
        ProductsActivity products = adultCategoryWithBirthDate("01/01/" + (Calendar.getInstance().get(Calendar.YEAR) - 10));
        assertTrue(products.isFinishing());
    }
}
