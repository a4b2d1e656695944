package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

/** C9: a read barcode opens its product's detail. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarScannerActivityTest {

    @Before
    public void marketOne() {
        Catalog.loadMarketOne();
    }

    @Test
    public void aReadBarcodeOpensItsProduct() {
        BarScannerActivity scanner = Robolectric.buildActivity(BarScannerActivity.class).setup().get();
        ((EditText) scanner.findViewById(R.id.barcodeEditText)).setText("7891234560036");
        scanner.findViewById(R.id.scanButton).performClick();
        Screens.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        Screens.settle(1000);
        System.out.println("Detail shows: " + Screens.texts(detail.getWindow().getDecorView()));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Café Torrado e Moído 500g"));
    }
}
