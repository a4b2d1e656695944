package com.caltanor.core.activities.crm;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.crm.CRMModule;

import app.crm.BrandMarketCache;
import base.BaseActivity;

/**
 * The club's own web pages in a WebView, used as the club home when the brand's club has a web
 * view config other than COMPLEMENT (BrandMarketCache.getOffersActivity). It opens the club's
 * offers page for the customer in the USER_CPF extra, or the stored CRM_USER_ID.
 */
public class CRMWebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(pageUrl());
    }

    /** The page this screen opens. */
    public String pageUrl() {
        String cpf = getIntent().getStringExtra("USER_CPF");
        if (cpf == null) {
            cpf = CoreApplication.getDatabase().getString("CRM_USER_ID");
        }
        return clubUrl() + "/web/offers?cpf=" + Uri.encode(cpf);
    }

    /** The club's base URL: the brand's crm_module base_url, else the app's crmUrl. */
    public static String clubUrl() {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null && crmModule.getBaseURL() != null) {
            return crmModule.getBaseURL();
        }
        return AppEnvironment.Companion.getInstance().appConfig.crmUrl;
    }

    @Override
    public void confirmExit() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.confirmExit();
        }
    }
}
