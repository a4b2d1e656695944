/*
 * Shows one club offer read from the launching intent: its image through Glide, its description,
 * the club price formatted into the for_y string, and the end date in the crmOfferInfoLimit
 * string. The see-product button hands this screen and the offer to DispatchClickListener with the
 * code 1.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltanor.core.model.crm.OfferCRM;

import app.auth.ui2.DispatchClickListener;
import app.format.PriceFormatter;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;

/**
 * One club offer in full (the OfferCRM in the "offer" extra): picture, description, club price
 * and end date, and a button that opens the offer's product.
 */
public final class ClubOffersDetailActivity extends BaseActivity {
    public OfferCRM offer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_offers_detail_activity);
        // The extra must be present and must be an OfferCRM; every line below dereferences offer,
        // so a missing extra ends in a NullPointerException.
        offer = (OfferCRM) getIntent().getSerializableExtra("offer");
        // fitCenter scales the whole picture to fit inside the view without cropping it.
        Glide.with(this).load(offer.getImageCMR()).fitCenter().into((ImageView) findViewById(R.id.offerImageView));
        ((TextView) findViewById(R.id.descriptionTextView)).setText(offer.getDescription());
        ((TextView) findViewById(R.id.offerPriceTextView)).setText(getString(R.string.for_y, PriceFormatter.format(Double.valueOf(offer.getPriceCRM()))));
        ((TextView) findViewById(R.id.offerInfoTextView)).setText(getString(R.string.crmOfferInfoLimit, offer.getEndDate()));
        View button = findViewById(R.id.seeProductButton);
        button.setOnClickListener(new DispatchClickListener(1, this, offer));
    }
}
