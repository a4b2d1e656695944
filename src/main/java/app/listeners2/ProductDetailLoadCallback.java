/*
 * A Function4 that takes two recommendation lists, a list of URLs and an error string for
 * ProductDetailActivity. On success it sends a request to each URL, tagged with a per-device id,
 * and stores both lists on the activity. In every case it then calls loadRecommendations.
 */
package app.listeners2;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.ProductDetailActivity;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.crm.PreferencesStore;
import network.ApiCaller;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class ProductDetailLoadCallback extends Lambda implements Function4 {

    public final ProductDetailActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        ProductDetailActivity productDetailActivity = this.activity;
        // A non-null error skips the URL requests and leaves the activity's lists as they were.
        if (((String) obj4) == null) {
            if (list3 != null) {
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    http.ApiRequest request = com.google.gson.internal.b.D((String) it.next(), null);
                    String str = CoreApplication.currentTag;
                    String userId = "";
                    // Load the device id from preferences, generating and storing a new one when none exists
                    if (str == null && (CoreApplication.currentTag = CoreApplication.Companion.getDatabase().getString("UNIQUE_DEVICE_ID")).length() == 0) {
                        CoreApplication.currentTag = UUID.randomUUID().toString();
                        PreferencesStore database = CoreApplication.Companion.getDatabase();
                        String newId = CoreApplication.currentTag;
                        if (newId == null) {
                            newId = "";
                        }
                        // Saving the generated UUID keeps the same id across restarts.
                        database.putString("UNIQUE_DEVICE_ID", newId);
                    }
                    String deviceId = CoreApplication.currentTag;
                    if (deviceId != null) {
                        userId = deviceId;
                    }
                    // header is called with the value first and the name second. Each response
                    // goes to NoOpTriFunction.
                    ApiCaller.send(request.header(userId, "x-user-id"), NoOpTriFunction.INSTANCE);
                }
            }
            // The lists are stored only after the send call for every URL has been made.
            productDetailActivity.recommendationsPrimary = list;
            productDetailActivity.recommendationsSecondary = list2;
        }
        int i = ProductDetailActivity.DEFAULT_INDEX;
        // This also runs after an error, with whatever lists the activity already held.
        productDetailActivity.loadRecommendations();
        return Unit.INSTANCE;
    }

    public ProductDetailLoadCallback(ProductDetailActivity productDetailActivity) {
        super(4);
        this.activity = productDetailActivity;
    }
}
