package com.caltanor.core.activities.crm;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.crm.callbacks.ClubOffersFragment;
import base.BaseActivity;

/**
 * The club home: the club offers of the customer in the USER_CPF extra, in a ClubOffersFragment
 * (which falls back to the stored CRM_USER_ID).
 */
public final class ClubOffersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            ClubOffersFragment fragment = new ClubOffersFragment();
            Bundle arguments = new Bundle();
            arguments.putString("USER_CPF", getIntent().getStringExtra("USER_CPF"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
