/*
 * Handles a recommendations load on the product detail screen. When no error is reported, every
 * offer string is turned into a request and sent with the device id attached, and both product
 * lists are stored on the activity. Whatever the outcome, it then calls fetchRecommendations on
 * the activity.
 */
package app.listeners2;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.ProductDetailActivityV2;

import app.crm.PreferencesStore;

import network.ApiCaller;
import http.ApiRequest;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ProductDetailLoadCallback2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final ProductDetailActivityV2 activity;

    public ProductDetailLoadCallback2(ProductDetailActivityV2 activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object impulseArg, Object secondaryArg, Object offersArg, Object errorArg) {
        List impulseProducts = (List) impulseArg;
        List secondaryProducts = (List) secondaryArg;
        List offers = (List) offersArg;
        String errorMessage = (String) errorArg;

        ProductDetailActivityV2 activity = this.activity;
        if (errorMessage == null) {
            // A null offers list skips the sending loop, but both product lists are still stored.
            if (offers != null) {
                Iterator iterator = offers.iterator();
                while (iterator.hasNext()) {
                    String offer = (String) iterator.next();
                    ApiRequest request = com.google.gson.internal.b.D(offer, null);

                    String currentTag = CoreApplication.currentTag;
                    PreferencesStore ps1;
                    // Load the device id once, creating and storing a new one when none was saved
                    if (currentTag == null) {
                        PreferencesStore ps = CoreApplication.ServiceLocator.getDatabase();
                        String storedId = ps.getString("UNIQUE_DEVICE_ID");
                        CoreApplication.currentTag = storedId;
                        boolean b = CoreApplication.currentTag.length() == 0 ? true : false;
                        if (b) {
                            UUID uuid = UUID.randomUUID();
                            String uuidString = uuid.toString();
                            CoreApplication.currentTag = uuidString;
                            ps1 = CoreApplication.ServiceLocator.getDatabase();
                            ps1.putString("UNIQUE_DEVICE_ID", uuidString);
                        }
                    }

                    // After the first offer the id sits in CoreApplication.currentTag, so later
                    // iterations skip the preferences store. A null tag falls back to an empty
                    // header value.
                    String deviceTag = CoreApplication.currentTag;

                    String id = deviceTag != null ? deviceTag : "";
                    String metaName = "x-user-id";
                    INSTANCE_HOLDER err = INSTANCE_HOLDER.INSTANCE;
                    // Each offer's request goes out on its own, under the x-user-id header name,
                    // with the shared INSTANCE_HOLDER.INSTANCE as the second argument.
                    ApiCaller.send(request.withHeader(id, metaName), err);
                }
            }
            activity.secondaryImpulseRecommendations = impulseProducts;
            activity.impulseRecommendations = secondaryProducts;
        }
        int defaultIndex = ProductDetailActivityV2.defaultIndex;
        // fetchRecommendations also runs when errorMessage is set, and in that case the stored
        // lists are left as they were.
        activity.fetchRecommendations();
        return kotlin.Unit.INSTANCE;
    }
}
