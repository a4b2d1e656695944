/*
 * Checks that the main menu's row, its online store tab and an entry in the products screen's side
 * drawer each start the expected screen. nextScreen takes the next intent from the application's
 * queue of started activities, so each check consumes the intent that the step before it started.
 * Before the drawer step the queue is cleared, which drops anything the products screen started
 * during its own setup.
 */
package com.caltanor.core.menu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ProductListActivity;
import com.caltanor.core.products.activities.ProductsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** S6: the bottom tabs and the main menu open their screens, and so does the catalog drawer. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuActivityTest {

    @Before
    public void marketOne() {
        // Market one is loaded before each test so the menu and the drawer have a catalog.
        Catalog.marketOne();
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started, so the equality check fails with null rather than
        // throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuRowsTabsAndDrawerOpenTheirScreens() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.menuRecyclerView);
        // Rows must be laid out before Screens.row can find one by its text.
        Screens.layOut(rows, 1920, View.MeasureSpec.EXACTLY);
        System.out.println("Menu shows: " + Screens.texts(rows));
        Screens.row(rows, "Minhas listas").performClick();
        assertEquals(ProductListActivity.class.getName(), nextScreen());

        TabLayout tabs = menu.findViewById(R.id.bottomTabMenu);
        // The tab is found by the text in its custom view, not by position; selecting it must open
        // the address screen and finish the menu.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (Screens.texts(tab).contains(menu.getString(R.string.online_store))) {
                tabs.getTabAt(i).select();
            }
        }
        assertEquals(AddressActivity.class.getName(), nextScreen());
        assertTrue(menu.isFinishing());

        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        // The drawer entry with id 1112233 is missing right after setup, so the test waits up to
        // 8000 ms for it to appear.
        Screens.settleUntil(() -> products.binding.sideNavigationView.getMenu().findItem(1112233) != null, 8000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        products.binding.sideNavigationView.getMenu().performIdentifierAction(1112233, 0);
        assertEquals(MarketMenuActivity.class.getName(), nextScreen());
    }
}
