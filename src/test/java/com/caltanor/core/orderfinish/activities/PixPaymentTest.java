/*
 * Follows a Pix order from choosing "Pix" on the payment screen to the confirmation screen. There
 * the Pix code must include the Pix marker and the order number. The test copies the code to the
 * clipboard and shares it from the Pix sheet. Sharing goes through a chooser intent, so the test
 * unwraps the inner intent before comparing the shared text. Last, it asks the stub server to
 * confirm the payment for the current order's id. It then waits for the payment notice dialog that
 * the app shows in response.
 */
package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltanor.core.activities.ConfirmationActivity;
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

/** P11: a Pix order shows its code to copy and share, and the order socket's payment notice shows the result. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixPaymentTest {

    @After
    public void tearDown() {
        Checkout.done();
    }

    @Test
    public void pixCodeCopiedAndPaymentNoticeShown() throws Exception {
        LandeTiaActivity activity = Checkout.paymentScreen();
        Checkout.payment(activity, R.id.onlinePaymentConstraint, "Pagar pelo app", "Pix");
        Screens.settle(300);
        Screens.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        // Creating a Pix order is given up to 10000 ms, longer than the cash flow's 8000 ms,
        // before the started intent is expected.
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());

        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, next).setup().get();
        String code = ((TextView) confirmation.findViewById(R.id.pixCodeTextView)).getText().toString();
        // The code is checked against the current order's number, so it must belong to the order
        // just placed and not be fixed text.
        assertTrue(code, code.contains("BR.GOV.BCB.PIX") && code.contains(CurrentOrder.Companion.getInstance().getOrderNumber()));
        confirmation.findViewById(R.id.copyPixCodeButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) confirmation.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put exactly the shown code into the system clipboard's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        confirmation.findViewById(R.id.showPixButton).performClick();
        View pix = Screens.sheet(confirmation, "Pix bottom sheet");
        pix.findViewById(R.id.pixShareButton).performClick();
        Intent share = shadowOf(confirmation).getNextStartedActivity();
        // The share intent is a chooser whose EXTRA_INTENT holds the actual send intent, and that
        // intent's EXTRA_TEXT must equal the code.
        assertEquals(code, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The payment is confirmed through the stub server by order id, the way the market's side
        // would do it. The app learns of it only through its own connection, so the next line
        // polls the dialog text.
        AppTestRunner.startServer().confirmPixPayment(CurrentOrder.Companion.getInstance().getId());
        Screens.settleUntil(() -> Screens.dialogText().contains("Pagamento Pix confirmado"), 5000);
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("Pagamento confirmado!"));
    }
}
