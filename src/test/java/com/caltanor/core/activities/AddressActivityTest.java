/*
 * Robolectric tests of AddressActivity on AppTestRunner. They cover CEP lookups with one and with
 * two markets, a short CEP refused by a toast, a customer under 15 stopped by a dialog, a method
 * that needs the full address and applies a fee, the drive-thru button, and the logout relaunch.
 * Each test opens the screen through openScreen, which waits for the CEP container to become
 * visible. The chosen market is read from the preference CURRENT_MARKET_V20, and the chosen method
 * from the CurrentOrder singleton. forgetTheChoice clears that method and the static
 * BrandMarketCache.market after each test.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.DeliveryMethodsDialogFragment;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.singletons.CurrentOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** D1 and D3: the CEP entry screen finds the market, offers its delivery methods and opens the catalog. */
@RunWith(AppTestRunner.class)
public class AddressActivityTest {

    @org.junit.After
    public void forgetTheChoice() {
        // The singleton outlives the test, so a chosen method would otherwise carry into the next
        // test.
        CurrentOrder.Companion.getInstance().setDeliveryMethod(null);
        app.crm.BrandMarketCache.market = null;
    }

    private AddressActivity openScreen() {
        // An empty Intent, without the "logout" extra that makes the instance close itself.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, new Intent()).setup().get();
        View container = address.findViewById(R.id.cepEditTextContainer);
        // Waits, with a limit of 10000, for the CEP container to become visible, so the field and
        // button exist before they are used.
        Screens.settleUntil(() -> container.getVisibility() == View.VISIBLE, 10000);
        return address;
    }

    @Test
    public void cepFindsMarketAndDeliveryMethodOpensCatalog() {
        AddressActivity address = openScreen();
        ((EditText) address.findViewById(R.id.editTextCEP)).setText("01001-000");
        address.findViewById(R.id.findMarketsButton).performClick();
        // Waits for both the fragment and its dialog, since the dialog exists only after the
        // fragment has been shown.
        Screens.settleUntil(() -> sheet(address) != null && sheet(address).getDialog() != null, 10000);

        DeliveryMethodsDialogFragment sheet = sheet(address);
        assertNotNull("delivery-method sheet shown", sheet);
        // The stored market is a string that must mention this market's name.
        assertTrue(CoreApplication.Companion.getPreferences().getString("CURRENT_MARKET_V20").contains("Caltanor Centro"));
        View root = sheet.getDialog().getWindow().getDecorView();
        // Lays out the sheet so the RecyclerView creates its rows; otherwise getChildAt(0) would
        // find no child to click.
        Screens.layOut(root, 1920, View.MeasureSpec.AT_MOST);
        RecyclerView list = sheet.getDialog().findViewById(R.id.optionsRecycleView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Screens.settle(300);

        // Picking the first of the two options stores method id 11.
        assertEquals(11, CurrentOrder.Companion.getInstance().getDeliveryMethod().getId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cepWithTwoMarketsLetsTheUserPickOne() {
        AddressActivity address = openScreen();
        ((EditText) address.findViewById(R.id.editTextCEP)).setText("01046-010");
        address.findViewById(R.id.findMarketsButton).performClick();
        // This CEP matches two markets, so an AlertDialog with a list appears instead of the
        // sheet.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 10000);

        ListView markets = Screens.latestAlert().getListView();
        assertEquals(2, markets.getAdapter().getCount());
        // The list's order is not fixed, so Jardins' position is found by the "name" value of its
        // map item.
        int jardins = ((java.util.Map<?, ?>) markets.getAdapter().getItem(0)).get("name").equals("Caltanor Jardins") ? 0 : 1;
        markets.performItemClick(null, jardins, jardins);
        Screens.settleUntil(() -> sheet(address) != null, 10000);

        assertTrue(CoreApplication.Companion.getPreferences().getString("CURRENT_MARKET_V20").contains("Caltanor Jardins"));
        // Jardins offers one delivery method.
        assertEquals(1, sheet(address).deliveryMethods.size());
    }

    @Test
    public void shortCepIsRefused() {
        AddressActivity address = openScreen();
        ((EditText) address.findViewById(R.id.editTextCEP)).setText("01001-00");
        // The CEP typed above is one digit short, so the click shows the toast "CEP Inválido" and
        // no sheet opens.
        address.findViewById(R.id.findMarketsButton).performClick();
        Screens.settle(300);
        assertEquals("CEP Inválido", ShadowToast.getTextOfLatestToast());
        assertNull(sheet(address));
    }

    @Test
    public void customerUnder15IsStoppedBeforeTheMarketLookup() throws Exception {
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // The day and month 0101 followed by the year 14 years back makes this customer 14.
        testsupport.SignedIn.customer1("0101" + (year - 14));
        testsupport.SignedIn.call("PUT", "/mapp/v3/customers", "{\"customer\":{\"birth_date\":\"15/04/1990\"}}");
        AddressActivity address = openScreen();
        ((EditText) address.findViewById(R.id.editTextCEP)).setText("01001-000");
        address.findViewById(R.id.findMarketsButton).performClick();
        // Waits a fixed 1000 instead of polling, because the check is for what did not happen as
        // much as what did.
        Screens.settle(1000);

        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("maiores de 15 anos"));
        assertNull(sheet(address));
        // The preference holds the string "null": no market was stored, because the lookup never
        // ran.
        assertEquals("null", CoreApplication.Companion.getPreferences().getString("CURRENT_MARKET_V20"));
    }

    /** D4: a method that needs the full address asks street and number, fetches the fee and applies it. */
    @Test
    public void fullAddressMethodFetchesAndAppliesTheFee() {
        AddressActivity address = openScreen();
        ((EditText) address.findViewById(R.id.editTextCEP)).setText("01001-000");
        address.findViewById(R.id.findMarketsButton).performClick();
        Screens.settleUntil(() -> sheet(address) != null && sheet(address).getDialog() != null, 10000);
        // Picks the second option, the one that needs the full address.
        Catalog.pickMethod(address, 1);

        androidx.appcompat.app.AlertDialog form = Screens.latestAlert();
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        // The fields are collected in view order; the first gets the street and the second the
        // number.
        collectEditTexts(form.getWindow().getDecorView(), fields);
        fields.get(0).setText("Praça da Sé");
        fields.get(1).setText("100");
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until a new dialog, the fee, replaces the form.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() != form, 10000);

        androidx.appcompat.app.AlertDialog fee = Screens.latestAlert();
        android.widget.TextView message = fee.findViewById(android.R.id.message);
        // The fee is shown with a comma as the decimal mark, "19,80", and stored as 19.8.
        assertTrue(message.getText().toString().contains("19,80"));
        fee.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(300);

        assertEquals(12, CurrentOrder.Companion.getInstance().getDeliveryMethod().getId());
        assertEquals(19.8, CurrentOrder.Companion.getInstance().getDeliveryMethod().getTax(), 0.001);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** D1 drive-thru: the brand's drive-thru store is looked up, its pickup method chosen, and the catalog opens. */
    @Test
    public void driveThruButtonPicksTheDriveThruStore() {
        AddressActivity address = openScreen();
        // Needs no CEP; the button looks up the drive-thru store on its own.
        address.findViewById(R.id.drivethruSelect).performClick();
        Screens.settleUntil(() -> sheet(address) != null && sheet(address).getDialog() != null, 10000);

        assertTrue(CoreApplication.Companion.getPreferences().getString("CURRENT_MARKET_V20").contains("Caltanor Drive Mooca"));
        Catalog.pickMethod(address, 0);

        // The first option of the drive-thru store has id 11... no; it stores method id 31.
        assertEquals(31, CurrentOrder.Companion.getInstance().getDeliveryMethod().getId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** D1 "logout": a failed request 123 relaunches the screen with the extra, and that instance closes. */
    @Test
    public void logoutRelaunchCloses() {
        AddressActivity address = openScreen();
        // Calls onActivityResult directly with request code 123 and RESULT_CANCELED, the failure
        // case.
        address.onActivityResult(123, android.app.Activity.RESULT_CANCELED, null);
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(relaunch.getBooleanExtra("logout", false));
        // The relaunched instance, built from the intent with the "logout" extra, is already
        // finishing once setup returns.
        assertTrue(Robolectric.buildActivity(AddressActivity.class, relaunch).setup().get().isFinishing());
    }

    /**
     * A depth-first walk in child order, so the list follows the order of the views in the layout.
     */
    private static void collectEditTexts(View view, java.util.List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns null until the delivery-method fragment has been added, which the waits above rely
     * on.
     */
    private static DeliveryMethodsDialogFragment sheet(AddressActivity address) {
        return Screens.fragment(address, DeliveryMethodsDialogFragment.class);
    }
}
