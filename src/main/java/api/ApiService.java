/*
 * Declares the backend requests the app can make, one method per request. Every method returns
 * void. Where a method takes a callback, handler or Kotlin function, it is the last parameter and
 * the only way a result comes back; sendFeedback and showErrorMessage take none. In the one call
 * whose handler is shown, estimateDelivery, the handler receives the result first and an error
 * String second. DefaultImpls adds static overloads that take the service and a bit mask, put
 * defaults into the masked arguments and forward to the full loadMarketSearchResults or
 * loadOperatingDays.
 */
package api;

import address.CustomerAddressCallback;

import app.crm.callbacks.AppNoticeDialogCallback;

import app.crm.CacheAndForwardCallback;
import app.crm.MixFilterCallback;

import app.orders.callbacks.CancelResultCallback;

import app.checkout.BannerMixesCallback;
import checkout.CouponUsageCallback;
import checkout.CreateOrderCallback;
import app.checkout.NotificationResultAction;
import app.checkout.ReviewSubmitResult;

import com.caltanor.core.activities.ActivityLauncher;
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
import com.caltanor.core.model.Review;
import com.caltanor.core.model.SimplifiedMarket;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.customreviews.CustomReview;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import customer.dialog.CreateCustomerCallback;
import customer.dialog.CustomerResultHandler;

import favorites.BackendResponse;
import favorites.FavoriteMarketsCallback;
import favorites.RatingCallback;

import app.catalog.FlipbookOpenAction;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.crm2.NoticeDialogHandler;
import app.crm2.UiResultCallback;

import landetia.AddCartItemCallback;
import landetia.CustomerProfileCallback;
import landetia.DeliveryAddressCallback;
import landetia.LandeTiaViewModel;

import orderreview.OrderReviewCallback;
import orderreview.PopupMenuItemListener;
import orderreview.ShippingOptionsResponse;

import payments.MarketPaymentsCallback;

import reviewquestions.OrderStatusCallback;
import reviewquestions.ProductActionListener;
import reviewquestions.ReviewQuestionBinder;

import app.listeners2.BrandMarketsCallback;
import screens.CustomerAddressUpdateCallback;
import app.listeners2.InviteResultCallback;
import screens.MarketBannerCallback;
import screens.MarketProductsCallback;
import screens.MarketSettingsCallback;
import app.listeners2.MissingItemsListHandler;
import screens.OrderHistoryCallback;
import screens.OrderInvoiceCallback;
import screens.OrderPaymentCallback;
import app.listeners2.PrivacyPolicyHandler;
import screens.ProductListRefreshCallback;
import app.listeners2.ReminderConfigUpdater;

public interface ApiService {

    /**
     * Ids are typed per method: market ids appear as int, Integer or String, and only the boxed
     * Integer parameters can take null, so check each signature before passing a value.
     */
    void loadCustomerAddress(String customerId, CustomerAddressCallback callback);

    void updateCustomerAddress(String jsonPayload, CustomerAddressUpdateCallback callback);

    void loadProducts(int marketId, int providerId, Function2<? super List<Product>, ? super String, Unit> handler);

    void loadMarketReviews(int marketId, String sortBy, InviteResultCallback callback);

    /**
     * total is a boxed Double and may be null, unlike the primitive cartTotal that
     * estimateDelivery takes.
     */
    void addCartItem(String marketId, int customerId, Double total, AddCartItemCallback callback);

    void loadReviews(String marketId, Function2<? super List<Review>, ? super String, Unit> handler);

    /**
     * No callback is taken, so the caller learns nothing about the success or failure of this
     * request.
     */
    void sendFeedback(String marketId, String customerId, String title, String message);

    /**
     * The handler is a raw Function2, so Java checks neither its argument types nor its return.
     * loadOrderDetails, loadPaymentInfo and loadMarketProductsPage also take raw functions, so the
     * implementation and the caller must agree on what is passed.
     */
    void loadMarketSchedule(Integer marketId, Integer customerId, String token, Function2 handler);

    void showErrorMessage(int code, String message);

    void loadCaptureStatus(String captureId, Function2<? super CaptureUpResponse, ? super String, Unit> handler);

    /**
     * The handler gets three arguments: the day list and two Strings.
     * DefaultImpls.loadOperatingDays calls this with typeId fixed to null.
     */
    void loadOperatingDays(Integer marketId, Integer methodId, Integer typeId, String token, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> handler);

    /**
     * LandeTiaViewModel calls this when its payment type groups are first read, with
     * deliveryMethodId 0 when the order has no delivery method and marketId "0" when no market is
     * known.
     */
    void loadDeliveryAddress(Integer deliveryMethodId, String marketId, DeliveryAddressCallback callback);

    void loadOrderDetails(int orderId, String token, Function2 handler);

    void loadOrderStatus(int orderId, String token, OrderStatusCallback callback);

    void loadCartDiscounts(String marketId, int[] productIds, MixFilterCallback callback);

    void loadMixes(String marketId, int[] mixIds, Function2<? super List<Mix>, ? super String, Unit> handler);

    void loadFriendCampaign(Integer id, ReviewQuestionBinder callback);

    void loadPaymentInfo(int orderId, int paymentId, String token, Function1 handler);

    void loadMarketPayments(int providerId, int view, MarketPaymentsCallback callback);

    void loadFavoriteMarkets(int id, FavoriteMarketsCallback callback);

    void searchMarketByCode(String code, String zipCode, MarketCodeCallback callback);

    /**
     * The address arrives as separate address, city, number, state and zip code values, with a
     * primitive page; number is boxed and may be null. The handler receives two Doubles and a
     * String.
     */
    void searchMarkets(String address, String city, Integer number, String state, String zipCode, int page, Function3<? super Double, ? super Double, ? super String, Unit> handler);

    /**
     * An already built BrandAcceptancesResponse is passed in as input next to the two ids, and the
     * handler receives only a String.
     */
    void loadBrandAcceptances(int marketId, int customerId, BrandAcceptancesResponse response, Function1<? super String, Unit> handler);

    void submitRating(RatingCallback callback);

    void loadAntifraudStatus(int id, Function3<? super AntifraudStatus, ? super String, ? super String, Unit> handler);

    void updatePassword(String currentPassword, String newPassword, String confirmation, NoticeDialogHandler callback);

    void loadBrand(int marketId, Function2<? super Brand, ? super String, Unit> handler);

    void loadCustomReviews(Integer marketId, Integer orderId, String token, AppNoticeDialogCallback callback);

    void loadOrderHistory(int view, OrderHistoryCallback callback);

    void loadMarketProducts(String marketId, String query, int page, MarketProductsCallback callback);

    /**
     * LandeTiaViewModel.createOrder calls this with the current market id, or an empty string when
     * no market is known.
     */
    void loadCustomerProfile(String customerId, CustomerProfileCallback callback);

    void loadCustomerCards(int id, Function1<? super String, Unit> handler);

    void saveCustomer(Customer customer, CreateCustomerCallback callback);

    void saveOperatingTime(int marketId, OperatingTime operatingTime, BackendResponse callback);

    void loadSimplifiedMarkets(int marketId, Function2<? super List<SimplifiedMarket>, ? super String, Unit> handler);

    /**
     * items is a raw List, so its element type is not checked; installments is boxed and can be
     * null.
     */
    void createOrder(String marketId, Integer deliveryMethodId, Integer paymentTypeId, List items, Integer installments, CreateOrderCallback callback);

    void loadPaymentTypes(Integer marketId, String token, Function2<? super List<PaymentType>, ? super String, Unit> handler);

    void loadCart(int orderId, CartCallback callback);

    void loadCartItems(String marketId, int[] productIds, int page, ResultCallback callback);

    void loadMarket(int providerId, Function2<? super Market, ? super String, Unit> handler);

    void loadOrderPayment(int orderId, String token, OrderPaymentCallback callback);

    void loadAppConfig(PrivacyPolicyHandler callback);

    void openActivity(int marketId, String title, String url, ActivityLauncher callback);

    /**
     * LandeTiaViewModel.applyDiscounts calls this with its couponCode, the client's neighborhood
     * id and the cart's total price. It also passes either the delivery tax alone or the service
     * plus delivery taxes, depending on a flag on the market. deliveryMethodId is null when no
     * delivery method is chosen. The callback receives a DiscountManager and an error String.
     */
    void estimateDelivery(String marketId, String couponCode, Integer neighborhoodId, double cartTotal, double deliveryTax, Integer deliveryMethodId, LandeTiaViewModel.DeliveryEstimateCallback callback);

    void loadMarketSettings(int marketId, MarketSettingsCallback callback);

    void loadShippingOptions(int target, String orderHash, ShippingOptionsResponse callback);

    void loadNotifications(int marketId, BrandMarketsCallback callback);

    /**
     * Takes product ids, mix ids, a query and a provider; the callback receives a single Product,
     * a list of Products and a String.
     */
    void loadProductVariants(int view, int[] productIds, int[] mixIds, String query, int provider, Function3<? super Product, ? super List<Product>, ? super String, Unit> callback);

    void loadCustomerDetails(Customer customer, Function2<? super Customer, ? super String, Unit> handler);

    /**
     * LandeTiaViewModel asks for this the first time its market app info is read, with an empty
     * marketId when no market is known.
     */
    void loadMarketAppInfo(String marketId, Function2<? super List<MarketAppInfo>, ? super String, Unit> handler);

    void loadCartTotals(int marketId, int customerId, ResultCallback callback);

    void loadCouponUsage(Integer marketId, Integer customerId, String couponCode, CouponUsageCallback callback);

    void loadMarketBanner(String marketId, MarketBannerCallback callback);

    void fetchFlipbook(int orderId, String token, FlipbookOpenAction callback);

    void loadCustomReviewsByMarket(String marketId, Function2<? super CustomReview, ? super String, Unit> handler);

    void loadCartSummary(int providerId, ResultCallback callback);

    /**
     * When its coupons are first read, LandeTiaViewModel sends the current market id, or an empty
     * string, and the current customer's document.
     */
    void loadCoupons(String marketId, String document, Function2<? super List<Coupon>, ? super String, Unit> handler);

    void loadDeliveryFees(int providerId, int customerId, String token, CancelResultCallback callback);

    void loadMarketHours(int orderId, NotificationResultAction callback);

    void loadProductActions(String marketId, ProductActionListener callback);

    void loadPaymentMethods(Integer id, String token, UiResultCallback callback);

    void loadOrderTracking(int orderId, String token, BannerMixesCallback callback);

    void submitOrderReview(int orderId, String rating, String comment, String token, OrderReviewCallback callback);

    void loadRecommendations(int providerId, PopupMenuItemListener callback);

    void loadOrderInvoice(int orderId, String token, String email, OrderInvoiceCallback callback);

    void loadFavorites(int provider, ReminderConfigUpdater callback);

    void loadSavedCards(int view, String token, Function2<? super List<PagarMeCard>, ? super String, Unit> handler);

    void loadProductDetails(String marketId, String productId, Function2<? super Product, ? super String, Unit> handler);

    void loadMarketProductsPage(int providerId, String token, Function2 handler);

    void loadMarketCoupons(String marketId, String document, Integer customerId, Function2<? super List<Coupon>, ? super String, Unit> handler);

    void cancelOrder(String orderId, String reason, String token, ResultCallback callback);

    /**
     * filters and sorts are lists of maps with String keys, and refresh is a primitive flag. The
     * DefaultImpls overload always passes null for sorts and can null categoryId, filters and
     * callback.
     */
    void loadMarketSearchResults(String marketId, Integer categoryId, String query, int page, List<? extends Map<String, ? extends Object>> filters, List<? extends Map<String, ? extends Object>> sorts, boolean refresh, Function1<? super String, Unit> callback);

    void loadOrderItems(int view, String token, ProductListRefreshCallback callback);

    void loadCustomerSession(String token, SessionCallback callback);

    void loadCartDelivery(int view, Integer deliveryMethodId, Integer neighborhoodId, String token, ResultCallback callback);

    void logout(CustomerResultHandler callback);

    /**
     * origin and destination are Strings, while total, id and startTime are primitive ints and
     * cannot be null.
     */
    void loadOrderRoute(String origin, String destination, String token, int total, int id, int startTime, ReviewSubmitResult callback);

    void loadLoginResult(String validity, MissingItemsListHandler callback);

    void loadOrderRating(int orderId, CacheAndForwardCallback callback);

    void loadCartCoupon(ResultCallback callback);

    /**
     * Latitude and longitude travel as Strings, and neighborhoodId is boxed so it may be null.
     */
    void loadDeliveryMethods(String marketId, DeliveryType deliveryType, Integer neighborhoodId, String zipCode, String latitude, String longitude, Function2<? super List<DeliveryMethod>, ? super String, Unit> handler);

    // Default-argument helpers: each set bit in the mask replaces the matching argument with its default.
    final class DefaultImpls {
        /**
         * The mask's bit values follow the parameter positions of the full method: 2 is categoryId
         * (position 1), 16 is filters (4), 64 is refresh (6) and 128 is callback (7). Example:
         * mask 18 is 2 plus 16, so categoryId and filters become null while query, page, refresh
         * and callback pass through unchanged. The bits for marketId, query and page are never
         * read.
         */
        public static void loadMarketSearchResults(ApiService service, String marketId, Integer categoryId, String query, int page, List filters, boolean refresh, Function1 callback, int mask) {
            if ((mask & 2) != 0) {
                categoryId = null;
            }
            if ((mask & 16) != 0) {
                filters = null;
            }
            if ((mask & 64) != 0) {
                // A masked refresh defaults to false, the only non-null default in this overload.
                refresh = false;
            }
            if ((mask & 128) != 0) {
                callback = null;
            }
            // sorts has no parameter in this overload and is always sent as null.
            service.loadMarketSearchResults(marketId, categoryId, query, page, filters, null, refresh, callback);
        }

        /**
         * Bit 1 nulls marketId and bit 2 nulls methodId; no other bit is read. Example: mask 3
         * sends both as null and leaves token and handler as given.
         */
        public static void loadOperatingDays(ApiService service, Integer marketId, Integer methodId, String token, Function3 handler, int mask) {
            if ((mask & 1) != 0) {
                marketId = null;
            }
            if ((mask & 2) != 0) {
                methodId = null;
            }
            // typeId is not a parameter here, so the full method always gets null for it.
            service.loadOperatingDays(marketId, methodId, null, token, handler);
        }
    }
}
