/*
 * Declares the asynchronous backend operations the app can call: brand and market data, products
 * and catalog, cart and orders, coupons and payments, chat, market lists, reviews and notices.
 * Every method returns void, so a result only arrives later through a Kotlin function type or a
 * feature-specific listener. The typed Function2 callbacks pair a result with a String, which the
 * shown callbacks treat as an error. A few operations take no callback at all.
 */
package api;

import app.syvenix.api.CategoriesResultListener;
import app.syvenix.api.DiscountResultListener;
import app.syvenix.api.ListResultListener;
import app.syvenix.api.ResultCallback;
import app.syvenix.api.SuggestionResultListener;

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

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.ReviewAnswersListener;

/**
 * The calls of the second backend client, app.syvenix.api.SyvenixApiClient (its host is
 * appConfig.apiHost; some calls it answers from bundled mocks or fixed values). The screens use
 * MarketApi. Each result arrives through the callback or listener given last.
 */
public interface CaltanorApi {
    /**
     * Market ids are passed as String here and in most methods, but getMarket and
     * getTopPurchasedItems take an int.
     */
    void getCustomBags(String marketId, marketlist.CustomBagsListener listener);

    /**
     * exceptItemId is passed along with the promotion id, and matches are returned as a list of
     * Product.
     */
    void getPromotionItems(int promotionId, int exceptItemId, Function2<? super List<Product>, ? super String, Unit> callback);

    void inviteToMarketList(int listId, String invitedPhoneNumber, marketlist.InviteListener listener);

    void getFriendCampaignCredit(String marketId, int customerId, Double orderSubtotal, checkout.FriendCreditListener listener);

    void getVisibleRatings(String marketId, Function2<? super List<Review>, ? super String, Unit> callback);

    /**
     * There is no callback, so the caller never learns whether the push was sent. playerIds is a
     * single String, not a list.
     */
    void sendChatPushNotification(String chatId, String text, String marketId, String playerIds);

    /**
     * There is no callback here either, so a failed log write goes unnoticed by the caller.
     */
    void createOrderLog(int orderId, String message);

    void getCustomerExtraValueRequests(String orderId, Function2<? super CaptureUpResponse, ? super String, Unit> callback);

    void getPaymentTypeGroups(Integer deliveryMethodId, String marketId, checkout.PaymentGroupsListener listener);

    /**
     * The callback is a raw Function2, so callers must cast both arguments themselves.
     */
    void getClubOffers(int page, String marketId, Function2 callback);

    void getAdsProducts(String marketId, int[] productIds, app.crm.MixFilterCallback callback);

    /**
     * Items are selected by an array of ids and come back as Mix objects, not Product.
     */
    void getItems(String marketId, int[] itemIds, Function2<? super List<Mix>, ? super String, Unit> callback);

    /**
     * The callback is a raw Function1, and status is passed as free text.
     */
    void updateExtraValueRequest(int orderId, int requestId, String status, Function1 callback);

    void getBrandNotificationAcceptances(int brandId, int customerId, brand.AcceptancesListener listener);

    void getOrderItems(int orderId, orderlist.OrderItemsListener listener);

    void sendProductSuggestion(String marketId, String message, SuggestionResultListener listener);

    void getOrders(orderlist.OrdersListener listener);

    /**
     * The Function3 callback carries an AntifraudStatus followed by two Strings.
     */
    void getOrderStatus(int orderId, Function3<? super AntifraudStatus, ? super String, ? super String, Unit> callback);

    void getActiveAppNotices(String brandId, String marketId, String appScreen, app.crm2.NoticeDialogHandler handler);

    void getAppNotices(Integer brandId, Integer customerId, String marketId, app.crm.callbacks.AppNoticeDialogCallback callback);

    void getMarketListUsers(int listId, marketlist.ListUsersListener listener);

    void searchItems(String marketId, String query, int page, marketlist.SearchListener listener);

    void createOrder(String marketId, checkout.CreateOrderListener listener);

    /**
     * The callback receives only a String, so no saved cart object comes back.
     */
    void saveLastCart(int customerId, Function1<? super String, Unit> callBack);

    void createCustomer(Customer customer, customer.dialog.CreateCustomerCallback callback);

    void updateDeliveryScheduleTime(int orderId, OperatingTime newOperatingTime, orderlist.ScheduleUpdateListener listener);

    /**
     * answers is a raw List, and orderId, customerId and customReviewId are boxed, so they can be
     * null.
     */
    void sendCustomReviewAnswers(String marketId, Integer orderId, Integer customerId, List answers, Integer customReviewId, ReviewAnswersListener listener);

    void getPaymentTypes(Integer deliveryMethodId, String marketId, Function2<? super List<PaymentType>, ? super String, Unit> callback);

    void leaveMarketList(int listId, String phoneNumber, marketlist.LeaveListListener listener);

    void getAppInfos(app.listeners2.PrivacyPolicyHandler handler);

    void deleteCard(int customerId, String cardId, String marketId, com.caltanor.core.activities.CardRemovalListener listener);

    /**
     * orderSubtotal and deliveryTax are primitive doubles, unlike the boxed orderSubtotal of
     * getFriendCampaignCredit, while the neighbourhood and delivery method ids may be null.
     */
    void getDiscounts(String marketId, String couponCode, Integer neighborhoodId, double orderSubtotal, double deliveryTax, Integer deliveryMethodId, DiscountResultListener listener);

    void sendDataMail(int customerId, marketlist.DataMailListener listener);

    void sendChatMessage(int chatId, String messageText, chat.MessageListener listener);

    /**
     * The callback gets the product, a list of products and a String. Two separate id arrays and a
     * quantity for related items are sent.
     */
    void getProductDetails(int itemId, int[] adsProductIds, int[] productIds, String marketId, int relatedItemsQuantity, Function3<? super Product, ? super List<Product>, ? super String, Unit> callback);

    void updateCustomer(Customer customer, Function2<? super Customer, ? super String, Unit> callback);

    void getMarketAppInfos(String marketId, Function2<? super List<MarketAppInfo>, ? super String, Unit> callback);

    void markNotificationWarningSeen(int brandId, int customerId, ResultCallback callback);

    void getNextAvailableTimes(Integer deliveryMethodId, Integer neighborhoodId, String marketId, ui.AvailableTimesListener listener);

    void getCustomerByPhone(String phone, marketlist.PhoneLookupListener listener);

    void getFlipbook(int flipbookId, String marketId, flipbook.FlipbookListener listener);

    void getCustomReviews(String marketId, Function2<? super CustomReview, ? super String, Unit> callback);

    /**
     * launchCallbackTask and launchResultTask both start work by id, but only the latter takes a
     * market and a raw Function2.
     */
    void launchCallbackTask(int id, ResultCallback callback);

    void cancelOrder(int orderId, int customerId, String cancellationReason, cancel.CancelOrderListener listener);

    void notifyCustomerArrived(int orderId, ui.ArrivalListener listener);

    void getBanner(int bannerId, String marketId, ui.BannerListener listener);

    void createChat(int customerId, String name, String playerId, String marketId, chat.ChatListener listener);

    void createOrderChat(int orderId, chat.OrderChatListener listener);

    void updateMarketList(int listId, String phoneNumber, String name, marketlist.UpdateListListener listener);

    void getMarketListReminder(int listId, marketlist.ReminderListener listener);

    void getCards(int customerId, String marketId, Function2<? super List<PagarMeCard>, ? super String, Unit> callback);

    void getItemByBarcode(String marketId, String barcode, Function2<? super Product, ? super String, Unit> callback);

    /**
     * The callback is a raw Function2.
     */
    void launchResultTask(int id, String marketId, Function2 callback);

    void getAutomaticCoupons(String marketId, String cpf, Integer customerId, Function2<? super List<Coupon>, ? super String, Unit> callBack);

    void suggestProduct(String marketId, String playerId, String message, ResultCallback callback);

    /**
     * filters and orderAttributes are lists of string-keyed maps. The only result is a String.
     */
    void createMarketList(String marketId, Integer customerId, String listName, int listIndex, List<? extends Map<String, ? extends Object>> filters, List<? extends Map<String, ? extends Object>> orderAttributes, boolean enabled, Function1<? super String, Unit> callback);

    void loadMarketList(int listId, String listName, marketlist.ListDetailsListener listener);

    void saveMarketListReminder(int listId, Integer weekday, Integer timeInterval, String sendTime, ResultCallback callback);

    void getCurrentCustomer(customer.dialog.CustomerResultHandler handler);

    void rateOrder(String marketId, String orderNumber, String review, int deliveryTime, int itemsVariety, int itemsQuality, ui.RatingListener listener);

    void getMissingItemsOptions(String marketId, marketlist.MissingItemsListener listener);

    void getTopPurchasedItems(int marketId, common.TopItemsListener listener);

    void getFlipbooks(String marketId, leaflets.FlipbooksListener listener);

    /**
     * The callback is raw, and all three ids may be null.
     */
    void getMarketsByNeighborhood(Integer neighborhoodId, Integer deliveryMethodId, String marketId, Function2 callback);

    /**
     * The callback receives the list of operating days and two Strings.
     */
    void getOperatingDays(Integer deliveryMethodId, Integer neighborhoodId, Integer customerId, String marketId, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback);

    void getSubcategories(int categoryId, String marketId, catalog.SubcategoriesListener listener);

    void getOrder(Integer orderId, catalog.OrderListener listener);

    /**
     * deliveryMethodId is a primitive int here, unlike the nullable one of getDeliveryMethods. The
     * callback carries two Doubles and a String.
     */
    void getDeliveryTax(String marketId, String zipCode, Integer neighborhoodId, String street, String number, int deliveryMethodId, Function3<? super Double, ? super Double, ? super String, Unit> callback);

    /**
     * The acceptances are sent as a whole BrandAcceptancesResponse, and only a String comes back.
     */
    void saveBrandNotificationAcceptances(int brandId, int customerId, BrandAcceptancesResponse response, Function1<? super String, Unit> callback);

    /**
     * The callback has the shape of BrandLoadedCallback, which treats a non-null String or a null
     * Brand as failure.
     */
    void getBrand(int brandId, Function2<? super Brand, ? super String, Unit> callback);

    /**
     * The callback has the shape of DrivethruLocationsCallback, which handles a null list, an
     * empty list or an error the same way, with a toast. loadDriveThruMarkets below takes the same
     * brand id but reports through a listener instead.
     */
    void getDriveThruMarkets(int brandId, Function2<? super List<SimplifiedMarket>, ? super String, Unit> callback);

    void getMarketList(int listId, ListResultListener listener);

    /**
     * Products are fetched by an id array and a page number, and the result is reported through a
     * ResultCallback.
     */
    void getProducts(String marketId, int[] productIds, int page, ResultCallback callback);

    void getMarket(int marketId, Function2<? super Market, ? super String, Unit> callback);

    void loadDriveThruMarkets(int brandId, marketlist.DriveThruListener listener);

    void getCouponsByCpf(String marketId, String cpf, Function2<? super List<Coupon>, ? super String, Unit> callback);

    void getBanners(String marketId, catalog.BannersListener listener);

    void loadNotice(Integer customerId, String marketId, notices.NoticeListener listener);

    void getCategories(String marketId, CategoriesResultListener listener);

    void getFlags(ResultCallback callback);

    /**
     * The list is filtered by a DeliveryType mode, with an optional neighbourhood plus zip code,
     * city and state.
     */
    void getDeliveryMethods(String marketId, DeliveryType mode, Integer neighborhoodId, String zipCode, String city, String state, Function2<? super List<DeliveryMethod>, ? super String, Unit> callback);
}
