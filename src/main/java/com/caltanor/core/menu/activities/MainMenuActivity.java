package com.caltanor.core.menu.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tabs.MainTabs;
import app.ui.adapters.MainMenuAdapter;

import base.BaseActivity;

import com.caltanor.core.enums.MainMenuItem;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import caltanor.fgl.com.maerainha.R;

import menu.MainMenuClickCallback;

/**
 * The app's main menu (the "Menu" bottom tab): the screens no other screen opens (orders, lists,
 * coupons, saved cards, privacy centre, store information and profile), with the bottom tabs.
 */
public class MainMenuActivity extends BaseActivity {
    /** Position of the "Menu" tab with the club tab shown; MainTabs shifts it without the club. */
    public static final int MENU_TAB = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getTitleText());
        RecyclerView menu = findViewById(R.id.menuRecyclerView);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(new MainMenuAdapter(Arrays.asList(MainMenuItem.values()), new MainMenuClickCallback(this)));
        TabLayout tabs = findViewById(R.id.bottomTabMenu);
        MainTabs.setupTabs(this, tabs);
        MainTabs.selectTab(this, MainTabs.isClubOffersEnabled() ? MENU_TAB : MENU_TAB - 1, tabs);
    }

    /** The toolbar title. */
    protected String getTitleText() {
        return getString(R.string.menu);
    }
}
