/*
 * Action that takes the screen's received list id and the code given at construction and passes
 * both to MarketApi.loadMarketReviews, with InviteResultCallback handling the result on the same
 * screen.
 */
package app.listeners2;

import com.caltanor.core.activities.ProductListDetailActivity;
import com.caltanor.core.model.ProductList;

import api.MarketApi;
import services.ServiceLocator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadProductListAction extends Lambda implements Function0 {
    public final ProductListDetailActivity activity;
    public final String listCode;

    public LoadProductListAction(ProductListDetailActivity productListDetailActivity, String str) {
        super(0);
        this.activity = productListDetailActivity;
        this.listCode = str;
    }

    @Override
    public final Object invoke() {
        ProductListDetailActivity productListDetailActivity = this.activity;
        com.google.gson.internal.b.u(productListDetailActivity);
        MarketApi backendApi = ServiceLocator.api.getApi();
        ProductList receivedList = productListDetailActivity.receivedList;
        // receivedList must be set before this runs; otherwise Kotlin's uninitialized-property
        // exception is thrown and no request is made.
        if (receivedList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receivedList");
            throw null;
        }
        int id = receivedList.getId();
        InviteResultCallback callback = new InviteResultCallback(productListDetailActivity);
        // The callback later closes the dialog in the static field, then fetches the list again on
        // success or shows the error in a toast.
        backendApi.loadMarketReviews(id, this.listCode, callback);
        return Unit.INSTANCE;
    }
}
