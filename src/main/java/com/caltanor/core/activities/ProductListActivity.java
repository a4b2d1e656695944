/*
 * Lists the current customer's product lists and reloads them whenever the screen resumes or the
 * customer changes. loadProductLists finds the customer id and current market and calls the API.
 * On success it replaces the contents of lists, the same ArrayList that ProductListAdapter2 was
 * built on, and then tells the adapter to redraw. Each row offers two actions: asking to delete
 * the list through a confirmation dialog, or opening ProductListDetailActivity with that list. A
 * VIEW intent carrying data, whether at creation or later through onNewIntent, also starts
 * SplashActivity.
 */
package com.caltanor.core.activities;

import app.ui.ViewBindings;

import kotlin.Unit;

import app.ui.adapters.ProductListAdapter2;
import app.crm2.AnalyticsLogger;
import base.BaseActivity;
import helpers.ActivityNavigator;
import helpers.CustomerIdProvider;
import layouts.ProductListBinding;
import app.listeners2.DialogClickHandler;
import services.ServiceLocator;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AlertMessageLog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.ProductList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProductListActivity extends BaseActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_ID = 0;
    public ProductListBinding binding;
    /**
     * Shared with the adapter, so it is only cleared and refilled in place and never reassigned.
     */
    public final ArrayList<ProductList> lists;

    public ProductListActivity() {
        CoreApplication.Companion.getPreferences();
        this.lists = new ArrayList<>();
    }

    /**
     * Does nothing but requestLogin when there is no customer id.
     */
    public final void loadProductLists() {
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        if (customerId != null) {
            Market market;
            // The current market is read from the preferences once and then kept in the cache
            if (BrandMarketCache.market == null) {
                market = null;
                try {
                    PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                    // A stored value of length 0 counts as no market. Any exception from reading
                    // or Gson parsing leaves market null and clears the cache, so the next call
                    // tries the preferences again.
                    if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                        String json = preferences.getString("CURRENT_MARKET_V20");
                        market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
                    }
                } catch (Exception e) {
                    BrandMarketCache.market = null;
                }
            } else {
                market = BrandMarketCache.market;
            }
            String marketId;
            // With no market or no market id, an empty marketId is still sent rather than skipping
            // the request.
            if (market == null || (marketId = market.getId()) == null) {
                marketId = "";
            }
            com.google.gson.internal.b.u(this);
            ServiceLocator.instance.getApi().loadMarketProductsPage(customerId, marketId, (result, errorMessage) -> {
                List productLists = (List) result;
                String error = (String) errorMessage;
                // The loading dialog held in a shared static field is dismissed first, on success
                // and on error alike.
                Dialog loadingDialog = com.google.gson.internal.b.a_4;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    Dialog dialog = com.google.gson.internal.b.a_4;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                if (error == null) {
                    // Clearing and adding in place keeps the adapter pointing at the same list.
                    // notifyDataSetChanged then redraws every row, and the call is skipped if no
                    // adapter has been set.
                    this.lists.clear();
                    this.lists.addAll((Collection) productLists);
                    RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // For example, an error of timeout shows a long toast whose text ends in
                    // (timeout). The same text is written to the debug log under tag A.
                    String message = "Ocorreram erros ao recuperar sua lista (" + error + ")";
                    Log.d("A", String.valueOf(message));
                    // The last toast is kept in ViewBindings.currentToast; cancelling it first keeps repeated
                    // errors from stacking toasts. Duration 1 is Toast.LENGTH_LONG.
                    Toast previousToast = ViewBindings.currentToast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    Toast toast = Toast.makeText(this, message, 1);
                    ViewBindings.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
                return Unit.INSTANCE;
            });
            return;
        }
        requestLogin();
    }

    public final void backButton(View view) {
        // Only closes this screen; nothing is saved or reloaded here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(caltanor.fgl.com.maerainha.R.layout.product_list_activity, null, false);
        // i tracks the id being checked, so the exception below names the first missing view. The
        // back button, toolbar and toolbar layout are only checked for presence and are not kept
        // in the binding.
        int i = caltanor.fgl.com.maerainha.R.id.backButton;
        if (((ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.backButton)) != null) {
            i = caltanor.fgl.com.maerainha.R.id.productListsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.productListsRecyclerView);
            if (recyclerView != null) {
                i = caltanor.fgl.com.maerainha.R.id.titleTextView;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.titleTextView);
                if (textView != null) {
                    i = caltanor.fgl.com.maerainha.R.id.toolbar;
                    if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.toolbar)) != null) {
                        i = caltanor.fgl.com.maerainha.R.id.toolbarLayout;
                        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, caltanor.fgl.com.maerainha.R.id.toolbarLayout)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            this.binding = new ProductListBinding(constraintLayout, recyclerView, textView, 1);
                            setContentView(constraintLayout);
                            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                            // The first callback confirms deletion: the dialog message names the
                            // list, and the yes button hands the value 3, the list and this
                            // activity to DialogClickHandler.
                            ProductListAdapter2 productListAdapter = new ProductListAdapter2(this.lists, item -> {
                                ProductList productList = (ProductList) item;
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                                builder.setTitle(caltanor.fgl.com.maerainha.R.string.deletarLista);
                                String message = getResources().getString(caltanor.fgl.com.maerainha.R.string.desejaDeletarLista, productList.getName());
                                builder.setMessage(message);
                                builder.setPositiveButton(caltanor.fgl.com.maerainha.R.string.yes, new DialogClickHandler(3, productList, this));
                                builder.setNegativeButton(caltanor.fgl.com.maerainha.R.string.no, null);
                                builder.create().show();
                                try {
                                    // The same message text is logged; a failure there is caught
                                    // and printed so the dialog stays shown.
                                    AlertMessageLog.log(getApplicationContext(), getResources().getString(caltanor.fgl.com.maerainha.R.string.desejaDeletarLista, productList.getName()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return Unit.INSTANCE;
                            }, item -> {
                                ProductList productList = (ProductList) item;
                                Context context = this;
                                Intent detailIntent = new Intent(context, ProductListDetailActivity.class);
                                detailIntent.putExtra("list", productList);
                                context.startActivity(detailIntent);
                                return Unit.INSTANCE;
                            });
                            RecyclerView recyclerView2 = this.binding.recyclerView;
                            recyclerView2.setAdapter(productListAdapter);
                            Intent intent = getIntent();
                            Context applicationContext = getApplicationContext();
                            String action = intent.getAction();
                            Uri data = intent.getData();
                            // A VIEW intent with a data Uri starts SplashActivity with the given
                            // flags, while this activity still completes its setup and is not
                            // finished.
                            if ("android.intent.action.VIEW".equals(action) && data != null) {
                                ActivityNavigator.start(applicationContext, SplashActivity.class, 268468224);
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent intent2 = intent;
        Context applicationContext = getApplicationContext();
        String action = intent2.getAction();
        Uri data = intent2.getData();
        if ("android.intent.action.VIEW".equals(action) && data != null) {
            ActivityNavigator.start(applicationContext, SplashActivity.class, 268468224);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here refreshes the lists each time the screen comes back, for example on
        // returning from ProductListDetailActivity.
        loadProductLists();
        AnalyticsLogger.trackScreen(this, "tela_listas_de_compra");
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        // The customer parameter is unused; loadProductLists reads the id from Customer.Companion
        // itself.
        loadProductLists();
    }
}
