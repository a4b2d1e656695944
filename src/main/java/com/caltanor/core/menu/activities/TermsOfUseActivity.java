/*
 * Shows one app text fetched from the app_infos endpoint in a plain scrolling TextView built in
 * code. The wanted codename comes from the "codename" extra and defaults to terms_of_use.
 * ApiCaller queues the request, and its callback parses the response as a MarketAppInfo array. For
 * a matching codename the callback sets the screen title and renders the HTML text; on error it
 * shows a message instead.
 */
package com.caltanor.core.menu.activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.model.MarketAppInfo;
import com.google.gson.Gson;

import c8.ApiResult;
import base.BaseActivity;
import http.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.HtmlFormatter;

/**
 * One of the app's texts (GET {apiUrl}/mapp/v2/app_infos), the one whose codename is in the
 * "codename" extra: the terms of use unless told otherwise.
 */
public final class TermsOfUseActivity extends BaseActivity {
    public TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        textView = new TextView(this);
        // Converts 16 density-independent pixels to pixels; at a density of 2.0 the padding is 32
        // px, and the cast drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        scrollView.addView(textView);
        setContentView(scrollView);
        String codename = getIntent().getStringExtra("codename");
        // Set once before the local class, which captures it and so needs an effectively final
        // variable.
        String wanted = codename != null ? codename : "terms_of_use";
        // Extending Kotlin's Lambda with arity 3 lets this Java class act as a three-argument
        // Kotlin function; only the third argument, the result, is read.
        final class AppInfosResult extends Lambda implements Function3 {
            AppInfosResult() {
                super(3);
            }

            @Override
            public Object invoke(Object request, Object response, Object resultArg) {
                ApiResult result = (ApiResult) resultArg;
                // On error the response body is not parsed at all.
                if (result.getError() != null) {
                    showMessage("Ocorreram erros ao carregar o texto. (" + result.getError().getLocalizedMessage() + ")");
                    return Unit.INSTANCE;
                }
                // Every entry is checked, so if several share the codename the last one sets the
                // title and text; no match leaves the view empty.
                for (MarketAppInfo info : new Gson().fromJson((String) result.getValue(), MarketAppInfo[].class)) {
                    if (wanted.equals(info.getCodename())) {
                        setTitle(info.getTitle());
                        textView.setText(HtmlFormatter.fromHtml(info.getText()));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        String url = AppEnvironment.Companion.getInstance().appConfig.apiUrl + "/mapp/v2/app_infos";
        ApiCaller.enqueue(HtmlFormatter.buildRequest(url, HttpMethod.GET, null, 7), new AppInfosResult());
    }
}
