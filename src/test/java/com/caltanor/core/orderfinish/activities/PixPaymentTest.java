package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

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
        Checkout.ready();
        LandeTiaActivity activity = Robolectric.buildActivity(LandeTiaActivity.class).setup().get();
        Screens.settleUntil(() -> activity.getViewModel().getPaymentTypeGroups().getValue() != null, 5000);
        activity.findViewById(R.id.onlinePaymentConstraint).performClick();
        View groups = Checkout.sheet(activity, "Payments Bottom Sheet");
        Checkout.row(groups, "Pagar pelo app").performClick();
        Screens.settle(200);
        Checkout.withText(groups, "CONTINUAR").performClick();
        View types = Checkout.sheet(activity, "Payment types bottom sheet");
        Checkout.row(types, "Pix").performClick();
        Screens.settle(200);
        Checkout.withText(types, "CONTINUAR").performClick();
        Screens.settle(300);
        Checkout.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());

        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, next).setup().get();
        String code = ((TextView) confirmation.findViewById(R.id.pixCodeTextView)).getText().toString();
        assertTrue(code, code.contains("BR.GOV.BCB.PIX") && code.contains(CurrentOrder.Companion.getInstance().getOrderNumber()));
        confirmation.findViewById(R.id.copyPixCodeButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) confirmation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        confirmation.findViewById(R.id.showPixButton).performClick();
        View pix = Checkout.sheet(confirmation, "Pix bottom sheet");
        pix.findViewById(R.id.pixShareButton).performClick();
        Intent share = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(code, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        AppTestRunner.startServer().confirmPixPayment(CurrentOrder.Companion.getInstance().getId());
        Screens.settleUntil(() -> dialogText().contains("Pagamento Pix confirmado"), 5000);
        assertTrue(dialogText(), dialogText().contains("Pagamento confirmado!"));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join("|", Screens.texts(dialog.getWindow().getDecorView()));
    }
}
