/*
 * Shows the customer's saved cards in a vertical list and reloads them whenever the activity
 * starts. onCreate inflates the layout, checks that four required views exist, and builds the
 * binding. It then resolves the customer and market ids and attaches an adapter over the shared
 * cards list, with a CardRemoveHandler for removals. onStart calls loadCards, which fetches cards
 * through the API and refills that same list in place. The binding must be set in onCreate before
 * onStart uses it.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.PagarMeCardAdapter;

import base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import app.clicks.ActionClickListener;

import kotlin.collections.EmptyList;

import com.google.android.material.appbar.AppBarLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;

import helpers.CustomerIdProvider;

import databinding.ActivityCardsBinding;

import java.util.ArrayList;
import java.util.Collection;

import caltanor.fgl.com.maerainha.R;

import kotlin.Unit;

import services.ServiceLocator;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

public final class CardsActivity extends BaseActivity {
    /**
     * The adapter holds this same list instance, so loadCards changes what it shows by clearing
     * and refilling the list rather than by giving the adapter a new one.
     */
    public final ArrayList cards = new ArrayList<>();
    /**
     * This is assigned only once every required view has been found; onStart and loadCards use it
     * without a null check.
     */
    public ActivityCardsBinding binding;

    /**
     * This customer id is sent to loadSavedCards when the provider returns null.
     */
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent, and setContentView attaches it below.
        View view = layoutInflater.inflate(R.layout.activity_cards, null, false);
        // Id of the view being looked up, reported when it is missing
        int missingId = R.id.backMainMenu;
        // Each successful lookup moves missingId to the next view, so on failure it holds the
        // first absent view. For example, if only the toolbar is missing, missingId ends as
        // R.id.toolbarLayout.
        ImageButton backMainMenu = (ImageButton) ViewBindings.findChildViewById(view, R.id.backMainMenu);
        if (backMainMenu != null) {
            missingId = R.id.cardListRecyclerView;
            RecyclerView cardListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cardListRecyclerView);
            if (cardListRecyclerView != null) {
                missingId = R.id.newCardButton;
                TextView newCardButton = (TextView) ViewBindings.findChildViewById(view, R.id.newCardButton);
                if (newCardButton != null) {
                    missingId = R.id.toolbarLayout;
                    AppBarLayout toolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                    if (toolbarLayout != null) {
                        binding = new ActivityCardsBinding((ConstraintLayout) view, backMainMenu, cardListRecyclerView,
                                newCardButton, toolbarLayout, 1);
                        setContentView(binding.getRoot());

                        final Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
                        // Use the cached market, restoring it from preferences when not loaded yet
                        Market market;
                        if (BrandMarketCache.market == null) {
                            try {
                                String appTag = CoreApplication.uniqueDeviceId;
                                PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                                // An empty stored string means no market is saved. The market
                                // stays null and the cache is left unset, so the next call reads
                                // preferences again.
                                if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
                                    market = null;
                                } else {
                                    String json = preferences.getString("CURRENT_MARKET_V20");
                                    // The parsed market is cached, so later calls skip both the
                                    // preferences read and the parse.
                                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
                                    BrandMarketCache.market = market;
                                }
                            } catch (Exception e) {
                                // Any failure while reading or parsing clears the cache and treats
                                // the market as absent.
                                BrandMarketCache.market = null;
                                market = null;
                            }
                        } else {
                            market = BrandMarketCache.market;
                        }
                        // With no market, no market id is sent.
                        final String marketId = market != null ? market.getId() : null;

                        // The handler keeps the customer and market ids as they are resolved here.
                        // Removals keep sending these values even if the cached market changes
                        // later.
                        final PagarMeCardAdapter adapter = new PagarMeCardAdapter(cards,
                                new CardRemoveHandler(customerId, marketId, this));
                        ((RecyclerView) binding.cardListRecyclerView).setLayoutManager(
                                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        ((RecyclerView) binding.cardListRecyclerView).setAdapter(adapter);
                        // Returning here skips the exception below, which is reached only when a
                        // lookup failed.
                        return;
                    }
                }
            }
        }
        // missingId names the view whose lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // This runs on every start, after onCreate has set the binding, so the list is fetched
        // again each time the activity returns to view.
        loadCards();

        ((TextView) binding.newCardButton).setOnClickListener(new ActionClickListener(this, 2));
    }

    public final void back(View v) {
        super.onBackPressed();
    }

    /**
     * Resolves the market again at call time, using the same cache-then-preferences steps as
     * onCreate, so the request uses whichever market is current.
     */
    public final void loadCards() {
        final Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        // Use the cached market, restoring it from preferences when not loaded yet
        Market market;
        if (BrandMarketCache.market == null) {
            try {
                String appTag = CoreApplication.uniqueDeviceId;
                PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
                    market = null;
                } else {
                    String json = preferences.getString("CURRENT_MARKET_V20");
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
                market = null;
            }
        } else {
            market = BrandMarketCache.market;
        }
        final String marketId = market != null ? market.getId() : null;

        ServiceLocator.Companion
                .getApi()
                .loadSavedCards(customerId != null ? customerId : DEFAULT_ID,
                        marketId, (cardList, errorMessage) -> {

            // On an error the list and the view stay as they were, so previously shown cards
            // remain.
            if (errorMessage == null) {
                cards.clear();
                // A null card list with no error empties the list, so the view shows no cards.
                cards.addAll(cardList != null ? (Collection) cardList : EmptyList.INSTANCE);
                RecyclerView.Adapter adapter = ((RecyclerView) binding.cardListRecyclerView).getAdapter();
                if (adapter != null) {
                    // The whole list was replaced, so every row is redrawn.
                    adapter.notifyDataSetChanged();
                }
            }

            // The callback has to return Unit for the API's Kotlin function type.
            return Unit.INSTANCE;
        });
    }
}
