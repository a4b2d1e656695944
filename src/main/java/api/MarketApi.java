/*
 * Declares the backend calls the app makes. Each call returns void and hands its outcome to a
 * callback or handler object instead of returning it; only sendFeedback and sendOrderLog take
 * neither. Callback types mix Kotlin Function1 to Function4 (some raw, some with typed wildcards)
 * with app-specific handler types. The nested DefaultImpls lets a caller leave out arguments: it
 * fills each omitted one from a bit mask and then calls the full method on the MarketApi it is
 * given. Calls made through DefaultImpls therefore reach the implementation as full-argument
 * calls.
 */
package api;

import app.catalog.FlipbookOpenAction;
import app.checkout.BannerMixesCallback;
import app.checkout.NotificationResultAction;
import app.checkout.ReviewSubmitResult;
import app.crm.CacheAndForwardCallback;
import app.crm.MixFilterCallback;
import app.crm.callbacks.AppNoticeDialogCallback;
import app.crm2.NoticeDialogHandler;
import app.crm2.UiResultCallback;
import app.listeners2.BrandMarketsCallback;
import app.listeners2.InviteResultCallback;
import app.listeners2.MissingItemsListHandler;
import app.listeners2.PrivacyPolicyHandler;
import app.listeners2.ReminderConfigUpdater;
import app.orders.callbacks.CancelResultCallback;
import com.caltanor.core.api.responses.BrandAcceptancesResponse;
import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.enums.AntifraudStatus;
import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.MarketAppInfo;
import com.caltanor.core.model.OperatingDay;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.model.ProductListItem;
import com.caltanor.core.model.Review;
import com.caltanor.core.model.SimplifiedMarket;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.customreviews.CustomReview;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import customer.dialog.CreateCustomerCallback;
import customer.dialog.CustomerResultHandler;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The backend client that every screen reaches through services.ServiceLocator; implemented by
 * app.api.service.MarketApiService, whose method names do not describe their endpoints (the
 * javadoc of each implementation says which one it calls). Each result arrives through the
 * callback given last, on the main thread.
 */
public interface MarketApi {
    /**
     * The callback is a raw Function1, so the type it receives is fixed by the implementation and
     * not by this signature, and the compiler checks none of it.
     */
    void cancelOrder(String marketId, String playerId, String message, Function1 callback);

    void loadFlipbook(String marketId, Function2 cb);

    void loadMarketBanner(String marketId, Function2<? super CustomReview, ? super String, Unit> callback);

    void loadReviews(String marketId, Function2<? super List<Review>, ? super String, Unit> callBack);

    /**
     * The Function1<? super String> callback has the shape BrandAcceptanceCallback wraps: one
     * String argument and no value returned.
     */
    void updateBrandAcceptances(int brandId, int customerId, BrandAcceptancesResponse response, Function1<? super String, Unit> callback);

    void loadSavedCards(int customerId, String marketId, Function2<? super List<PagarMeCard>, ? super String, Unit> callback);

    void estimateDelivery(String marketId, String couponCode, Integer neighborhoodId, double orderSubtotal, double deliveryTax, Integer deliveryMethodId, Function2 callback);

    void loadShippingOptions(int chatId, String message, Function2 callback);

    void updateCustomerAddress(String marketId, Function2 callback);

    void loadSimplifiedMarkets(int brandId, Function2<? super List<SimplifiedMarket>, ? super String, Unit> callback);

    /**
     * listId and productsToRemove may be null. DefaultImpls.loadMarketSearchResults passes null
     * for productsToRemove on every call, and for listId whenever mask bit 2 is set.
     */
    void loadMarketSearchResults(String marketId, Integer listId, String listName, int customerId, List<? extends Map<String, ? extends Object>> productsToAdd, List<? extends Map<String, ? extends Object>> productsToRemove, boolean shouldOverride, Function1<? super String, Unit> callback);

    void loadProductDetails(String marketId, String barcode, Function2<? super Product, ? super String, Unit> callback);

    void loadMarketAppInfo(String marketId, Function2<? super List<MarketAppInfo>, ? super String, Unit> callback);

    void loadCartTotals(int brandId, int customerId, Function2 callback);

    void loadMarketSettings(int customerId, Function1 callback);

    /**
     * cartItems is a primitive int array. The callback, a Mix list plus a String, has the shape
     * AdsProductsHandler, BannerHandler and CartItemsHandler accept.
     */
    void loadMixes(String marketId, int[] cartItems, Function2<? super List<Mix>, ? super String, Unit> callback);

    /**
     * Differs from loadCoupons only by the extra Integer customerId. Both hand back a Coupon list
     * plus a String, the shape AutomaticCouponsCallback accepts.
     */
    void loadMarketCoupons(String marketId, String cpf, Integer customerId, Function2<? super List<Coupon>, ? super String, Unit> callback);

    void sendProductSuggestion(String marketId, String message, Function1 callback);

    void loadCoupons(String marketId, String cpf, Function2<? super List<Coupon>, ? super String, Unit> callback);

    /**
     * The callback has the shape CaptureStatusHandler accepts: a CaptureUpResponse plus a String.
     */
    void loadCaptureStatus(String orderId, Function2<? super CaptureUpResponse, ? super String, Unit> callback);

    void loadMarketProducts(String marketId, String query, int page, Function2 callback);

    void loadCartItems(String marketId, int[] adsProductIds, int categoryId, Function2 callback);

    /**
     * Takes no callback and returns nothing, so whether the call succeeded is not reported to the
     * caller.
     */
    void sendFeedback(String chatId, String text, String marketId, String playerIds);

    void loadRecommendations(int orderId, Function2 callback);

    void loadCartDiscounts(String marketId, int[] productIds, MixFilterCallback callback);

    void loadBrandSubcategories(int categoryId, String marketId, Function2 callback);

    void loadFavoriteMarkets(int orderId, Function2 callback);

    void loadCartCoupon(Function2 callback);

    void loadCartSummary(int orderId, Function4 callback);

    void loadLoginResult(String marketId, MissingItemsListHandler handler);

    void loadNotifications(int brandId, BrandMarketsCallback callback);

    void loadOrderHistory(int listId, Function2 callback);

    /**
     * The four-argument callback has the same shape as the one CartHandler accepts: an item list,
     * a Boolean, then two Strings. CartHandler uses the last of these for the error message.
     */
    void loadBrandCategory(int listId, Function4<? super List<ProductListItem>, ? super Boolean, ? super String, ? super String, Unit> callback);

    void openActivity(int customerId, String cardId, String marketId, Function1 callback);

    void logout(CustomerResultHandler handler);

    void loadCustomReviews(Integer brandId, Integer customerId, String marketId, AppNoticeDialogCallback callback);

    /**
     * The callback has the shape BrandCallback accepts: a Brand plus a String.
     */
    void loadBrand(int brandId, Function2<? super Brand, ? super String, Unit> callback);

    void updatePassword(String brandId, String marketId, String screenName, NoticeDialogHandler handler);

    void loadOrderRating(int marketId, CacheAndForwardCallback callback);

    void loadProductVariants(int itemId, int[] adsProductIds, int[] productIds, String marketId, int maxVariants, Function3<? super Product, ? super List<Product>, ? super String, Unit> callback);

    void loadDeliveryFees(int orderId, int afterSalesGroupId, String reason, CancelResultCallback callback);

    void loadOrderTracking(int bannerId, String marketId, BannerMixesCallback callback);

    void loadPaymentInfo(int id, int actionId, String status, Function1 callBack);

    /**
     * marketId is an int here, unlike the String marketId most other calls take, and the compiler
     * accepts neither in place of the other.
     */
    void loadMarket(int marketId, Function2<? super Market, ? super String, Unit> callback);

    /**
     * rescheduleOrderId may be null, since DefaultImpls.loadOperatingDays passes null for it on
     * every call. The callback gets a day list and two Strings, like the one taken by
     * loadRescheduleTimes.
     */
    void loadOperatingDays(Integer deliveryMethodId, Integer neighborhoodId, Integer rescheduleOrderId, String marketId, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback);

    /** The times a placed order can move to: its market's times for the order's own items. */
    void loadRescheduleTimes(com.caltanor.core.orders.model.Order order, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback);

    void loadDeliveryAddress(Integer deliveryMethodId, String marketId, Function2 callback);

    void loadMarketCategories(String marketId, Function2 callback);

    void loadOrderDetails(int page, String marketId, Function2 callback);

    void loadCustomerSession(String marketId, Function2 callback);

    void loadCartDelivery(int listId, Integer weekday, Integer timeInterval, String sendTime, Function1 callback);

    void loadDeliveryMethods(String marketId, DeliveryType mode, Integer neighborhoodId, String cep, String personType, String document, Function2<? super List<DeliveryMethod>, ? super String, Unit> callback);

    void loadOrderPayment(int id, String phone, Function1 callback);

    void loadCustomerCards(int customerId, Function1<? super String, Unit> callBack);

    void loadPaymentTypes(Integer deliveryMethodId, String marketId, Function2<? super List<PaymentType>, ? super String, Unit> callback);

    void fetchFlipbook(int flipbookId, String marketId, FlipbookOpenAction action);

    void loadMarketReviews(int listId, String phone, InviteResultCallback callback);

    void loadMarketProductsPage(int customerId, String marketId, Function2<? super List<ProductList>, ? super String, Unit> callback);

    void loadCustomerProfile(String marketId, Function4 callback);

    void loadProductsList(int promotionId, int exceptItemId, Function2<? super List<Product>, ? super String, Unit> callBack);

    void createOrder(String marketId, Integer orderId, Integer customerId, List answers, Integer reviewId, Function1 callback);

    void loadOrderItems(int listId, String phone, Function1 callback);

    /**
     * The callback has the shape AntifraudCallback accepts: a status and two Strings. That handler
     * puts the server's note second and the failure message third.
     */
    void loadAntifraudStatus(int orderId, Function3<? super AntifraudStatus, ? super String, ? super String, Unit> callback);

    void loadOrderDetailsById(Integer orderId, Function2 callback);

    void loadOrderShow(int orderId, Function2<? super com.caltanor.core.model.OrderShowResponse, ? super String, Unit> callback);

    void submitOrderReview(int customerId, String name, String playerId, String marketId, Function2 callback);

    void submitRating(Function2 callback);

    void loadPaymentMethods(Integer deliveryMethodId, String marketId, UiResultCallback callback);

    void loadDeliveryTimes(Integer deliveryMethodId, Integer neighborhoodId, String marketId, Function2 callback);

    void loadOrderRoute(String marketId, String orderNumber, String review, int deliveryTimeRating, int varietyRating, int qualityRating, ReviewSubmitResult callback);

    void loadFriendCampaignCredit(String marketId, int customerId, Double orderSubtotal, Function2 callback);

    void loadMarketsByNeighborhood(Integer neighborhoodId, Integer brandId, String cep, Function2<? super List<Market>, ? super String, Unit> callback);

    /**
     * Like sendFeedback, it takes no callback, so its outcome is not reported through this call.
     */
    void sendOrderLog(int orderId, String message);

    void loadBrandAcceptances(int brandId, int customerId, Function2 callback);

    /**
     * deliveryMethodId is a primitive int here, so it cannot be null, unlike the Integer
     * deliveryMethodId that loadOperatingDays, loadPaymentTypes and loadDeliveryTimes accept.
     */
    void loadFullAddressTax(String street, String number, Integer neighborhoodId, String cep, String marketId, int deliveryMethodId, Function3<? super Double, ? super Double, ? super String, Unit> callback);

    void createCustomer(Customer customer, CreateCustomerCallback callback);

    void updateDeliveryScheduleTime(int orderId, OperatingTime newOperatingTime, Function1 callback);

    void loadAppInfos(PrivacyPolicyHandler handler);

    /**
     * The callback receives a Customer plus a String, so the caller gets a Customer object back
     * beside the one it sent.
     */
    void updateCustomer(Customer customer, Function2<? super Customer, ? super String, Unit> callback);

    void findCustomerByPhone(String query, Function2 callback);

    void notifyArrivedAtMarket(int orderId, NotificationResultAction action);

    void updateMarketList(int listId, String phone, String name, Function1 callback);

    void loadListReminder(int listId, ReminderConfigUpdater updater);

    /**
     * The calls that leave out Kotlin default arguments. In the mask each bit stands for one
     * argument of the interface method, in order (1 = the first); a set bit takes its default.
     */
    final class DefaultImpls {
        /**
         * Private, so this holder of static helpers is never instantiated.
         */
        private DefaultImpls() {
        }

        /**
         * Saves a list; products_to_remove is always left out. Bit 2 leaves out the list id (a new
         * list) and bit 64 sets should_override_items to false.
         */
        public static void loadMarketSearchResults(MarketApi api, String marketId, Integer listId, String listName, int customerId, List<? extends Map<String, ? extends Object>> productsToAdd, boolean shouldOverride, Function1<? super String, Unit> callback, int mask) {
            // Bits follow the interface order: marketId 1, listId 2, listName 4, customerId 8,
            // productsToAdd 16, productsToRemove 32, shouldOverride 64, callback 128. Mask 66 (2 +
            // 64) runs both branches below.
            if ((mask & 2) != 0) {
                // Whatever listId the caller passed is dropped once bit 2 is set.
                listId = null;
            }
            // Only bits 2 and 64 are tested, and other set bits change nothing. Bit 32 needs no
            // test because productsToRemove is never taken from the caller.
            if ((mask & 64) != 0) {
                shouldOverride = false;
            }
            // The null goes in the sixth place, productsToRemove's slot in the interface order.
            // productsToAdd, empty or not, is forwarded unchanged.
            api.loadMarketSearchResults(marketId, listId, listName, customerId, productsToAdd, null, shouldOverride, callback);
        }

        /**
         * The delivery times of a new order: bit 4 leaves out the order being rescheduled.
         */
        public static void loadOperatingDays(MarketApi api, Integer deliveryMethodId, Integer neighborhoodId, String marketId, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback, int mask) {
            // rescheduleOrderId is passed as null on every call, whatever the mask holds. With
            // deliveryMethodId 1, neighborhoodId 2, rescheduleOrderId 4 and marketId 8, the other
            // arguments keep their places.
            api.loadOperatingDays(deliveryMethodId, neighborhoodId, null, marketId, callback);
        }
    }
}
