package com.caltanor.core.menu.activities;

import caltanor.fgl.com.maerainha.R;

/**
 * The menu opened from the catalog drawer's "Minha conta" entry: the same entries as the main menu.
 */
public final class MarketMenuActivity extends MainMenuActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.sessao_mais);
    }
}
