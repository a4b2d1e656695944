/*
 * Checks the store information screen against market 1 as served by the server. Before building
 * the screen, the test writes that market's JSON into the app database under CURRENT_MARKET_V20
 * and nulls the in-memory BrandMarketCache.market. It then waits for the days text and both
 * adapters to be ready and reads the name, the today/tomorrow hours, the payment type labels, the
 * review strings from the list adapter, and three rating bars. The @After method nulls the cache
 * again, so later tests do not see this market.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.crm.BrandMarketCache;
import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** D6: the store information screen shows the market's days and times, payment types, ratings and visible reviews. */
@RunWith(AppTestRunner.class)
public class MarketInfoActivityTest {

    @After
    public void forgetTheMarket() {
        BrandMarketCache.market = null;
    }

    @Test
    public void showsTimesPaymentTypesAndReviews() throws Exception {
        // The screen is given the market through the stored copy, which is fetched fresh from the
        // server with the same JSON the screen would read.
        CoreApplication.Companion.getDatabase().putString("CURRENT_MARKET_V20", SignedIn.call("GET", "/mapp/v2/markets/1", null));
        // Clears any market left cached by an earlier test, so the copy stored above is the one
        // shown.
        BrandMarketCache.market = null;
        MarketInfoActivity info = Robolectric.buildActivity(MarketInfoActivity.class).setup().get();
        TextView days = info.findViewById(R.id.operatingDaysText);
        RecyclerView payments = info.findViewById(R.id.paymentTypesRecyclerView);
        ListView reviews = info.findViewById(R.id.relevantReviewsListView);
        // The days text and both adapters are filled later than setup, so the test waits for all
        // three, with a limit of 10000.
        Screens.settleUntil(() -> days.getText().length() > 0 && payments.getAdapter() != null
                && reviews.getAdapter() != null, 10000);

        assertEquals("Caltanor Centro", ((TextView) info.findViewById(R.id.marketNameTextView)).getText().toString());
        // The text is the failure message. The expected form is a "Hoje: " line, then a newline
        // and an "Amanhã: " line.
        assertTrue(days.getText().toString(), days.getText().toString().startsWith("Hoje: ") && days.getText().toString().contains("\nAmanhã: "));
        // The recycler gets no child views until it is measured and laid out. A 1080 by 4000
        // layout gives it room to bind the payment rows whose texts are read next.
        payments.measure(0, 0);
        payments.layout(0, 0, 1080, 4000);
        assertTrue(Screens.texts(payments).toString(), Screens.texts(payments).contains("Pix"));
        // Reviews are read from the adapter rather than from child views, so rows that are not
        // laid out still count.
        java.util.List<Object> shown = new java.util.ArrayList<>();
        for (int i = 0; i < reviews.getAdapter().getCount(); i++) {
            shown.add(reviews.getAdapter().getItem(i));
        }
        // One review must be present and the "Ok" review must be left out of the visible ones.
        assertTrue(shown.toString(), shown.contains("Entrega rápida e produtos fresquinhos!") && !shown.contains("Ok"));
        // Ratings are compared within 0.01. Variety is expected at 3.5, a half star, while the
        // other two are expected at 4.
        assertEquals(4.0f, ((RatingBar) info.findViewById(R.id.punctualityRatingBar)).getRating(), 0.01f);
        assertEquals(4.0f, ((RatingBar) info.findViewById(R.id.qualityRatingBar)).getRating(), 0.01f);
        assertEquals(3.5f, ((RatingBar) info.findViewById(R.id.varietyRatingBar)).getRating(), 0.01f);
    }
}
