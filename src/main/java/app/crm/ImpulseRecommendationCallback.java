/*
 * Handles the recommendations response for the home flow. On success it refreshes MixRepository's
 * product cache and sends one request for each string in the second list. It then asks
 * loadCartDiscounts for the recommended product ids, and MixFilterCallback combines that result
 * with the earlier offers. When there are no ids, or the response carried an error, the caller's
 * callback gets the original offers with a fixed message.
 */
package app.crm;

import java.util.Collections;
import kotlin.collections.CollectionsKt;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import http.ApiRequest;
import kotlin.Unit;
import network.ApiCaller;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ImpulseRecommendationCallback extends Lambda implements Function3 {
    public final String storeId;
    public final Function2<List<Mix>, String, Unit> callback;
    /**
     * Offers loaded before this step; they are what the callback receives on both failure paths.
     */
    public final List<Mix> offers;

    public ImpulseRecommendationCallback(String str, Function2<? super List<Mix>, ? super String, Unit> function2, List<Mix> list) {
        super(3);
        this.storeId = str;
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) function2;
        this.offers = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        String str = (String) obj3;
        List<Mix> list3 = this.offers;
        Function2<List<Mix>, String, Unit> function2 = this.callback;
        if (str == null) {
            ArrayList cachedProducts = MixRepository.cachedProducts;
            // Cleared first so the cache holds only this response's recommendations, or nothing
            // when the list is null.
            cachedProducts.clear();
            cachedProducts.addAll(list != null ? (Collection) list : Collections.emptyList());
            if (list2 != null) {
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    // Each string becomes an ApiRequest through b.D and is sent with the device id
                    // as x-user-id; replies go to NoOpChoiceCallback.
                    ApiRequest request = com.google.gson.internal.b.D((String) it.next(), null);
                    // Loads the device id, creating and storing a new one on first use.
                    if (CoreApplication.uniqueDeviceId == null) {
                        CoreApplication.uniqueDeviceId = CoreApplication.Companion.getPreferences().getString("UNIQUE_DEVICE_ID");
                        if (CoreApplication.uniqueDeviceId.length() == 0) {
                            CoreApplication.uniqueDeviceId = UUID.randomUUID().toString();
                            PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                            String storedId = CoreApplication.uniqueDeviceId;
                            preferences.putString("UNIQUE_DEVICE_ID", storedId == null ? "" : storedId);
                        }
                    }
                    String deviceId = CoreApplication.uniqueDeviceId;
                    ApiCaller.send(request.header(deviceId != null ? deviceId : "", "x-user-id"), NoOpChoiceCallback.INSTANCE);
                }
            }
            int[] iArr = new int[0];
            if (list != null) {
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    // Uses the same string-to-int conversion as ImpulseIdsLoader: ids "3" and "8"
                    // give {3, 8}, and a non-numeric id throws.
                    arrayList.add(Integer.valueOf(Integer.parseInt(((ImpulseRecommendation) it2.next()).getProductId())));
                }
                iArr = CollectionsKt.toIntArray((List) arrayList);
            }
            String str2 = "No recommendation";
            // With ids, discounts are loaded and MixFilterCallback gets the callback, the offers
            // and the ids. With none, the offers go back with "No recommendation" and no request
            // is made.
            if (true ^ (iArr.length == 0)) {
                ServiceLocator.api.getApi().loadCartDiscounts(this.storeId, iArr, new MixFilterCallback(function2, list3, iArr));
            } else {
                function2.invoke(list3, str2);
            }
        } else {
            // An error from the recommendations call is replaced by the fixed message "Impulse
            // error"; the original text is not passed on.
            function2.invoke(list3, "Impulse error");
        }
        return Unit.INSTANCE;
    }
}
