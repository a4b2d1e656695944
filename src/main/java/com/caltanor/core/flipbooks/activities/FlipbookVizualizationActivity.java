/*
 * Shows one flipbook read from the "chosen" intent extra. Its name goes in the title view and its
 * page image URLs go into a ViewPager2, one page at a time, and the back button finishes the
 * screen.
 */
package com.caltanor.core.flipbooks.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapters.FlipbookAdapter2;

import base.BaseActivity;

import com.caltanor.core.flipbooks.models.Flipbook;

import java.util.Collections;
import java.util.List;

import caltanor.fgl.com.maerainha.R;

/**
 * The pages of one flipbook (extra "chosen"), one zoomable page at a time.
 */
public final class FlipbookVizualizationActivity extends BaseActivity {
    public Flipbook flipbook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flipbook_vizualization_activity);
        // getSerializableExtra gives null when the extra is absent, and the lines below handle
        // that case.
        flipbook = (Flipbook) getIntent().getSerializableExtra("chosen");
        // A missing flipbook or image list becomes an empty list, so the pager gets an adapter
        // with no pages instead of a null list.
        List<String> images = flipbook != null && flipbook.getImages() != null ? flipbook.getImages() : Collections.emptyList();
        ((TextView) findViewById(R.id.titleTextView)).setText(flipbook != null ? flipbook.getName() : null);
        findViewById(R.id.backButton).setOnClickListener(view -> finish());
        ((ViewPager2) findViewById(R.id.flipbookViewPager)).setAdapter(new FlipbookAdapter2(images));
    }
}
