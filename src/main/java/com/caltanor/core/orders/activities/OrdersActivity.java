/*
 * Lists the signed-in customer's orders in a RecyclerView and reloads them whenever the screen
 * resumes or the customer changes. refreshOrders either asks for a login or shows the spinner and
 * calls the API. The answer hides the spinner, installs a new OrderListAdapter wired to the three
 * row callbacks, and shows any error as a toast. onCreate must run first, because it finds the
 * views that refreshOrders uses.
 */
package com.caltanor.core.orders.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.Customer;
import com.caltanor.core.orders.model.Order;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewBindings;
import app.ui.adapters.OrderListAdapter;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import helpers.CustomerIdProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import services.ServiceLocator;

/**
 * The customer's order history (GET v3 /orders): a row opens its detail, and its chat and rate
 * buttons open the chat about it and its market's questionnaire.
 */
public final class OrdersActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    private RecyclerView ordersRecyclerView;
    private View activityIndicator;
    private TextView emptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity);
        ordersRecyclerView = findViewById(R.id.ordersRecyclerView);
        activityIndicator = findViewById(R.id.activityIndicator);
        emptyTextView = findViewById(R.id.emptyTextView);
        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from the detail or chat screen
        // fetches the list again.
        refreshOrders();
    }

    /** Without a signed-in customer, asks to sign in first; onCustomerUpdated then lists the orders. */
    public final void refreshOrders() {
        if (CustomerIdProvider.getCustomerId(Customer.Companion) == null) {
            requestLogin();
            return;
        }
        activityIndicator.setVisibility(View.VISIBLE);
        ServiceLocator.api().submitRating((Function2<List<Order>, String, Unit>) (orders, error) -> {
            activityIndicator.setVisibility(View.GONE);
            // A null list, as when the call fails, becomes an empty one, so the adapter never gets
            // null.
            List<Order> shown = orders != null ? orders : new ArrayList<>();
            // The empty text appears only for a successful empty answer; after an error the toast
            // speaks instead, and the list stays blank.
            emptyTextView.setVisibility(error == null && shown.isEmpty() ? View.VISIBLE : View.GONE);
            ordersRecyclerView.setAdapter(new OrderListAdapter(shown, new OrderClickCallback(this),
                    new ChatClickCallback(this), new RateClickCallback(this), true));
            if (error != null) {
                // Cancels any toast still showing from the shared ViewBindings.currentToast, so
                // repeated errors replace each other instead of queueing.
                Toast previousToast = ViewBindings.currentToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                Toast toast = Toast.makeText(this, error, Toast.LENGTH_LONG);
                ViewBindings.currentToast = toast;
                toast.show();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCustomerUpdated(Customer customer) {
        refreshOrders();
    }

    public void back(View view) {
        onBackPressed();
    }
}
