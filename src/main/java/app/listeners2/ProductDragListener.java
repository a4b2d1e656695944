/*
 * A drag listener that adds a product dropped on a view to the cart. owner holds either a
 * ProductDetailActivity (kind 0) or a BaseFragment (any other kind). The first item of the dropped
 * clip carries the product as JSON. For the activity, the matching entries from its two
 * recommendation lists go with the product into Cart.addProduct. For the fragment, when the
 * selected category id is -5 or 0, the matching cached recommendation's tracking and content URLs
 * are requested first; the product is then added, logged to analytics and the view redrawn. Both
 * request paths share a per-install device id kept in CoreApplication and preferences.
 */
package app.listeners2;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;

import app.catalog.BaseFragment;
import app.catalog.CatalogUrlCallback;
import app.catalog.NoOpThreeArgs;
import app.catalog.NoOpThreeArgsCopy;
import app.crm.MixRepository;
import app.crm.PreferencesStore;
import app.crm2.AnalyticsLogger;
import network.ApiCaller;
import util.MapUtils;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ProductDragListener implements View.OnDragListener {
    /**
     * 0 selects the ProductDetailActivity branch and every other value the BaseFragment branch.
     * owner is cast to match, so a mismatched pair throws ClassCastException on the first drag
     * event.
     */
    public final int kind;
    public final Object owner;

    public ProductDragListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View v, DragEvent event) {
        ImpulseRecommendation impulseRecommendationList;
        ImpulseRecommendation impulseRecommendationList2;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ProductDetailActivity this$0 = (ProductDetailActivity) obj;
                int defaultIndex = ProductDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int action = event.getAction();
                // Actions 1, 2, 4, 5 and 6 are ACTION_DRAG_STARTED, LOCATION, ENDED, ENTERED and
                // EXITED. Returning true for them, above all for STARTED, keeps this view
                // receiving the drag up to the drop. Any other action returns false.
                if (action != 1 && action != 2) {
                    if (action != 3) {
                        if (action != 4 && action != 5 && action != 6) {
                            return false;
                        }
                    } else {
                        // Only ACTION_DROP (3) adds to the cart. The first clip item's text is
                        // parsed as a Product, so the drag must have been started with the
                        // product's JSON as that item.
                        ClipData.Item itemAt = event.getClipData().getItemAt(0);
                        Intrinsics.checkNotNullExpressionValue(itemAt, "event.clipData.getItemAt(0)");
                        Product product = Product.Companion.fromJson(itemAt.getText().toString());
                        // Finds the first secondary recommendation whose product id, parsed as an
                        // int, equals the dropped product's; a null list or no match leaves null.
                        // The ids must be numeric, or parseInt throws NumberFormatException.
                        List<ImpulseRecommendation> list = this$0.recommendationsSecondary;
                        ImpulseRecommendation impulseRecommendationList3 = null;
                        if (list != null) {
                            Iterator<ImpulseRecommendation> it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    impulseRecommendationList2 = null;
                                    break;
                                }
                                impulseRecommendationList2 = it.next();
                                if (Integer.parseInt(impulseRecommendationList2.getProductId()) == product.getProductId()) {
                                    break;
                                }
                            }
                        } else {
                            impulseRecommendationList2 = null;
                        }
                        List<ImpulseRecommendation> list2 = this$0.recommendationsPrimary;
                        if (list2 != null) {
                            Iterator<ImpulseRecommendation> it2 = list2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    impulseRecommendationList = null;
                                    break;
                                }
                                impulseRecommendationList = it2.next();
                                if (Integer.parseInt(impulseRecommendationList.getProductId()) == product.getProductId()) {
                                    break;
                                }
                            }
                            impulseRecommendationList3 = impulseRecommendationList;
                        }
                        // The list always has two slots, secondary first then primary, and either
                        // may be null; a product found only in the primary list gives [null,
                        // match].
                        List recommendations = MapUtils.asList(new ImpulseRecommendation[]{impulseRecommendationList2, impulseRecommendationList3});
                        // The product goes to the shared cart with origin SEE_MORE, both
                        // recommendation slots, and an InvalidateAndRefreshAction built from the
                        // target view and the activity.
                        Cart.addProduct(Cart.Companion.getInstance(), product, this$0, OrderItemOrigin.SEE_MORE, recommendations, null, new ProductDetailActivity.InvalidateAndRefreshAction(v, this$0), 40);
                        return true;
                    }
                }
                return true;
            default:
                BaseFragment this$02 = (BaseFragment) obj;
                int defaultIndex2 = BaseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int action2 = event.getAction();
                if (action2 != 1 && action2 != 2) {
                    if (action2 != 3) {
                        if (action2 != 4 && action2 != 5 && action2 != 6) {
                            return false;
                        }
                    } else {
                        ClipData.Item itemAt2 = event.getClipData().getItemAt(0);
                        Intrinsics.checkNotNullExpressionValue(itemAt2, "event.clipData.getItemAt(0)");
                        Product product2 = Product.Companion.fromJson(itemAt2.getText().toString());
                        // The selected category is read from the fragment's view model at drop
                        // time. A null category skips both recommendation paths and only adds to
                        // the cart.
                        Category category = (Category) this$02.getViewModel().getSelectedCategory().getValue();
                        boolean isMixCategory = category != null && category.getId() == -5;
                        String emptyId = "";
                        // For category id -5 the product is matched against
                        // MixRepository.cachedMixes, and only the first entry with the same
                        // numeric product id is used.
                        if (isMixCategory) {
                            Iterator mixIterator = MixRepository.cachedMixes.iterator();
                            ImpulseRecommendation mixRecommendation = null;
                            while (mixIterator.hasNext()) {
                                ImpulseRecommendation candidate = (ImpulseRecommendation) mixIterator.next();
                                if (Integer.parseInt(candidate.getProductId()) == product2.getProductId()) {
                                    mixRecommendation = candidate;
                                    break;
                                }
                            }
                            if (mixRecommendation != null) {
                                String trackingUrl = mixRecommendation.getTrackingUrl();
                                if (trackingUrl != null) {
                                    // The tracking request carries the device id under the name
                                    // x-user-id, and its result goes to a no-op handler; if header
                                    // returns null nothing is sent.
                                    http.ApiRequest request = com.google.gson.internal.b.D(trackingUrl, null);
                                    // Load the cached device id, creating and storing a new one when none is saved yet
                                    if (CoreApplication.uniqueDeviceId == null) {
                                        // The id lives in CoreApplication.uniqueDeviceId for the
                                        // process and under UNIQUE_DEVICE_ID in preferences across
                                        // launches, so once created the same UUID is sent on every
                                        // later tracking request.
                                        CoreApplication.uniqueDeviceId = CoreApplication.Companion.getPreferences().getString("UNIQUE_DEVICE_ID");
                                        if (CoreApplication.uniqueDeviceId.length() == 0) {
                                            CoreApplication.uniqueDeviceId = UUID.randomUUID().toString();
                                            PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                                            String newDeviceId = CoreApplication.uniqueDeviceId;
                                            preferences.putString("UNIQUE_DEVICE_ID", newDeviceId == null ? "" : newDeviceId);
                                        }
                                    }
                                    String deviceId = CoreApplication.uniqueDeviceId;
                                    http.ApiRequest trackingRequest = request.header(deviceId == null ? "" : deviceId, "x-user-id");
                                    if (trackingRequest != null) {
                                        ApiCaller.send(trackingRequest, NoOpThreeArgs.INSTANCE);
                                    }
                                }
                            }
                            if (mixRecommendation != null) {
                                // The recommendation's own url is fetched separately from its
                                // tracking url, and CatalogUrlCallback handles the response; a
                                // null url is skipped.
                                String url = mixRecommendation.getUrl();
                                if (url != null) {
                                    ApiCaller.send(com.google.gson.internal.b.D(url, null), CatalogUrlCallback.INSTANCE);
                                }
                            }
                        }
                        // Category id 0 follows the same steps against
                        // MixRepository.cachedProducts. The two checks are separate ifs, but a
                        // single category id can match only one of them.
                        if (category != null && category.getId() == 0) {
                            Iterator productIterator = MixRepository.cachedProducts.iterator();
                            ImpulseRecommendation productRecommendation = null;
                            while (productIterator.hasNext()) {
                                ImpulseRecommendation candidate = (ImpulseRecommendation) productIterator.next();
                                if (Integer.parseInt(candidate.getProductId()) == product2.getProductId()) {
                                    productRecommendation = candidate;
                                    break;
                                }
                            }
                            if (productRecommendation != null) {
                                String trackingUrl = productRecommendation.getTrackingUrl();
                                if (trackingUrl != null) {
                                    http.ApiRequest request = com.google.gson.internal.b.D(trackingUrl, null);
                                    // Load the cached device id, creating and storing a new one when none is saved yet
                                    if (CoreApplication.uniqueDeviceId == null) {
                                        CoreApplication.uniqueDeviceId = CoreApplication.Companion.getPreferences().getString("UNIQUE_DEVICE_ID");
                                        if (CoreApplication.uniqueDeviceId.length() == 0) {
                                            CoreApplication.uniqueDeviceId = UUID.randomUUID().toString();
                                            PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                                            String newDeviceId = CoreApplication.uniqueDeviceId;
                                            preferences.putString("UNIQUE_DEVICE_ID", newDeviceId == null ? "" : newDeviceId);
                                        }
                                    }
                                    String deviceId = CoreApplication.uniqueDeviceId;
                                    // Same device-id header as the mix path; emptyId holds "" here
                                    // and is used only if the id is still null.
                                    http.ApiRequest trackingRequest = request.header(deviceId != null ? deviceId : emptyId, "x-user-id");
                                    if (trackingRequest != null) {
                                        ApiCaller.send(trackingRequest, NoOpThreeArgsCopy.INSTANCE);
                                    }
                                }
                            }
                            if (productRecommendation != null) {
                                String url = productRecommendation.getUrl();
                                if (url != null) {
                                    ApiCaller.send(com.google.gson.internal.b.D(url, null), CatalogUrlCallback.INSTANCE);
                                }
                            }
                        }
                        // Every drop in this branch ends with the cart add, the add-to-cart
                        // analytics log for the host activity, and a redraw of the target view,
                        // whatever the category.
                        this$02.addToCart(product2);
                        String appId = AnalyticsLogger.appId;
                        AnalyticsLogger.logAddToCart(this$02.getHostActivity(), product2);
                        v.invalidate();
                        return true;
                    }
                }
                // The non-drop actions accepted above return true without other work.
                return true;
        }
    }
}
