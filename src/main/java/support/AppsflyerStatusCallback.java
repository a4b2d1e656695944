/*
 * Writes each AppsFlyer conversion and attribution callback to the debug log under the tag
 * "AppsFlyer", with a fixed label followed by the data map or error text. Nothing is stored or
 * passed on.
 */
package support;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * Receives AppsFlyer's install-attribution results at start and logs them.
 */
public final class AppsflyerStatusCallback implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Log.d("AppsFlyer", "conversion data: " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("AppsFlyer", "conversion data failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        Log.d("AppsFlyer", "app open attribution: " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("AppsFlyer", "attribution failed: " + error);
    }
}
