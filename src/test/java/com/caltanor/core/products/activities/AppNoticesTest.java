/*
 * Tests that the catalog home shows the notice published on the stub server for its screen. The
 * test publishes notice 90, loads market 1 with scheduled delivery and opens ProductsActivity. It
 * then polls until an AppNoticesDialog is among the shown dialogs and checks the notice's
 * description in that dialog's views.
 */
package com.caltanor.core.products.activities;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.checkout.AppNoticesDialog;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** E3: the catalog home asks for the notices of its screen (GET v3 /app_notices/active) and shows each in a dialog. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppNoticesTest {

    @After
    public void removeNotice() {
        // Notice 90 is withdrawn after each test so that later catalog tests open without this
        // dialog; the delivery method set by Catalog.marketOneScheduled is cleared as well.
        AppTestRunner.startServer().withdrawNotice(90);
        CurrentOrder.getInstance().setDeliveryMethod(null);
    }

    @Test
    public void catalogShowsTheNoticeOfItsScreen() {
        // The notice is published before the activity starts, so the activity's first fetch of
        // active notices already finds it.
        AppTestRunner.startServer().publishNotice("{\"id\":90,\"brand_id\":1,\"market_id\":\"1\",\"app_screen\":\"offers_screen\","
                + "\"active\":true,\"description\":\"Frete grátis neste fim de semana\",\"should_close_app\":false}");
        Catalog.marketOneScheduled();

        Robolectric.buildActivity(ProductsActivity.class).setup();
        // Polls for up to 8000 ms until a dialog of this type appears.
        Screens.settleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppNoticesDialog), 8000);

        // Other dialogs may also be shown, so the type filter picks the notice dialog; get()
        // throws if the wait above timed out without one.
        Dialog shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppNoticesDialog).findFirst().get();
        // The screen's texts serve as the failure message, so a failing run shows what the dialog
        // held.
        assertTrue(Screens.texts(shown.getWindow().getDecorView()).toString(),
                Screens.texts(shown.getWindow().getDecorView()).contains("Frete grátis neste fim de semana"));
    }
}
