/*
 * Places an order through the order detail test's helper, opens its chat from the orders list,
 * sends a message and checks that it appears. The stub server then posts a reply from the market.
 * Delivering the opening intent again to the running chat must bring that reply on screen. Each
 * step waits up to 5000 ms for its condition because loading and sending are asynchronous.
 */
package com.caltanor.core.chat.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltanor.core.orders.activities.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** O12 (and O1's chat button): the chat about an order lists, sends and shows new messages. */
@RunWith(AppTestRunner.class)
public class ChatActivityTest {

    @Test
    public void chatAboutAnOrderSendsAndShowsMessages() throws Exception {
        // place returns the order id, which is needed later to post the market's reply to that
        // same order.
        int id = com.caltanor.core.orders.activities.OrderDetailActivityTest.place("1", 11, 4);
        OrdersActivity history = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View list = history.findViewById(R.id.ordersRecyclerView);
        // The chat button exists only once the orders list has a loaded row, so the test waits for
        // it.
        Screens.settleUntil(() -> list.findViewById(R.id.chatButton) != null, 5000);
        list.findViewById(R.id.chatButton).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();

        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, opened).setup();
        ChatActivity chat = controller.get();
        View root = chat.getWindow().getDecorView();
        Screens.settleUntil(() -> chat.binding.c.isEnabled(), 5000);
        chat.binding.b.setText("Pode trocar o arroz?");
        chat.binding.c.performClick();
        Screens.settleUntil(() -> Screens.texts(root).contains("Pode trocar o arroz?"), 5000);
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Pode trocar o arroz?"));

        AppTestRunner.startServer().marketMessage(id, "Claro, trocamos sim");
        // A copy of the opening intent is delivered to the live activity; the reply is expected to
        // show without recreating the screen.
        controller.newIntent(new Intent(opened));
        Screens.settleUntil(() -> Screens.texts(root).contains("Claro, trocamos sim"), 5000);
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Claro, trocamos sim"));
    }
}
