/*
 * Drives the search screen's scan button against the catalogue fixture. The search screen starts
 * the scanner for a result, and the test types a code into the scanner and presses its button. The
 * test then either hands the scanner's result back to the search screen or takes the activity the
 * scanner started. An unknown code must come back as a toast on the search screen. A known code
 * must open the product detail screen, which is built from the started intent and checked for the
 * product's name.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** C9: the search screen's scanner: an unknown code comes back to the search screen, which says so; a known one opens its product's detail. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarScannerActivityTest {

    @Before
    public void marketOne() {
        // Loads the catalogue fixture before each test, so both scans look codes up in the same
        // products.
        Catalog.loadMarketOne();
    }

    @Test
    public void aReadBarcodeOpensItsProduct() {
        ProductsSearchActivity search = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
        BarScannerActivity scanner = scan(search, "7890000000000");
        // The unknown code ends with the scanner finishing itself; this waits up to 5000 ms for
        // that before the result is read.
        Screens.settleUntil(scanner::isFinishing, 5000);
        // Robolectric does not pass results between activities by itself, so the scanner's result
        // code and intent are handed to the search screen here; without this step the search
        // screen never shows the toast.
        shadowOf(search).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("Nenhum produto encontrado com o código 7890000000000", ShadowToast.getTextOfLatestToast());

        BarScannerActivity found = scan(search, "7891234560036");
        // Peeking leaves the intent queued, so the next line can still take it; the known code
        // makes the scanner start the detail screen itself instead of returning a result.
        Screens.settleUntil(() -> String.valueOf(shadowOf(found).peekNextStartedActivity()).contains("ProductDetail"), 5000);
        Intent next = shadowOf(found).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the very intent the scanner started, so the extras in
        // that intent decide which product it shows; the settle lets it load before its texts are
        // read.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        Screens.settle(1000);
        System.out.println("Detail shows: " + Screens.texts(detail.getWindow().getDecorView()));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Café Torrado e Moído 500g"));
    }

    /** Taps the search screen's scan button and reads the code given in the scanner it opens for a result. */
    private static BarScannerActivity scan(ProductsSearchActivity search, String code) {
        search.findViewById(R.id.barcodeScanButton).performClick();
        // The scanner is built from the intent the search screen started for a result, so it runs
        // with whatever the search screen put in it.
        Intent open = shadowOf(search).getNextStartedActivityForResult().intent;
        BarScannerActivity scanner = Robolectric.buildActivity(BarScannerActivity.class, open).setup().get();
        ((EditText) scanner.findViewById(R.id.barcodeEditText)).setText(code);
        // The scan button acts on the typed code; callers wait for the outcome afterwards because
        // it may arrive later.
        scanner.findViewById(R.id.scanButton).performClick();
        return scanner;
    }
}
