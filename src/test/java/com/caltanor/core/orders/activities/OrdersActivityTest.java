package com.caltanor.core.orders.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** O1: the order history shows the stub's orders of customer 1. */
@RunWith(AppTestRunner.class)
public class OrdersActivityTest {

    @Test
    public void showsTheCustomersOrders() throws Exception {
        SignedIn.customer1();

        OrdersActivity screen = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.settleUntil(() -> Screens.texts(root).contains("Pedido Nº 1000"), 5000);

        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Pedido Nº 1000"));
    }
}
