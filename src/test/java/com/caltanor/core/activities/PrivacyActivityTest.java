/*
 * Checks that the privacy centre's "request my data" item asks for confirmation and, once
 * confirmed, shows the toast saying the data will be mailed. The test signs in customer 1 first,
 * clicks the menu row at index 2, presses the alert's positive button, and waits for a toast.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** A9: "request my data" in the privacy centre asks for confirmation and has the stub mail the data. */
@RunWith(AppTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void requestMyDataSendsTheDataMail() throws Exception {
        SignedIn.customer1();

        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.menuItemsRecyclerView);
        // The row at index 2, the third, is the one this test relies on to open the confirmation
        // alert.
        menu.getChildAt(2).performClick();
        AlertDialog confirm = Screens.latestAlert();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast appears only after the request finishes, so the test waits for any toast
        // before comparing its text.
        Screens.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);

        assertEquals("Solicitação enviada. Você receberá seus dados por email.", ShadowToast.getTextOfLatestToast());
    }
}
