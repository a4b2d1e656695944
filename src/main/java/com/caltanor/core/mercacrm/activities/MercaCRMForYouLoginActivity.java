package com.caltanor.core.mercacrm.activities;

import android.content.Intent;

/**
 * The club's web sign-in started for a result by the "for you" offers section: once signed in it
 * returns RESULT_OK with IS_CRM_LOGGED=true, so the caller shows the club's exclusive offers.
 */
public class MercaCRMForYouLoginActivity extends MercaCRMLoginWebViewActivity {

    @Override
    public void onLoggedIn(String cpf) {
        Intent data = new Intent();
        data.putExtra("IS_CRM_LOGGED", true);
        data.putExtra("USER_CPF", cpf);
        setResult(RESULT_OK, data);
        finish();
    }
}
