/*
 * Implements MarketApi as a thin HTTP client. Each method turns its arguments, plus values read at
 * call time from shared singletons, into one ApiRequest and hands it to ApiCaller with a
 * per-endpoint handler that wraps the caller's callback. Those singletons include the cart, the
 * current order's delivery method, the stored customer id and CrmOffers.source. URLs start from
 * one of two bases built once in the constructor: a v2 root used by most calls and a v3 root used
 * by a smaller set of customer, order, discount and notice endpoints. Request data travels as a
 * parameter list of pairs, as a JSON body built from Kotlin maps, or written straight into the
 * URL. Every MarketApi method returns void, so outcomes reach the caller only through the
 * callback, handler or action passed in; sendFeedback and sendOrderLog take none and use shared
 * handler instances.
 */
package app.api.service;

import android.util.Log;

import com.google.gson.Gson;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.AppEnvironment;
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
import com.caltanor.core.model.ProductListItem;
import com.caltanor.core.model.ProductList;
import kotlin.jvm.functions.Function4;
import com.caltanor.core.model.SimplifiedMarket;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.customreviews.CustomReview;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import api.MarketApi;
import app.orders.callbacks.CancelResultCallback;
import app.catalog.FlipbookOpenAction;
import app.checkout.BannerMixesCallback;
import app.checkout.NotificationResultAction;
import app.checkout.ReviewSubmitResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import support.AppConfig;
import app.crm.BrandMarketCache;
import app.crm.CacheAndForwardCallback;
import app.crm.CrmOffers;
import app.crm.MixFilterCallback;
import app.crm.PreferencesStore;
import customer.dialog.CreateCustomerCallback;
import customer.dialog.CustomerResultHandler;
import app.crm2.NoticeDialogHandler;
import app.crm2.UiResultCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import http.ApiRequest;
import http.HttpMethod;
import json.JsonBuilder;
import kotlin.Pair;
import kotlin.Unit;
import app.listeners2.BrandMarketsCallback;
import app.listeners2.InviteResultCallback;
import app.listeners2.MissingItemsListHandler;
import app.listeners2.PrivacyPolicyHandler;
import app.listeners2.ReminderConfigUpdater;
import util.MapUtils;
import network.ApiCaller;
import network.RequestFactory;
import app.crm.callbacks.AppNoticeDialogCallback;
import helpers.ActivityNavigator;
import helpers.CustomerIdProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Holds no mutable state of its own beyond the two final URL bases. Anything that varies between
 * calls, such as cart contents, delivery method, customer id and device id, is read from shared
 * singletons when each method runs, so the same call can send different parameters at different
 * times.
 */
public final class MarketApiService implements MarketApi {
    /**
     * v2 root that most endpoints below are appended to; fixed at construction, so a later change
     * to the config's apiUrl does not reach an existing instance.
     */
    public final String baseUrl;
    /**
     * v3 root, used for customer, order creation, order status and cancellation, discount and
     * active-notice endpoints.
     */
    public final String baseUrlV3;

    /**
     * Both bases come from config.apiUrl: an apiUrl A gives A + "/mapp/v2" and A + "/mapp/v3". The
     * config must already be set in AppEnvironment when this runs.
     */
    public MarketApiService() {
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        StringBuilder builder = new StringBuilder();
        String apiUrl = config.apiUrl;
        this.baseUrl = CustomerIdProvider.concat(builder, apiUrl, "/mapp/v2");
        baseUrlV3 = Intrinsics.stringPlus(apiUrl, "/mapp/v3");
    }

    /**
     * Posts a product suggestion to v2 /product_suggestions. market_id, player_id and message are
     * nested under a "product_suggestion" key, so the body has the shape
     * {"product_suggestion":{"market_id":…,"player_id":…,"message":…}}. Unlike
     * sendProductSuggestion, the player id here comes from the caller rather than from the stored
     * push id, and the request is queued with enqueue and answered through SuggestionAckHandler.
     */
    @Override
    public final void cancelOrder(String marketId, String playerId, String message, Function1 callback) {
        String url = CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(message, "message"), baseUrl, "/product_suggestions");
        Pair[] pairs = {
            new Pair<>("market_id", marketId),
            new Pair<>("player_id", playerId),
            new Pair<>("message", message)
        };
        Map productSuggestionParams = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(MapUtils.toMap(new Pair<>("product_suggestion", productSuggestionParams)), "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new SuggestionAckHandler(callback));
    }

    /**
     * Fetches a market's flipbooks with only a URL: no method, body or parameter list is passed.
     * fetchFlipbook reads a single entry by appending a flipbook id under the same /flipbooks/
     * path.
     */
    @Override
    public final void loadFlipbook(String marketId, Function2 cb) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/flipbooks");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new FlipbookHandler(cb));
    }

    /**
     * Reads the market's custom review definition from /markets/{marketId}/custom_reviews. The
     * answer sets that createOrder posts to the same market carry a custom_review_id and
     * custom_review_question_id values.
     */
    @Override
    public final void loadMarketBanner(String marketId, Function2<? super CustomReview, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/custom_reviews");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new CustomReviewsCallback(callback));
    }

    /**
     * Requests only the visible ratings of the market. New ratings are posted by loadOrderRoute to
     * the sibling /ratings path.
     */
    @Override
    public final void loadReviews(String marketId, Function2<? super List<Review>, ? super String, Unit> callBack) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/ratings/visible");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new ReviewsCallback(callBack));
    }

    /**
     * PUTs the acceptance settings with customer_id in the query string, so brand 4 and customer
     * 91 give baseUrl + "/brands/4/brand_notification_acceptances/save?customer_id=91". The body
     * is response.toJson() as it stands, and the request goes through ApiCaller.send rather than
     * enqueue. loadBrandAcceptances reads the same resource but sends customer_id as a parameter
     * instead.
     */
    @Override
    public final void updateBrandAcceptances(int brandId, int customerId, BrandAcceptancesResponse response, Function1<? super String, Unit> callback) {
        String url = baseUrl + "/brands/" + brandId + "/brand_notification_acceptances/save?customer_id=" + customerId;
        String jsonString = response.toJson();
        ApiCaller.send(RequestFactory.create(url, HttpMethod.PUT, jsonString, null, 4), new BrandAcceptanceCallback(callback));
    }

    /**
     * Lists the customer's saved cards at one market from v2 /cards, with market_id and
     * customer_id in the parameter list. openActivity deletes one of these cards with the same two
     * parameters.
     */
    @Override
    public final void loadSavedCards(int customerId, String marketId, Function2<? super List<PagarMeCard>, ? super String, Unit> callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/cards");
        Pair[] pairs = {
            new Pair<>("market_id", marketId),
            new Pair<>("customer_id", Integer.valueOf(customerId))
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new SavedCardsCallback(callback));
    }

    /**
     * Asks the v3 discount manager for the discounts on the current order. The body holds
     * market_id, delivery_method_id as passed, order_subtotal, the delivery tax the customer will
     * pay and the cart's analytics items. Those items are read from Cart when this runs, so the
     * estimate follows the cart at call time, not the cart when the subtotal was computed.
     */
    @Override
    public final void estimateDelivery(String marketId, String couponCode, Integer neighborhoodId, double orderSubtotal, double deliveryTax, Integer deliveryMethodId, Function2 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/discount_manager/discounts");
        Pair[] pairs = {
            new Pair<>("market_id", marketId),
            new Pair<>("delivery_method_id", deliveryMethodId),
            new Pair<>("order_subtotal", Double.valueOf(orderSubtotal)),
            new Pair<>("delivery_tax_that_the_customer_will_pay", Double.valueOf(deliveryTax)),
            new Pair<>("order_items", Cart.Companion.getInstance().toAnalyticsItems())
        };
        // A mutable LinkedHashMap is used because coupon_code and neighborhood_id are added only
        // when given. It is copied with toMap before JSONObject serialises it.
        LinkedHashMap estimateDeliveryParams = MapsKt.linkedMapOf(pairs);
        if (couponCode != null) {
            // The code is uppercased under the pt-BR locale, so "promo10" is sent as "PROMO10". A
            // null code leaves the key out entirely instead of sending null.
            String upperCase = couponCode.toUpperCase(new Locale("pt", "BR"));
            estimateDeliveryParams.put("coupon_code", upperCase);
        }
        // Unboxed and added only when present: 12 adds "neighborhood_id":12, while null adds no
        // key.
        if (neighborhoodId != null) {
            estimateDeliveryParams.put("neighborhood_id", neighborhoodId.intValue());
        }
        String jsonString = new JSONObject(MapsKt.toMap(estimateDeliveryParams)).toString();
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new DiscountHandler(callback));
    }

    /**
     * Sends one chat message as the body {"text": message}; the URL is built from baseUrl,
     * /chats/, chatId and /send_message. Chats themselves are created through submitOrderReview
     * (/chats) and loadRecommendations (/chats/create_order_chat).
     */
    @Override
    public final void loadShippingOptions(int chatId, String message, Function2 callback) {
        String url = androidx.activity.result.d.i(androidx.compose.ui.platform.u0_2.k(message, "messageText"), baseUrl, "/chats/", chatId, "/send_message");
        Map messageParams = MapUtils.toMap(new Pair<>("text", message));
        String jsonString = JsonBuilder.toJsonString(messageParams, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new ChatMessageHandler(callback));
    }

    /**
     * Reads the market's custom bags list with a bare URL request to
     * /markets/{marketId}/custom_bags; nothing besides the market id is sent.
     */
    @Override
    public final void updateCustomerAddress(String marketId, Function2 callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/custom_bags");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new CustomBagsHandler(callback));
    }

    /**
     * Lists a brand's drive-through markets with brand_id in the query string, so brand 3 gives
     * baseUrl + "/markets/drivethru_markets?brand_id=3". loadNotifications queries
     * /markets?brand_id= the same way.
     */
    @Override
    public final void loadSimplifiedMarkets(int brandId, Function2<? super List<SimplifiedMarket>, ? super String, Unit> callback) {
        String url = baseUrl + "/markets/drivethru_markets?brand_id=" + brandId;
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new DriveThruCallback(callback));
    }

    /**
     * Creates or updates a shopping list in a single POST to the lists save path. id carries
     * listId as passed and may be null. The add and remove item maps go into the body unchanged,
     * next to should_override_items as the given boolean. Only a status string comes back, through
     * ListSaveCallback.
     */
    @Override
    public final void loadMarketSearchResults(String marketId, Integer listId, String listName, int customerId, List<? extends Map<String, ? extends Object>> productsToAdd, List<? extends Map<String, ? extends Object>> productsToRemove, boolean shouldOverride, Function1<? super String, Unit> callback) {
        String url = CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(listName, "listName"), baseUrl, "/caltanor_market_lists/save");
        Pair[] pairs = {
            new Pair<>("market_id", marketId),
            new Pair<>("id", listId),
            new Pair<>("name", listName),
            new Pair<>("customer_id", Integer.valueOf(customerId)),
            new Pair<>("should_override_items", Boolean.valueOf(shouldOverride)),
            new Pair<>("products_to_add", productsToAdd),
            new Pair<>("products_to_remove", productsToRemove)
        };
        Map saveListParams = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(saveListParams, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new ListSaveCallback(callback));
    }

    /**
     * Looks up one product by barcode under /markets/{marketId}/items/by_barcode. Like the other
     * item lookups, it adds cpf from CrmOffers.source, the stored customer id and the current
     * order's delivery method id, all read when the call runs.
     */
    @Override
    public final void loadProductDetails(String marketId, String barcode, Function2<? super Product, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/items/by_barcode");
        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        // With no delivery method chosen, delivery_method_id is sent as 0 rather than null. The
        // same fallback recurs in the item, banner, category and promotion lookups below.
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = {
            new Pair<>("barcode", barcode),
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new ProductByBarcodeCallback(callback));
    }

    /**
     * Fetches the market's app info entries with a bare URL request; MarketAppInfoCallback
     * delivers them as a list.
     */
    @Override
    public final void loadMarketAppInfo(String marketId, Function2<? super List<MarketAppInfo>, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/market_app_infos");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new MarketAppInfoCallback(callback));
    }

    /**
     * PUTs notification_central_warning_seen=true to the brand-customer record picked by the query
     * string, so brand 2 and customer 77 give baseUrl +
     * "/brand_customers?customer_id=77&brand_id=2". The reply passes through CartTotalsParser,
     * backed by a new Gson, before CartTotalsHandler. Every call therefore marks that warning as
     * seen.
     */
    @Override
    public final void loadCartTotals(int brandId, int customerId, Function2 callback) {
        String url = baseUrl + "/brand_customers?customer_id=" + customerId + "&brand_id=" + brandId;
        Map params = MapUtils.toMap(new Pair<>("notification_central_warning_seen", Boolean.TRUE));
        String jsonString = new JSONObject(params).toString();
        ApiRequest request = RequestFactory.create(url, HttpMethod.PUT, jsonString, null, 4);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new CartTotalsParser(gson), new CartTotalsHandler(callback));
    }

    /**
     * Asks the v3 customer endpoint built from /customers/, customerId and /send_data_mail to send
     * the customer's data; no body or parameters go with it.
     */
    @Override
    public final void loadMarketSettings(int customerId, Function1 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/customers/", customerId, "/send_data_mail");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new DataMailHandler(callback));
    }

    /**
     * Fetches specific items of a market by id. cartItems is joined with commas and no truncation,
     * so {7, 19, 23} becomes items_ids "7,19,23" and an empty array sends an empty string.
     */
    @Override
    public final void loadMixes(String marketId, int[] cartItems, Function2<? super List<Mix>, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/items");
        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        String itemsIds = ArraysKt.joinToString(cartItems, ",", "", "", -1, "...", null);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = {
            new Pair<>("items_ids", itemsIds),
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new MixesCallback(callback));
    }

    /**
     * Requests the automatic coupons at /discount_coupons/automatic. Unlike the item lookups, cpf
     * and customer_id come from the caller, not from CrmOffers.source or the stored customer, and
     * customerId may be null.
     */
    @Override
    public final void loadMarketCoupons(String marketId, String cpf, Integer customerId, Function2<? super List<Coupon>, ? super String, Unit> callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/discount_coupons/automatic");

        Pair[] pairs = {
            new Pair<>("customer_id", customerId),
            new Pair<>("cpf", cpf),
            new Pair<>("market_id", marketId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new AutomaticCouponsCallback(callback));
    }

    /**
     * Has the same body shape as cancelOrder, but player_id is the PUSH_USER_ID_KEY value read
     * from the preferences at call time. The request is sent with ApiCaller.send and answered
     * through SuggestionResultHandler.
     */
    @Override
    public final void sendProductSuggestion(String marketId, String message, Function1 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), this.baseUrl, "/product_suggestions");
        String deviceId = CoreApplication.currentTag;
        String playerId = CoreApplication.Companion.getDatabase().getString("PUSH_USER_ID_KEY");

        Pair[] pairs = {
            new Pair<>("market_id", marketId),
            new Pair<>("player_id", playerId),
            new Pair<>("message", message)
        };
        Map suggestionParams = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(MapUtils.toMap(new Pair<>("product_suggestion", suggestionParams)), "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.send(request, new SuggestionResultHandler(callback));
    }

    /**
     * Lists the coupons for a cpf and market from v2 /discount_coupons, with both values taken
     * from the caller.
     */
    @Override
    public final void loadCoupons(String marketId, String cpf, Function2<? super List<Coupon>, ? super String, Unit> callback) {
        String url = CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(cpf, "cpf"), baseUrl, "/discount_coupons");
        Pair[] pairs = {
            new Pair<>("cpf", cpf),
            new Pair<>("market_id", marketId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new CouponsCallback(callback));
    }

    /**
     * Reads the extra-value requests of an order. CaptureStatusParser, backed by a new Gson, turns
     * the reply into the CaptureUpResponse the callback receives. loadPaymentInfo answers a single
     * one of these requests by its id.
     */
    @Override
    public final void loadCaptureStatus(String orderId, Function2<? super CaptureUpResponse, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(orderId, "orderId"), baseUrl, "/orders/", orderId, "/customer_extra_value_requests");
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new CaptureStatusParser(gson), new CaptureStatusHandler(callback));
    }

    /**
     * Runs a text search under /markets/{marketId}/items/search. page is passed through unchanged,
     * so callers move through the results by calling again with the next page number.
     */
    @Override
    public final void loadMarketProducts(String marketId, String query, int page, Function2 callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(query, "query"), baseUrl, "/markets/", marketId, "/items/search");
        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = {
            new Pair<>("query", query),
            new Pair<>("cpf", cpf),
            new Pair<>("page", Integer.valueOf(page)),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new SearchResultsHandler(callback));
    }

    /**
     * Loads a market's offers list, or one category's items, along with customer, address and
     * device identifiers. The URL starts as /markets/{marketId}/items/offers and is replaced when
     * a category is given.
     */
    @Override
    public final void loadCartItems(String marketId, int[] adsProductIds, int categoryId, Function2 callback) {
        StringBuilder sb = androidx.compose.ui.platform.u0_2.k(marketId, "marketId");
        String baseUrl = this.baseUrl;
        String url = ActivityNavigator.joinPath(sb, baseUrl, "/markets/", marketId, "/items/offers");
        // A non-zero categoryId switches to the category listing: market "12" and category 7 give
        // baseUrl + "/markets/12/items?category_id=7". The parameter list built below still goes
        // with that request, while categoryId 0 keeps the offers path.
        if (categoryId != 0) {
            url = baseUrl + "/markets/" + marketId + "/items?category_id=" + categoryId;
        }

        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        // Taken from the saved client address as a primitive int, so neighborhood_id is never null
        // here, unlike the nullable neighborhood ids other methods accept.
        int neighborhoodId = ClientAddresss.Companion.getInstance().getNeighborhoodId();

        // Loads the stored device id once and creates a new one when none was saved yet
        String currentTag = CoreApplication.currentTag;
        // The assignment inside the condition caches the stored UNIQUE_DEVICE_ID in currentTag,
        // and only an empty stored value enters the block. There a random UUID is made and written
        // back, so later calls read the same id. A non-null currentTag skips the preference read
        // entirely.
        if (currentTag == null && (CoreApplication.currentTag = CoreApplication.Companion.getDatabase().getString("UNIQUE_DEVICE_ID")).length() == 0) {
            CoreApplication.currentTag = UUID.randomUUID().toString();
            PreferencesStore database = CoreApplication.Companion.getDatabase();
            String newTag = CoreApplication.currentTag;
            database.putString("UNIQUE_DEVICE_ID", newTag == null ? "" : newTag);
        }
        String visitorIdentifier = CoreApplication.currentTag;
        // If no device id is available, visitor_identifier is sent as an empty string rather than
        // left out.
        String visitorIdentifierStr = visitorIdentifier != null ? visitorIdentifier : "";

        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
        Integer originatorId = 3;
        // A null adsProductIds pairs ads_product_ids with null. Otherwise the ids are joined with
        // commas, so {4, 9} becomes "4,9".
        String ads = adsProductIds != null ? ArraysKt.joinToString(adsProductIds, ",", "", "", -1, "...", null) : null;

        Pair[] pairs = {
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("neighborhood_id", Integer.valueOf(neighborhoodId)),
            new Pair<>("delivery_method_id", deliveryMethodId),
            new Pair<>("originator", originatorId),
            new Pair<>("visitor_identifier", visitorIdentifierStr),
            new Pair<>("ads_product_ids", ads)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new CartItemsHandler(callback));
    }

    /**
     * Asks the server to push a chat notification by posting player_ids, text, chat_id and
     * market_id to /chats/send_push_notification. It goes through ApiCaller.send with the shared
     * PushCallback instance, so the caller gets no result. playerIds is a single string as passed,
     * not a list.
     */
    @Override
    public final void sendFeedback(String chatId, String text, String marketId, String playerIds) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/chats/send_push_notification");

        Pair[] pairs = {
            new Pair<>("player_ids", playerIds),
            new Pair<>("text", text),
            new Pair<>("chat_id", chatId),
            new Pair<>("market_id", marketId)
        };
        Map notificationParams = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(notificationParams, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.send(request, PushCallback.INSTANCE);
    }

    /**
     * Posts {"order_id": orderId} to /chats/create_order_chat; OrderChatHandler hands the reply to
     * callback.
     */
    @Override
    public final void loadRecommendations(int orderId, Function2 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/chats/create_order_chat");
        Map params = MapUtils.toMap(new Pair<>("order_id", Integer.valueOf(orderId)));
        String jsonString = JsonBuilder.toJsonString(params, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new OrderChatHandler(callback));
    }

    /**
     * Requests the ads products of a market for the given product ids, joined with commas so {1,
     * 2, 3} becomes "1,2,3". The reply goes through AdsProductsHandler to a MixFilterCallback
     * rather than a plain function.
     */
    @Override
    public final void loadCartDiscounts(String marketId, int[] productIds, MixFilterCallback callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/items/ads_products");
        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        String joinedProductIds = ArraysKt.joinToString(productIds, ",", "", "", -1, "...", null);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = {
            new Pair<>("product_ids", joinedProductIds),
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new AdsProductsHandler(callback));
    }

    /**
     * Fetches the subcategories of one brand category. The URL is assembled from baseUrl,
     * /markets/, marketId, /brand_categories/, categoryId and /subcategories, and
     * delivery_method_id, with the 0 fallback, is the only parameter. loadCustomerSession lists
     * the categories this drills into.
     */
    @Override
    public final void loadBrandSubcategories(int categoryId, String marketId, Function2 callback) {
        StringBuilder sb = androidx.compose.ui.platform.u0_2.k(marketId, "marketId");
        JsonBuilder.appendAll(sb, baseUrl, "/markets/", marketId, "/brand_categories/");
        String url = androidx.activity.result.d.h(sb, categoryId, "/subcategories");

        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
        Pair[] pairs = { new Pair<>("delivery_method_id", deliveryMethodId) };
        List params = MapUtils.pairsToMutableList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new BrandSubcategoriesHandler(callback));
    }

    /**
     * Reads an order's items from the v3 URL built from /orders/, orderId and /order_items, with
     * no parameters.
     */
    @Override
    public final void loadFavoriteMarkets(int orderId, Function2 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/orders/", orderId, "/order_items");
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        ApiCaller.enqueue(request, new FavoritesCallbackHandler(callback));
    }

    /**
     * Checks the app version against /app_version/get. It sends config.appVersion as "app" and the
     * literal "android" under the key "plataform", spelled exactly as written. A missing app
     * config fails at checkNotNull before any request is built.
     */
    @Override
    public final void loadCartCoupon(Function2 callback) {
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        String url = CustomerIdProvider.concat(new StringBuilder(), this.baseUrl, "/app_version/get");

        Pair[] pairs = {
            new Pair<>("app", config.appVersion),
            new Pair<>("plataform", "android")
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new AppVersionHandler(callback));
    }

    /**
     * Posts the current cart's formatted order items for an existing order. The body is {"cpf":…,
     * "order":{"order_items_attributes":[…]}}, read from Cart at call time, and goes to the v3 URL
     * built from /orders/, orderId and /update_order_items. The four-argument callback is wrapped
     * by UpdateOrderItemsHandler.
     */
    @Override
    public final void loadCartSummary(int orderId, Function4 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/orders/", orderId, "/update_order_items");
        String cpf = CrmOffers.source;

        ArrayList orderItems = Cart.Companion.getInstance().getFormattedOrderItems();
        Pair[] pairs = {
            new Pair<>("cpf", cpf),
            new Pair<>("order", MapUtils.toMap(new Pair<>("order_items_attributes", orderItems)))
        };
        Map orderParams = MapsKt.mapOf(pairs);
        if (!orderParams.isEmpty()) {
            String jsonString;
            // If the body cannot be serialised, the failure is logged under the tag
            // "JSONException", with empty text when the exception has no message. The method then
            // returns without sending anything and without invoking callback, so the caller
            // receives no answer at all.
            try {
                jsonString = new JSONObject(orderParams).toString();
            } catch (Exception e) {
                String msg = e.getMessage();
                Log.e("JSONException", msg == null ? "" : msg);
                jsonString = null;
            }
            if (jsonString == null) {
                return;
            }
            ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
            ApiCaller.enqueue(request, new UpdateOrderItemsHandler(callback));
        } else {
            callback.invoke(406, null, null, "Algo inesperado aconteceu!");
        }
    }

    /**
     * Reads a market's missing-items options with a bare URL request; the reply goes to the given
     * MissingItemsListHandler.
     */
    @Override
    public final void loadLoginResult(String marketId, MissingItemsListHandler handler) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/missing_items_options");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new MissingItemsOptionsHandler(handler));
    }

    /**
     * Lists all markets of a brand with brand_id in the query string, so brand 3 gives baseUrl +
     * "/markets?brand_id=3"; MarketsHandler forwards them to the BrandMarketsCallback.
     */
    @Override
    public final void loadNotifications(int brandId, BrandMarketsCallback callback) {
        String url = baseUrl + "/markets?brand_id=" + brandId;
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        ApiCaller.enqueue(request, new MarketsHandler(callback));
    }

    /**
     * Reads the users of one shopping list from the URL built from the lists path, listId and
     * /users.
     */
    @Override
    public final void loadOrderHistory(int listId, Function2 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/caltanor_market_lists/", listId, "/users");
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        ApiCaller.enqueue(request, new UsersHandler(callback));
    }

    /**
     * Fetches one shopping list by id, which is appended directly after the lists path. The same
     * list URL is used by loadOrderItems (DELETE with phone_number) and updateMarketList (PATCH
     * with phone_number and name). The callback receives the items, a Boolean and two strings.
     */
    @Override
    public final void loadBrandCategory(int listId, Function4<? super List<ProductListItem>, ? super Boolean, ? super String, ? super String, Unit> callback) {
        String url = baseUrl + "/caltanor_market_lists/" + listId;
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        ApiCaller.enqueue(request, new CartHandler(callback));
    }

    /**
     * Deletes a saved card with HttpMethod.DELETE on the URL built from baseUrl, /cards/ and
     * cardId. market_id and customer_id travel in the parameter list instead of a body, matching
     * how loadSavedCards lists the cards.
     */
    @Override
    public final void openActivity(int customerId, String cardId, String marketId, Function1 callback) {
        String url = androidx.fragment.app.n_2.b(new StringBuilder(), baseUrl, "/cards/", cardId);

        Pair[] pairs = {
            new Pair<>("market_id", marketId),
            new Pair<>("customer_id", Integer.valueOf(customerId))
        };
        List params = MapUtils.pairsToList(pairs);
        ApiRequest request = RequestFactory.create(url, HttpMethod.DELETE, null, params, 2);
        ApiCaller.enqueue(request, new CardDeleteHandler(callback));
    }

    /**
     * Reads the current customer from v3 /customers/me and parses it with CurrentCustomerParser
     * over a new Gson. Nothing local is cleared in this method; the outcome goes to
     * CustomerSessionHandler.
     */
    @Override
    public final void logout(CustomerResultHandler handler) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/customers/me");
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new CurrentCustomerParser(gson), new CustomerSessionHandler(handler));
    }

    /**
     * Fetches app notices for a market and brand. customer_id is added only when customerId is
     * non-null, so a null id sends two parameters and 15 sends three. brandId is included even
     * when null.
     */
    @Override
    public final void loadCustomReviews(Integer brandId, Integer customerId, String marketId, AppNoticeDialogCallback callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/app_notices");
        List params;
        if (customerId != null) {
            int customerIdValue = customerId.intValue();
            Pair[] pairs = {
                new Pair<>("market_id", marketId),
                new Pair<>("brand_id", brandId),
                new Pair<>("customer_id", Integer.valueOf(customerIdValue))
            };
            params = MapUtils.pairsToList(pairs);
        } else {
            Pair[] pairs = {
                new Pair<>("market_id", marketId),
                new Pair<>("brand_id", brandId)
            };
            params = MapUtils.pairsToList(pairs);
        }
        ApiRequest request = RequestFactory.create(url, null, null, params, 3);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new AppNoticesParser(gson), new AppNoticesHandler(callback));
    }

    /**
     * Fetches one brand by id, so brand 4 gives baseUrl + "/brands/4", parsed by BrandParser over
     * a new Gson.
     */
    @Override
    public final void loadBrand(int brandId, Function2<? super Brand, ? super String, Unit> callback) {
        String url = baseUrl + "/brands/" + brandId;
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new BrandParser(gson), new BrandCallback(callback));
    }

    /**
     * Reads the active app notices for one screen from v3 /app_notices/active. Here brand_id is a
     * String, unlike loadCustomReviews where it is an Integer, and app_screen carries screenName.
     */
    @Override
    public final void updatePassword(String brandId, String marketId, String screenName, NoticeDialogHandler handler) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/app_notices/active");

        Pair[] pairs = {
            new Pair<>("brand_id", brandId),
            new Pair<>("market_id", marketId),
            new Pair<>("app_screen", screenName)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new NoticeHandler(handler));
    }

    /**
     * Requests a market's most purchased items with only customer_id, taken from the stored
     * customer, as a parameter. The reply goes through OrderRatingHandler to a
     * CacheAndForwardCallback.
     */
    @Override
    public final void loadOrderRating(int marketId, CacheAndForwardCallback callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/markets/", marketId, "/items/top_most_purchased_items");
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        List params = MapUtils.singletonList(new Pair<>("customer_id", customerId));
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new OrderRatingHandler(callback));
    }

    /**
     * Fetches one item together with related items. Market "12" and item 345 give baseUrl +
     * "/markets/12/items/345", and related_items_quantity carries maxVariants.
     */
    @Override
    public final void loadProductVariants(int itemId, int[] adsProductIds, int[] productIds, String marketId, int maxVariants, Function3<? super Product, ? super List<Product>, ? super String, Unit> callback) {
        StringBuilder sb = new StringBuilder();
        JsonBuilder.appendAll(sb, baseUrl, "/markets/", marketId, "/items/");
        String fullUrl = sb.append(itemId).toString();

        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = {
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId),
            new Pair<>("related_items_quantity", Integer.valueOf(maxVariants))
        };
        // The list is mutable because product_ids and ads_product_ids are appended only when their
        // arrays are non-empty. For example, productIds {1, 2} adds "1,2" while an empty
        // adsProductIds adds nothing. Both arrays must be non-null, since their length is read
        // directly.
        List params = MapUtils.pairsToMutableList(pairs);

        if (!((productIds.length == 0))) {
            params.add(new Pair("product_ids", ArraysKt.joinToString(productIds, ",", "", "", -1, "...", null)));
        }
        if (!((adsProductIds.length == 0))) {
            params.add(new Pair("ads_product_ids", ArraysKt.joinToString(adsProductIds, ",", "", "", -1, "...", null)));
        }
        ApiCaller.enqueue(RequestFactory.create(fullUrl, null, null, params, 3), new ProductVariantsCallback(callback));
    }

    /**
     * Cancels an order by posting cancellation_reason and customer_id to the v3 URL built from
     * /orders/, orderId and /cancel. The customer_id value is afterSalesGroupId as passed.
     * CancelOrderHandler reports to the CancelResultCallback.
     */
    @Override
    public final void loadDeliveryFees(int orderId, int afterSalesGroupId, String reason, CancelResultCallback callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/orders/", orderId, "/cancel");
        Map params = MapUtils.toMap(new Pair<>("cancellation_reason", reason), new Pair<>("customer_id", afterSalesGroupId));
        String jsonString = JsonBuilder.toJsonString(params, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new CancelOrderHandler(callback));
    }

    /**
     * Fetches one banner's content with cpf, customer_id and delivery_method_id, so market "12"
     * and banner 5 give baseUrl + "/markets/12/banners/5". loadMarketCategories lists the banners
     * under the same /banners/ path.
     */
    @Override
    public final void loadOrderTracking(int bannerId, String marketId, BannerMixesCallback callback) {
        StringBuilder builder = new StringBuilder();
        JsonBuilder.appendAll(builder, baseUrl, "/markets/", marketId, "/banners/");
        String bannerUrl = builder.append(bannerId).toString();

        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
        Pair[] pairs = {
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(bannerUrl, null, null, params, 3), new BannerHandler(callback));
    }

    /**
     * Answers one extra-value request with PATCH {"status": status}, so order 100 and action 7
     * give baseUrl + "/orders/100/customer_extra_value_requests/7". loadCaptureStatus lists these
     * requests.
     */
    @Override
    public final void loadPaymentInfo(int id, int actionId, String status, Function1 callBack) {
        String url = baseUrl + "/orders/" + id + "/customer_extra_value_requests/" + actionId;
        Map params = MapUtils.toMap(new Pair<>("status", status));
        String jsonString = JsonBuilder.toJsonString(params, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.PATCH, jsonString, null, 4);
        ApiCaller.enqueue(request, new CustomerExtraValueHandler(callBack));
    }

    /**
     * Fetches one market by numeric id, so 12 gives baseUrl + "/markets/12", parsed by
     * MarketParser over a new Gson.
     */
    @Override
    public final void loadMarket(int marketId, Function2<? super Market, ? super String, Unit> callback) {
        String url = baseUrl + "/markets/" + marketId;
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new MarketParser(gson), new MarketCallback(callback));
    }

    /**
     * Fetches delivery time slots for the items now in the cart. Method, neighborhood and
     * reschedule order ids are passed through as given and may be null.
     */
    @Override
    public final void loadOperatingDays(Integer deliveryMethodId, Integer neighborhoodId, Integer rescheduleOrderId, String marketId, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/times");

        Map<Integer, Pair<Product, Integer>> cartMap = Cart.Companion.getInstance().getCart();
        // The cart's keys are copied as item ids in the map's iteration order. A cart keyed 10 and
        // 42 sends item_ids "10,42", and an empty cart sends an empty string.
        ArrayList keys = new ArrayList<>(cartMap.size());
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : cartMap.entrySet()) {
            keys.add(Integer.valueOf(entry.getKey().intValue()));
        }
        String itemIds = CollectionsKt.joinToString(keys, ",", "", "", -1, "...", null);

        // loadRescheduleTimes calls the same path but fills order_id_for_reschedule itself and
        // takes its item ids from the order.
        Pair[] pairs = {
            new Pair<>("item_ids", itemIds),
            new Pair<>("delivery_method_id", deliveryMethodId),
            new Pair<>("neighborhood_id", neighborhoodId),
            new Pair<>("order_id_for_reschedule", rescheduleOrderId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new OperatingDaysCallback(callback));
    }

    /**
     * The times a placed order can move to (GET v2 /markets/{m}/times with order_id_for_reschedule):
     * the item ids are the order's own, whatever the cart holds now.
     */
    @Override
    public final void loadRescheduleTimes(com.caltanor.core.orders.model.Order order, Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback) {
        // The numeric market id is turned into a string so the same path pieces as
        // loadOperatingDays can be used. No delivery method or neighborhood id is sent here.
        String marketId = String.valueOf(order.getMarketId());
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/times");
        ArrayList itemIds = new ArrayList<>();
        // Item ids follow the order's item list as it stands, duplicates included, so items 10, 10
        // and 42 give "10,10,42".
        for (com.caltanor.core.orders.model.OrderItem item : order.getOrderItems()) {
            itemIds.add(Integer.valueOf(item.getItemId()));
        }
        Pair[] pairs = {
            new Pair<>("item_ids", CollectionsKt.joinToString(itemIds, ",", "", "", -1, "...", null)),
            new Pair<>("order_id_for_reschedule", Integer.valueOf(order.getId()))
        };
        ApiCaller.enqueue(RequestFactory.create(url, null, null, MapUtils.pairsToList(pairs), 3), new OperatingDaysCallback(callback));
    }

    /**
     * Lists payment type groups for a delivery method. PaymentGroupsParser, over a new Gson,
     * parses the reply before DeliveryAddressHandler passes it on. loadPaymentTypes lists the
     * ungrouped types from a sibling path.
     */
    @Override
    public final void loadDeliveryAddress(Integer deliveryMethodId, String marketId, Function2 callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/payment_type_groups");
        List params = MapUtils.singletonList(new Pair<>("delivery_method_id", deliveryMethodId));
        ApiRequest request = RequestFactory.create(url, null, null, params, 3);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new PaymentGroupsParser(gson), new DeliveryAddressHandler(callback));
    }

    /**
     * Lists a market's banners with delivery_method_id, using the 0 fallback, as the only
     * parameter. fetchFlipbook-style single entries are read by loadOrderTracking with a banner id
     * appended.
     */
    @Override
    public final void loadMarketCategories(String marketId, Function2 callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/banners/");
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
        List params = MapUtils.singletonList(new Pair<>("delivery_method_id", deliveryMethodId));
        ApiRequest request = RequestFactory.create(url, null, null, params, 3);
        ApiCaller.enqueue(request, new BannersHandler(callback));
    }

    /**
     * Requests one page of the market's club offers. page is passed through unchanged and
     * delivery_method_id uses the 0 fallback.
     */
    @Override
    public final void loadOrderDetails(int page, String marketId, Function2 callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/items/club_offers");
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = {
            new Pair<>("page", Integer.valueOf(page)),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new ClubOffersHandler(callback));
    }

    /**
     * Lists a market's brand categories with delivery_method_id as the only parameter.
     * loadBrandSubcategories fetches the subcategories of one of these.
     */
    @Override
    public final void loadCustomerSession(String marketId, Function2 callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/brand_categories");
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;

        Pair[] pairs = { new Pair<>("delivery_method_id", deliveryMethodId) };
        List params = MapUtils.pairsToMutableList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new BrandCategoriesHandler(callback));
    }

    /**
     * Saves a shopping list reminder by posting weekday, time_interval and send_time as given,
     * each possibly null, to the list's reminder save path. loadListReminder reads the saved
     * reminder back.
     */
    @Override
    public final void loadCartDelivery(int listId, Integer weekday, Integer timeInterval, String sendTime, Function1 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/caltanor_market_lists/", listId, "/market_list_reminders/save");

        // This is a JSON body request; build as JSON string.
        String json = JsonBuilder.toJsonString(MapsKt.mapOf(
            new Pair<>("weekday", weekday),
            new Pair<>("time_interval", timeInterval),
            new Pair<>("send_time", sendTime)
        ), "JSONObject(params).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, json, null, 4);
        ApiCaller.enqueue(request, new ReminderSaveHandler(callback));
    }

    /**
     * Lists the delivery methods available for an address and buyer. mode must be non-null because
     * its codename is read, while neighborhood_id, person_type, document and cep pass through as
     * given.
     */
    @Override
    public final void loadDeliveryMethods(String marketId, DeliveryType mode, Integer neighborhoodId, String cep, String personType, String document, Function2<? super List<DeliveryMethod>, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/delivery_methods");

        Pair[] pairs = {
            new Pair<>("mode", mode.getCodename()),
            new Pair<>("neighborhood_id", neighborhoodId),
            new Pair<>("person_type", personType),
            new Pair<>("document", document),
            new Pair<>("cep", cep)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new DeliveryMethodsCallback(callback));
    }

    /**
     * Posts the list id and phone_number to the lists /leave path; LeaveListHandler reports a
     * single value to callback.
     */
    @Override
    public final void loadOrderPayment(int id, String phone, Function1 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/caltanor_market_lists/leave");

        Pair[] pairs = {
            new Pair<>("id", Integer.valueOf(id)),
            new Pair<>("phone_number", phone)
        };
        Map params = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(params, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new LeaveListHandler(callback));
    }

    /**
     * Posts the current cart as the customer's last cart for the configured brand. The URL uses
     * config.brandId from the app config, not an argument, and the request goes through
     * ApiCaller.send. A missing config fails at checkNotNull before the cart is read.
     */
    @Override
    public final void loadCustomerCards(int customerId, Function1<? super String, Unit> callBack) {
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        String url = androidx.activity.result.d.h(new StringBuilder().append(this.baseUrl).append("/brands/"), config.brandId, "/last_carts");

        Map<Integer, Pair<Product, Integer>> cartMap = Cart.Companion.getInstance().getCart();
        int size = cartMap.size();
        ArrayList orderItems = new ArrayList<>(size);
        // Each cart entry becomes {"item_id": key, "market_id": the product's market id};
        // quantities are not sent. An entry 42 holding a product of market 12 gives
        // {"item_id":42,"market_id":12}, and an empty cart posts an empty
        // last_cart_items_attributes array.
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : cartMap.entrySet()) {
            Pair[] pairs = {
                new Pair<>("item_id", entry.getKey()),
                new Pair<>("market_id", entry.getValue().getFirst().getMarketId())
            };
            orderItems.add(MapsKt.mapOf(pairs));
        }

        Pair[] pairs = {
            new Pair<>("last_cart_items_attributes", orderItems),
            new Pair<>("customer_id", Integer.valueOf(customerId))
        };
        Map params = MapsKt.mapOf(pairs);
        String jsonString = new JSONObject(params).toString();

        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.send(request, new LastCartCallback(callBack));
    }

    /**
     * Lists the payment types a market offers for one delivery method, which may be null.
     */
    @Override
    public final void loadPaymentTypes(Integer deliveryMethodId, String marketId, Function2<? super List<PaymentType>, ? super String, Unit> callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/payment_types");
        List params = MapUtils.singletonList(new Pair<>("delivery_method_id", deliveryMethodId));
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new PaymentTypesCallback(callback));
    }

    /**
     * Fetches one flipbook, so market "12" and flipbook 9 give baseUrl +
     * "/markets/12/flipbooks/9". The reply goes to FlipbookOpenHandler, which drives the given
     * FlipbookOpenAction.
     */
    @Override
    public final void fetchFlipbook(int flipbookId, String marketId, FlipbookOpenAction action) {
        StringBuilder sb = new StringBuilder();
        JsonBuilder.appendAll(sb, baseUrl, "/markets/", marketId, "/flipbooks/");
        String flipbookUrl = sb.append(flipbookId).toString();

        ApiRequest request = RequestFactory.create(flipbookUrl, null, null, null, 7);
        ApiCaller.enqueue(request, new FlipbookOpenHandler(action));
    }

    /**
     * Posts the list id and the invited phone_number to the lists /invite path; InviteHandler
     * reports to the InviteResultCallback.
     */
    @Override
    public final void loadMarketReviews(int listId, String phone, InviteResultCallback callback) {
        String url = CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(phone, "invitedPhoneNumber"), baseUrl, "/caltanor_market_lists/invite");

        Pair[] pairs = {
            new Pair<>("id", Integer.valueOf(listId)),
            new Pair<>("phone_number", phone)
        };
        Map params = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(params, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new InviteHandler(callback));
    }

    /**
     * Lists a customer's shopping lists at one market. MarketListsHandler delivers them to
     * callback as ProductList values.
     */
    @Override
    public final void loadMarketProductsPage(int customerId, String marketId, Function2<? super List<ProductList>, ? super String, Unit> callback) {
        StringBuilder builder = new StringBuilder();
        // market_id and customer_id are written straight into the URL instead of a parameter list.
        // Market "12" and customer 5 give baseUrl +
        // "/caltanor_market_lists?market_id=12&customer_id=5".
        JsonBuilder.appendAll(builder, baseUrl, "/caltanor_market_lists?market_id=", marketId, "&customer_id=");
        ApiRequest request = RequestFactory.create(builder.append(customerId).toString(), null, null, null, 7);
        ApiCaller.enqueue(request, new MarketListsHandler(callback));
    }

    /**
     * Places the order by posting CurrentOrder's own JSON, plus two extra fields, to v3
     * /markets/{marketId}/orders/create. OrderCreatedHandler reports to a four-argument callback.
     * The full order JSON is also written to the info log under the tag "json order".
     */
    @Override
    public final void loadCustomerProfile(String marketId, Function4 callback) {
        try {
            String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrlV3, "/markets/", marketId, "/orders/create");
            JSONObject orderJson = CurrentOrder.Companion.getInstance().toJson();
            // The customer's higher-value capture consent and limit (CurrentOrder) go beside the
            // order object.
            orderJson.put("accepts_higher_value_capturing", CurrentOrder.Companion.getInstance().getAcceptsHigherValueCapturing());
            orderJson.put("higher_value_limit", CurrentOrder.Companion.getInstance().getHigherValueLimit());

            Log.i("json order", orderJson.toString());
            String jsonString = orderJson.toString();

            ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
            ApiCaller.enqueue(request, new OrderCreatedHandler(callback));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Fetches the items of a promotion, minus one excluded item, in the current market. The market
     * comes from BrandMarketCache or, failing that, from the preferences.
     */
    @Override
    public final void loadProductsList(int promotionId, int exceptItemId, Function2<? super List<Product>, ? super String, Unit> callBack) {
        Market cachedMarket = BrandMarketCache.market;
        int defaultDeliveryMethodId = 0;
        Market market;
        // Uses the cached market, falling back to the one saved in the preferences
        load: {
            // With no cached market, an empty CURRENT_MARKET_V20 preference yields a null market.
            // Otherwise the stored JSON is parsed with Gson and put into BrandMarketCache, so
            // later calls skip this read.
            if (cachedMarket == null) {
                try {
                    String deviceId = CoreApplication.currentTag;
                    PreferencesStore preferences = CoreApplication.Companion.getDatabase();
                    if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
                        market = null;
                        break load;
                    }
                    String marketJson = preferences.getString("CURRENT_MARKET_V20");
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                    BrandMarketCache.market = market;
                    break load;
                } catch (Exception e) {
                    // On a parse failure the cache is cleared and control falls through to read
                    // BrandMarketCache.market, which is then null.
                    BrandMarketCache.market = null;
                }
            }
            market = BrandMarketCache.market;
        }
        Object marketIdValue;
        // A missing market or market id puts 0 in the path, giving baseUrl +
        // "/markets/0/items/promotion_items", and the request is still sent.
        if (market == null || (marketIdValue = market.getId()) == null) {
            marketIdValue = 0;
        }
        String url = this.baseUrl + "/markets/" + marketIdValue + "/items/promotion_items";

        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : defaultDeliveryMethodId;
        // promotion_id and except_item_id go as strings, so 31 and 500 become "31" and "500",
        // while delivery_method_id stays an Integer.
        Pair[] pairs = {
            new Pair<>("promotion_id", String.valueOf(promotionId)),
            new Pair<>("except_item_id", String.valueOf(exceptItemId)),
            new Pair<>("delivery_method_id", deliveryMethodId)
        };
        ApiRequest request = RequestFactory.create(url, null, null, MapUtils.pairsToList(pairs), 3);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new PromotionItemsParser(gson), new ProductsCallback(callBack));
    }

    /**
     * Posts a customer's answers to a custom review, nesting order, customer, market, review id
     * and the answer list under "custom_review_answer_set".
     */
    @Override
    public final void createOrder(String marketId, Integer orderId, Integer customerId, List answers, Integer reviewId, Function1 callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/custom_review_answer_sets");

        // The result list is sized to the number of answers, or to 10 when answers is not a
        // Collection.
        ArrayList answerAttributes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
        // Every element of answers must be a kotlin Pair of (question id, answer), otherwise the
        // cast fails. Pair(3, "yes") becomes {"custom_review_question_id":3,"answer":"yes"}.
        for (Pair answer : (Iterable<Pair>) answers) {
            Pair[] answerPairs = {
                new Pair<>("custom_review_question_id", answer.getFirst()),
                new Pair<>("answer", answer.getSecond())
            };
            answerAttributes.add(MapsKt.mapOf(answerPairs));
        }
        Pair[] pairs = {
            new Pair<>("order_id", orderId),
            new Pair<>("customer_id", customerId),
            new Pair<>("market_id", marketId),
            new Pair<>("custom_review_id", reviewId),
            new Pair<>("custom_review_answers_attributes", answerAttributes)
        };
        Map params = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(MapUtils.toMap(new Pair<>("custom_review_answer_set", params)), "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new CustomReviewAnswersHandler(callback));
    }

    /**
     * Sends a DELETE to one list's URL, the lists path plus listId, with phone_number in the
     * parameter list. updateMarketList PATCHes the same URL.
     */
    @Override
    public final void loadOrderItems(int listId, String phone, Function1 callback) {
        String url = baseUrl + "/caltanor_market_lists/" + listId;
        List params = MapUtils.singletonList(new Pair<>("phone_number", phone));
        ApiRequest request = RequestFactory.create(url, HttpMethod.DELETE, null, params, 2);
        ApiCaller.enqueue(request, new DeleteContactHandler(callback));
    }

    /**
     * Reads an order's status from the v3 URL built from /orders/, orderId and /status.
     * AntifraudCallback reports an AntifraudStatus plus two strings.
     */
    @Override
    public final void loadAntifraudStatus(int orderId, Function3<? super AntifraudStatus, ? super String, ? super String, Unit> callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/orders/", orderId, "/status");
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        ApiCaller.enqueue(request, new AntifraudCallback(callback));
    }

    /**
     * Fetches an order from v3, so 55 gives baseUrlV3 + "/orders/55", parsed by OrderParser over a
     * new Gson.
     */
    @Override
    public final void loadOrderDetailsById(Integer orderId, Function2 callback) {
        ApiRequest request = RequestFactory.create(baseUrlV3 + "/orders/" + orderId, null, null, null, 7);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new OrderParser(gson), new OrderHandler(callback));
    }

    /** The order of a pending online payment, as the offers home shows it (GET v2 /orders/{id}). */
    @Override
    public final void loadOrderShow(int orderId, Function2<? super com.caltanor.core.model.OrderShowResponse, ? super String, Unit> callback) {
        // Uses the same order path as loadOrderDetailsById but on the v2 base and with no parser
        // step, so 55 gives baseUrl + "/orders/55".
        ApiRequest request = RequestFactory.create(baseUrl + "/orders/" + orderId, null, null, null, 7);
        ApiCaller.enqueue(request, new OrderShowHandler(callback));
    }

    /**
     * Creates a chat by posting player_id, customer_id, name and market_id to /chats;
     * ChatCreateHandler delivers the reply.
     */
    @Override
    public final void submitOrderReview(int customerId, String name, String playerId, String marketId, Function2 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/chats");

        Pair[] pairs = {
            new Pair<>("player_id", playerId),
            new Pair<>("customer_id", Integer.valueOf(customerId)),
            new Pair<>("name", name),
            new Pair<>("market_id", marketId)
        };
        Map params = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(params, "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new ChatCreateHandler(callback));
    }

    /**
     * Lists orders from v3 /orders with a bare URL request; no parameters or body are added.
     */
    @Override
    public final void submitRating(Function2 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/orders");
        ApiRequest request = RequestFactory.create(url, null, null, null, 7);
        ApiCaller.enqueue(request, new OrderSubmitHandler(callback));
    }

    /**
     * Posts the cart to v3 /markets/{marketId}/orders/check. The body holds cpf, the stored
     * customer id, delivery_method_id as passed and the cart items under
     * order.order_items_attributes. That is the same nesting as loadCartSummary, but the items
     * come from getFormattedItems rather than getFormattedOrderItems.
     */
    @Override
    public final void loadPaymentMethods(Integer deliveryMethodId, String marketId, UiResultCallback callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrlV3, "/markets/", marketId, "/orders/check");

        ArrayList cartItems = Cart.Companion.getInstance().getFormattedItems();
        String cpf = CrmOffers.source;
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);

        Pair[] pairs = {
            new Pair<>("cpf", cpf),
            new Pair<>("customer_id", customerId),
            new Pair<>("delivery_method_id", deliveryMethodId),
            new Pair<>("order", MapUtils.toMap(new Pair<>("order_items_attributes", cartItems)))
        };
        Map params = MapsKt.mapOf(pairs);
        JSONObject object = new JSONObject(params);
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, object.toString(), null, 4);
        ApiCaller.enqueue(request, new PaymentCheckHandler(callback));
    }

    /**
     * Asks for a market's next available delivery times, with the delivery method and neighborhood
     * ids passed as given, either possibly null.
     */
    @Override
    public final void loadDeliveryTimes(Integer deliveryMethodId, Integer neighborhoodId, String marketId, Function2 callback) {
        String url = ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl, "/markets/", marketId, "/next_available_times");
        Pair[] pairs = {
            new Pair<>("delivery_method_id", deliveryMethodId),
            new Pair<>("neighborhood_id", neighborhoodId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new DeliveryTimesHandler(callback));
    }

    /**
     * Posts a rating under "rating". The keys are mapped by name, not by argument position:
     * r_items_quality takes qualityRating, the last int argument, and r_items_variety takes
     * varietyRating, the one before it.
     */
    @Override
    public final void loadOrderRoute(String marketId, String orderNumber, String review, int deliveryTimeRating, int varietyRating, int qualityRating, ReviewSubmitResult callback) {
        String url = ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/ratings");

        Pair[] pairs = {
            new Pair<>("order_number", orderNumber),
            new Pair<>("r_delivery_time", Integer.valueOf(deliveryTimeRating)),
            new Pair<>("r_items_quality", Integer.valueOf(qualityRating)),
            new Pair<>("r_items_variety", Integer.valueOf(varietyRating)),
            new Pair<>("review", review)
        };
        Map ratingParams = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(MapUtils.toMap(new Pair<>("rating", ratingParams)), "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new RatingHandler(callback));
    }

    /**
     * Asks for the friend campaign credit applicable to a subtotal. orderSubtotal is a nullable
     * Double passed through as given.
     */
    @Override
    public final void loadFriendCampaignCredit(String marketId, int customerId, Double orderSubtotal, Function2 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/friend_campaigns/credit");
        Pair[] pairs = {
            new Pair<>("order_subtotal", orderSubtotal),
            new Pair<>("customer_id", Integer.valueOf(customerId)),
            new Pair<>("market_id", marketId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new FriendCreditHandler(callback));
    }

    /**
     * Lists the markets serving a neighborhood, brand and cep; any of the three may be null as
     * passed.
     */
    @Override
    public final void loadMarketsByNeighborhood(Integer neighborhoodId, Integer brandId, String cep, Function2<? super List<Market>, ? super String, Unit> callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/markets/by_neighborhood");
        Pair[] pairs = {
            new Pair<>("neighborhood_id", neighborhoodId),
            new Pair<>("brand_id", brandId),
            new Pair<>("cep", cep)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new NeighborhoodMarketsHandler(callback));
    }

    /**
     * Posts {"order_log":{"order_id":…, "message":…}} through ApiCaller.send with the shared
     * OrderLogCallback instance, so nothing comes back to the caller.
     */
    @Override
    public final void sendOrderLog(int orderId, String message) {
        String url = CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(message, "message"), baseUrl, "/order_logs");
        Pair[] pairs = {
            new Pair<>("order_id", Integer.valueOf(orderId)),
            new Pair<>("message", message)
        };
        Map orderLogParams = MapsKt.mapOf(pairs);
        String jsonString = JsonBuilder.toJsonString(MapUtils.toMap(new Pair<>("order_log", orderLogParams)), "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.send(request, OrderLogCallback.INSTANCE);
    }

    /**
     * Reads a brand's notification acceptances for a customer. customer_id goes in the parameter
     * list here, while updateBrandAcceptances puts it in the query string.
     */
    @Override
    public final void loadBrandAcceptances(int brandId, int customerId, Function2 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/brands/", brandId, "/brand_notification_acceptances");
        List params = MapUtils.singletonList(new Pair<>("customer_id", Integer.valueOf(customerId)));
        ApiRequest request = RequestFactory.create(url, null, null, params, 3);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new BrandAcceptancesParser(gson), new BrandAcceptancesHandler(callback));
    }

    /**
     * Asks for the delivery tax of a full address under one delivery method of the market. The
     * callback receives two Doubles and a String.
     */
    @Override
    public final void loadFullAddressTax(String street, String number, Integer neighborhoodId, String cep, String marketId, int deliveryMethodId, Function3<? super Double, ? super Double, ? super String, Unit> callback) {
        StringBuilder builder = new StringBuilder();
        JsonBuilder.appendAll(builder, baseUrl, "/markets/", marketId, "/delivery_methods/");
        String url = androidx.activity.result.d.h(builder, deliveryMethodId, "/full_address_tax");
        Pair[] pairs = {
            new Pair<>("neighborhood_id", neighborhoodId),
            new Pair<>("street", street),
            new Pair<>("cep", cep),
            new Pair<>("number", number)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new FullAddressTaxCallback(callback));
    }

    /**
     * Creates a customer by posting customer.toMap() under "customer" and the config's brand id as
     * a string, so brand 4 is sent as "4". A missing app config fails at checkNotNull before the
     * request is built.
     */
    @Override
    public final void createCustomer(Customer customer, CreateCustomerCallback callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/customers");
        Map customerParams = customer.toMap();
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        String brandId = String.valueOf(config.brandId);
        Pair[] pairs = {
            new Pair<>("customer", customerParams),
            new Pair<>("brand_id", brandId)
        };
        Map params = MapsKt.mapOf(pairs);
        String jsonString = new JSONObject(params).toString();
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new CreatedCustomerParser(gson), new CreateCustomerHandler(callback));
    }

    /**
     * Moves an order's delivery window. The new start and end times are each formatted by
     * MapUtils.formatDate and posted as new_deliver_start_time and new_deliver_end_time.
     */
    @Override
    public final void updateDeliveryScheduleTime(int orderId, OperatingTime newOperatingTime, Function1 callback) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/orders/", orderId, "/update_delivery_schedule_time");
        String startTime = MapUtils.formatDate(newOperatingTime.getStartTime());
        String endTime = MapUtils.formatDate(newOperatingTime.getEndTime());
        Pair[] pairs = {
            new Pair<>("new_deliver_start_time", startTime),
            new Pair<>("new_deliver_end_time", endTime)
        };
        String jsonString = JsonBuilder.toJsonString(MapsKt.mapOf(pairs), "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.POST, jsonString, null, 4);
        ApiCaller.enqueue(request, new ScheduleUpdateHandler(callback));
    }

    /**
     * Reads the app info entries from v2 /app_infos with no parameters, for the given
     * PrivacyPolicyHandler.
     */
    @Override
    public final void loadAppInfos(PrivacyPolicyHandler handler) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/app_infos");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new AppInfosHandler(handler));
    }

    /**
     * Updates the customer with a PUT to the same v3 /customers path that createCustomer POSTs to.
     * Only the customer map is sent, with no brand_id.
     */
    @Override
    public final void updateCustomer(Customer customer, Function2<? super Customer, ? super String, Unit> callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/customers");
        Map<String, Object> customerParams = customer.toMap();
        Map params = MapUtils.toMap(new Pair<>("customer", customerParams));
        String jsonString = new JSONObject(params).toString();
        ApiRequest request = RequestFactory.create(url, HttpMethod.PUT, jsonString, null, 4);
        Gson gson = new Gson();
        ApiCaller.enqueueParsed(request, new UpdateCustomerParser(gson), new UpdateCustomerCallback(callback));
    }

    /**
     * Searches customers by phone with q as passed. brand_id is config.brandId in its own type,
     * not converted to a string as in createCustomer.
     */
    @Override
    public final void findCustomerByPhone(String query, Function2 callback) {
        String url = CustomerIdProvider.concat(new StringBuilder(), this.baseUrl, "/customers/by_phone");
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        Pair[] pairs = {
            new Pair<>("q", query),
            new Pair<>("brand_id", config.brandId)
        };
        List params = MapUtils.pairsToList(pairs);
        ApiCaller.enqueue(RequestFactory.create(url, null, null, params, 3), new CustomerByPhoneHandler(callback));
    }

    /**
     * Tells the server the customer has arrived, using a POST with neither body nor parameter list
     * on the v3 URL built from /orders/, orderId and /notify_that_customer_arrived_at_market.
     */
    @Override
    public final void notifyArrivedAtMarket(int orderId, NotificationResultAction action) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrlV3, "/orders/", orderId, "/notify_that_customer_arrived_at_market");
        ApiCaller.enqueue(RequestFactory.create(url, HttpMethod.POST, null, null, 6), new ArrivalNotificationHandler(action));
    }

    /**
     * PATCHes phone_number and name on one list's URL, the same URL loadBrandCategory reads and
     * loadOrderItems deletes on.
     */
    @Override
    public final void updateMarketList(int listId, String phone, String name, Function1 callback) {
        String url = baseUrl + "/caltanor_market_lists/" + listId;
        String jsonString = JsonBuilder.toJsonString(MapsKt.mapOf(new Pair<>("phone_number", phone), new Pair<>("name", name)),
                "JSONObject(parameters).toString()");
        ApiRequest request = RequestFactory.create(url, HttpMethod.PATCH, jsonString, null, 4);
        ApiCaller.enqueue(request, new MarketListUpdateHandler(callback));
    }

    /**
     * Reads a list's reminder settings from the list's get_reminder path; ReminderHandler passes
     * them to the ReminderConfigUpdater.
     */
    @Override
    public final void loadListReminder(int listId, ReminderConfigUpdater updater) {
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/caltanor_market_lists/", listId, "/get_reminder");
        ApiCaller.enqueue(RequestFactory.create(url, null, null, null, 7), new ReminderHandler(updater));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(t); the method never
        // actually returns.
        throw (T) thrown;
    }
}
