package com.caltanor.core.mercacrm.activities;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.crm.CRMWebViewActivity;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

/**
 * The club's web sign-in, opened from the club tab and the address screen when the brand has a
 * BrandCRM. The club page signs the customer in and then goes to {club}/web/logged?cpf=...; that
 * address is not loaded: it stores IS_CRM_LOGGED and CRM_USER_ID and calls onLoggedIn.
 */
public class MercaCRMLoginWebViewActivity extends CRMWebViewActivity {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
    }

    @Override
    public String pageUrl() {
        return clubUrl() + "/web/login?brand_id=" + AppEnvironment.Companion.getInstance().appConfig.brandId;
    }

    /** True when the address is the page's signed-in return, which this screen handles. */
    public final boolean handleUrl(String url) {
        Uri uri = Uri.parse(url);
        String cpf = uri.getQueryParameter("cpf");
        if (!url.startsWith(clubUrl() + "/web/logged") || cpf == null || cpf.isEmpty()) {
            return false;
        }
        PreferencesStore preferences = CoreApplication.getDatabase();
        preferences.putBoolean("IS_CRM_LOGGED", Boolean.TRUE);
        preferences.putString("CRM_USER_ID", cpf);
        onLoggedIn(cpf);
        return true;
    }

    /** Opens the club home for the signed-in customer in place of this screen. */
    public void onLoggedIn(String cpf) {
        Intent intent = new Intent(this, (Class<?>) BrandMarketCache.getOffersActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("USER_CPF", cpf);
        startActivity(intent);
        finish();
    }
}
