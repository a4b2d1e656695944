/*
 * Shows the customer's coupons. It inflates the view binding, then observes the coupon list of
 * this screen's CouponsViewModel. Each value it gets goes to a CouponsLoadedHandler built around
 * this activity.
 */
package com.caltanor.core.coupons.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.coupons.CouponsLoadedHandler;
import app.databinding.ActivityCouponsBinding;
import app.ui.adapters.CouponAdapterItem;
import base.BaseActivity;
import coupons.CouponsViewModel;

/**
 * The customer's discount coupons for the current market (CouponsViewModel); choosing one sets it
 * on the order.
 */
public final class CouponsActivity extends BaseActivity {
    public ActivityCouponsBinding binding;
    /**
     * Starts empty and is never reassigned, so only its contents can change.
     */
    public final ArrayList<CouponAdapterItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        CouponsLoadedHandler loadedHandler = new CouponsLoadedHandler(this);
        // The observer is registered with this activity as owner, so delivery follows the
        // activity's lifecycle. The binding is set before this line, which is when the handler can
        // first be called.
        new ViewModelProvider(this).get(CouponsViewModel.class).getCoupons().observe(this, loadedHandler::invoke);
    }
}
