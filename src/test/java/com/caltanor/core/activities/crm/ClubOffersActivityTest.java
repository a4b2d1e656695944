package com.caltanor.core.activities.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** E1: the club home lists the member's club offers from the club's service. */
@RunWith(AppTestRunner.class)
public class ClubOffersActivityTest {

    /** The club home opened for customer 1's CPF, its offers laid out. */
    private static RecyclerView clubHomeOffers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubOffersActivity.class).putExtra("USER_CPF", "52998224725");
        ClubOffersActivity club = Robolectric.buildActivity(ClubOffersActivity.class, intent).setup().get();
        RecyclerView offers = club.findViewById(R.id.offersRecyclerView);
        Screens.settleUntil(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 0, 8000);
        Screens.layOut(offers, 1920, View.MeasureSpec.EXACTLY);
        return offers;
    }

    @Test
    public void memberSeesTheClubOffers() throws Exception {
        SignedIn.customer1();
        testsupport.Club.company("propz", false);
        RecyclerView offers = clubHomeOffers();

        assertTrue(Screens.texts(offers).toString(), Screens.texts(offers).contains("Café Torrado e Moído 500g"));
    }

    /** E1: a club member not signed in to the app (so no phone on it) opens the Propz club home and sees the club's offer. */
    @Test
    public void memberNotSignedInToTheAppSeesTheClubOffers() throws Exception {
        testsupport.Club.company("propz", false);
        RecyclerView offers = clubHomeOffers();

        assertTrue(Screens.texts(offers).toString(), Screens.texts(offers).contains("Café Torrado e Moído 500g"));
    }

    /** E1: a club without its own offers lists the market's club mixes (GET v2 /markets/{m}/items/club_offers); a product opens its detail. */
    @Test
    public void clubWithoutOffersListsTheClubMixes() throws Exception {
        SignedIn.customer1();
        testsupport.Club.company("extrabom", false);
        try {
            RecyclerView offers = clubHomeOffers();

            assertTrue(Screens.texts(offers).contains("Arroz Branco Tipo 1 5kg"));
            View product = Screens.withText(offers, "Arroz Branco Tipo 1 5kg");
            while (!product.hasOnClickListeners()) {
                product = (View) product.getParent();
            }
            product.performClick();
            Intent detail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.caltanor.core.activities.ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("7891234560012", detail.getStringExtra("deeplink_barcode"));
        } finally {
            testsupport.Club.company("propz", false);
        }
    }
}
