/*
 * Drives the checkout details screen through to the payment screen. Each test calls
 * Checkout.ready, and tearDown pairs it with Checkout.done. The tests pick tomorrow's operating
 * day, interact with the bag, missing-items and address controls, then press CONTINUAR, accept the
 * privacy-policy dialog found by the tag "privacyPolicy", and read the started activity from the
 * Robolectric shadow. Accepting moves the customer's terms-of-use version from "1" to "2" on the
 * server. tearDown puts it back to "1", and puts the singleton city back to "São Paulo", so the
 * next test sees the policy dialog and the same starting city again.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.Customer;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.singletons.ClientAddresss;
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
import testsupport.SignedIn;

/** P1: the checkout details (client, time slot, bag, missing-items option, privacy accept) lead on to payment. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InformationActivityTest {

    @After
    public void tearDown() throws Exception {
        // Undoes the setup that Checkout.ready does at the start of each test.
        Checkout.done();
        // The second test saves "Campinas". It also asserts that "São Paulo" is the saved city
        // before anything is saved, so that value is restored here.
        ClientAddresss.Companion.getInstance().setCity("São Paulo");
        // Accepting the policy sets the server's version to "2". Resetting it to "1" makes the
        // dialog appear again in the next test.
        SignedIn.call("PUT", "/mapp/v2/customers", "{\"customer\":{\"terms_of_use_version\":\"1\"}}");
    }

    @Test
    public void detailsAndTimeSlotLeadToPayment() throws Exception {
        Checkout.ready();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView bags = activity.findViewById(R.id.bagsRecyclerView);
        RecyclerView missing = activity.findViewById(R.id.missingItemsOptionsRecyclerView);
        RecyclerView days = activity.findViewById(R.id.operatingDayRecyclerView);
        // Tomorrow, whose slots are open at any time of day (today's close an hour before they start).
        Screens.settleUntil(() -> days.getChildCount() > 1, 5000);
        // Picking a day is what selects a time slot and loads the bag and missing-item rows that
        // the next wait checks for.
        days.getChildAt(1).performClick();
        // At least three missing-item rows are needed because the row at index 2 is clicked below.
        Screens.settleUntil(() -> activity.selectedOperatingTime != null && bags.getChildCount() > 0 && missing.getChildCount() > 2, 5000);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("08:00 às 10:00"));
        // Ticks the first bag, which the next assertions expect to have id 1 in the current order.
        Screens.first(bags.getChildAt(0), CompoundButton.class).performClick();
        // The third missing-items option maps to option id 3, as asserted two lines down.
        Screens.first(missing.getChildAt(2), CompoundButton.class).performClick();
        assertEquals(1, CurrentOrder.Companion.getInstance().getCustomBag().getId());
        assertEquals(Integer.valueOf(3), CurrentOrder.Companion.getInstance().getMissingItemsOptionId());

        Screens.withText(activity.getWindow().getDecorView(), "CONTINUAR").performClick();
        Screens.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy") != null, 5000);
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy");
        policy.getDialog().findViewById(R.id.acceptButton).performClick();
        // The payment screen is started before the server copy of the version is checked. peek
        // leaves the intent in the queue for getNextStartedActivity at the end of the test.
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        // The accept is also written to the server, which may finish after the screen is started,
        // so the test waits until GET reports "2".
        Screens.settleUntil(() -> version().equals("2"), 3000);
        assertEquals("2", version());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandeTiaActivity.class.getName(), next.getComponent().getClassName());
    }

    /** P1: the address sheet asks for the city and the state on their own fields and saves them only
     * when both are filled; the privacy policy accepted once stays with the current customer, so one
     * accept opens the payment screen once and the next CONTINUAR goes on without asking again. */
    @Test
    public void cityAndStateCheckedAndPolicyAcceptedOnce() throws Exception {
        Checkout.ready();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView days = activity.findViewById(R.id.operatingDayRecyclerView);
        Screens.settleUntil(() -> days.getChildCount() > 1, 5000);
        // Tomorrow is picked, as in the first test, before the address sheet is opened.
        days.getChildAt(1).performClick();
        activity.findViewById(R.id.deliveryInfoEditButton).performClick();
        View address = Screens.sheet(activity, "Delivery Information Bottom Sheet");
        EditText city = address.findViewById(R.id.cityEditText);
        EditText state = address.findViewById(R.id.stateEditText);
        // Case one: city empty and state untouched. Only the city shows an error, and the saved
        // city stays "São Paulo".
        city.setText("");
        address.findViewById(R.id.continueButton).performClick();
        Screens.settle(300);
        assertEquals("Digite sua cidade", String.valueOf(city.getError()));
        assertNull(state.getError());
        assertEquals("São Paulo", ClientAddresss.Companion.getInstance().getCity());
        // Case two: city filled and state empty. The state error appears, and the city is still
        // not saved.
        city.setText("Campinas");
        state.setText("");
        address.findViewById(R.id.continueButton).performClick();
        Screens.settle(300);
        assertEquals("Digite seu estado", String.valueOf(state.getError()));
        assertEquals("São Paulo", ClientAddresss.Companion.getInstance().getCity());
        // Case three: both are filled. Only now does the singleton's city become "Campinas".
        state.setText("SP");
        address.findViewById(R.id.continueButton).performClick();
        Screens.settle(300);
        assertEquals("Campinas", ClientAddresss.Companion.getInstance().getCity());

        Screens.withText(screen, "CONTINUAR").performClick();
        Screens.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy") != null, 5000);
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy");
        policy.getDialog().findViewById(R.id.acceptButton).performClick();
        // Checked right after the click, with no wait, so accepting updates the current customer's
        // version at once.
        assertEquals("2", Customer.Companion.getCurrent().getTermsOfUseVersion());
        Screens.settle(1000);
        // getNextStartedActivity removes the intent from the queue. The null on the following line
        // therefore proves a single accept started exactly one payment screen, and the check after
        // that proves the dialog is gone.
        assertEquals(LandeTiaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy"));

        // The second CONTINUAR must open payment without the dialog, because the customer already
        // holds version "2".
        Screens.withText(screen, "CONTINUAR").performClick();
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        assertEquals(LandeTiaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy"));
    }

    /**
     * Reads the customer's terms-of-use version from the server by parsing GET
     * /mapp/v2/customers/me with Gson. It turns any failure into an unchecked
     * IllegalStateException, so it declares nothing and can be called inside the wait conditions.
     */
    private static String version() {
        try {
            return new com.google.gson.Gson().fromJson(SignedIn.call("GET", "/mapp/v2/customers/me", null), Customer.class).getTermsOfUseVersion();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
