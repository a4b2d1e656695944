/*
 * Implements the app's API interface by turning each call into one HTTP request, or into an answer
 * that never touches the network. Network methods build an address from baseUrl (or baseUrlV3)
 * plus a path, put their arguments into query parameters or a JSON body, and pass the request to
 * ApiCaller with a callback object that reports back to the caller's listener. Some of them first
 * route the response through a mapper built on a fresh Gson instance. Other methods read a JSON
 * file from assets through loadMock on a background coroutine, or invoke their callback at once
 * with fixed values. State comes from global singletons read at call time: the app config, Cart,
 * CurrentOrder, the stored preferences, BrandMarketCache, CrmOffers and IdlingCounter.
 */
package app.syvenix.api;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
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
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import ui.ReviewAnswersListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Client for the Syvenix API. Every endpoint is built on the v2 base URL except
 * getCurrentCustomer, which uses the v3 base. Several methods skip the network and answer from
 * bundled mock assets or fixed values.
 */
public final class SyvenixApiClient implements api.CaltanorApi {

    /**
     * Root for all but one endpoint, derived once in the constructor from the configured apiHost.
     * Because the field is final, a client built before the host changes keeps using the old host.
     */
    public final String baseUrl;
    /**
     * Read by getCurrentCustomer alone; every other method builds on baseUrl.
     */
    public final String baseUrlV3;

    /**
     * Both roots come from the same apiHost, taken from the AppEnvironment config at construction,
     * with "/mapp/v2" and "/mapp/v3" as their path suffixes.
     */
    public SyvenixApiClient() {
        support.AppConfig appConfig = com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig;
        StringBuilder builder = new StringBuilder();
        String host = appConfig.apiHost;
        this.baseUrl = helpers.CustomerIdProvider.concat(builder, host, "/mapp/v2");
        this.baseUrlV3 = helpers.CustomerIdProvider.concat(host, "/mapp/v3");
    }

    // Reads assets/mocks/<fileName> on a background coroutine and hands its content to the callback.
    public static void loadMock(String fileName, kotlin.jvm.functions.Function1 onLoaded) {
        // Acquired on the caller's thread before the coroutine is even scheduled. The matching
        // release sits inside invokeSuspend after the callback returns, so the pair spans the
        // whole asynchronous read rather than just this call.
        app.idling.IdlingCounter.acquire();
        // Suspend lambda that holds the asset name and the callback for one read. create makes a
        // fresh copy bound to a completion continuation, and invoke runs that copy's
        // invokeSuspend. The whole read, close, log and callback sequence happens in a single step
        // with no suspension point.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.caltanor.core.api.mock.SyvenixApiMock$getMockForEndpoint$1", f = "SyvenixApiMock.kt", l = {}, m = "invokeSuspend")
        final class MockLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            private final String mockName;
            private final kotlin.jvm.functions.Function1 callback;

            // The arity of 2 matches the Function2 shape (scope, continuation) that launch calls
            // with.
            MockLoader(String mockName, kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
                this.mockName = mockName;
                this.callback = callback;
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Every invocation goes through create, so each launch runs a new MockLoader that
                // carries the same name and callback. The Unit argument is the initial result
                // checked by throwOnFailure.
                return ((MockLoader) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    // Rethrows when the coroutine was resumed with a failure result, so the asset
                    // is only read on a normal start.
                    kotlin.ResultKt.throwOnFailure(result);
                    String tag = com.caltanor.core.CoreApplication.currentTag;
                    AssetManager assets = com.caltanor.core.CoreApplication.ServiceLocator.getContext().getAssets();
                    String path = "mocks/" + mockName;
                    // AssetManager.open throws an IOException when the file is absent, for example
                    // "mocks/orders.json" missing from the APK. The exception escapes through the
                    // outer catch, and the callback is then never invoked.
                    InputStream stream = assets.open(path);
                    // Bytes are decoded as UTF-8 whatever the platform default is, through an
                    // 8192-char buffered reader.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, kotlin.text.Charsets.UTF_8), 8192);
                    String text;
                    try {
                        StringWriter writer = new StringWriter();
                        char[] buffer = new char[8192];
                        // read returns how many chars it filled, or -1 at end of input. A
                        // 20,000-char file might come back as 8192, 8192 and 3616 chars and then
                        // -1, which leaves the loop.
                        while (true) {
                            int read = reader.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            // Only the first read chars are written. A short final read therefore
                            // does not append stale chars left in the buffer by the previous,
                            // fuller read.
                            writer.write(buffer, 0, read);
                        }
                        text = writer.toString();
                    } catch (Throwable error) {
                        // On a read failure the reader goes to closeFinally together with the error
                        // before the error propagates. On success the same call gets null instead.
                        try {
                            throw error;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(reader, error);
                        }
                    }
                    // Success path: the reader is closed with no pending error, before the text is
                    // logged or handed on.
                    kotlin.io.CloseableKt.closeFinally(reader, null);
                    // The complete file content goes to the debug log under the tag "MOCKING",
                    // however large it is.
                    Log.d("MOCKING", "Using mock: ".concat(text));
                    responses.JsonResponse response = new responses.JsonResponse(text);
                    // The callback receives the raw text wrapped in a JsonResponse. The counter is
                    // released only after the callback returns.
                    callback.invoke(response);
                    app.idling.IdlingCounter.release();
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    // Any throwable, including the checked IOException from open or read, leaves
                    // unchanged through sneakyThrow, so invokeSuspend need not declare it.
                    throw sneakyThrow(error);
                }
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                // The value argument is ignored. Only the captured name and callback carry over,
                // together with the new completion.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MockLoader(mockName, callback, completion);
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original throwable is thrown as is.
                // The RuntimeException return type only lets callers write "throw sneakyThrow(e)".
                throw (T) thrown;
            }
        }
        // Launched on GlobalScope with the Default dispatcher, so the read is tied to no screen or
        // lifecycle. The callback runs on a Default worker thread, not the main thread. loadMock
        // itself returns at once, before the file is read.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MockLoader(fileName, onLoaded, null));
    }

    @Override
    public final void getCustomBags(String marketId, marketlist.CustomBagsListener listener) {
        // GET with neither query parameters nor a body. The market id is one of the path pieces
        // given with baseUrl, between "/markets/" and "/custom_bags".
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/custom_bags"),
                null, null, null, 7), new CustomBagsCallback(listener));
    }

    @Override
    public final void getPromotionItems(int promotionId, int exceptItemId,
            kotlin.jvm.functions.Function2<? super List<Product>, ? super String, kotlin.Unit> callback) {
        // Both ids go as query parameters, not in the path.
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/items/promotion_items");
        kotlin.Pair[] params = new kotlin.Pair[2];
        // String.valueOf turns the ints into decimal text, so promotion 12 and item 40 are sent as
        // "12" and "40".
        String promotion = String.valueOf(promotionId);
        params[0] = new kotlin.Pair<>("promotion_id", promotion);
        String exceptItem = String.valueOf(exceptItemId);
        params[1] = new kotlin.Pair<>("except_item_id", exceptItem);
        http.ApiRequest request = network.HtmlFormatter.buildRequest(url, null, null, util.MapUtils.pairsToList(params), 3);
        Gson gson = new Gson();
        // This endpoint goes through callMapped: PromotionItemsMapper, built on a new Gson, sits
        // between the raw response and PromotionItemsCallback, which reports a product list or an
        // error string.
        network.ApiCaller.callMapped(request, new PromotionItemsMapper(gson), new PromotionItemsCallback(callback));
    }

    @Override
    public final void inviteToMarketList(int listId, String invitedPhoneNumber, marketlist.InviteListener listener) {
        String url = helpers.CustomerIdProvider.concat(
                androidx.compose.ui.platform.u0_2.k(invitedPhoneNumber, "invitedPhoneNumber"), baseUrl,
                "/caltanor_market_lists/invite");
        kotlin.Pair[] params = new kotlin.Pair[2];
        // listId is boxed to Integer so the parameter map holds a number, not text, under "id".
        Integer id = listId;
        params[0] = new kotlin.Pair<>("id", id);
        params[1] = new kotlin.Pair<>("phone_number", invitedPhoneNumber);
        // mapOf with several pairs keeps their insertion order, so "id" comes before
        // "phone_number" in the map that becomes the POST body.
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(params), "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new InviteToListCallback(listener));
    }

    @Override
    public final void getFriendCampaignCredit(String marketId, int customerId, Double orderSubtotal,
            checkout.FriendCreditListener listener) {
        // Credit is looked up with three query parameters. orderSubtotal is a nullable Double and
        // goes into its pair unchanged, null included.
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/friend_campaigns/credit");
        kotlin.Pair[] params = new kotlin.Pair[3];
        params[0] = new kotlin.Pair<>("order_subtotal", orderSubtotal);
        Integer customer = customerId;
        params[1] = new kotlin.Pair<>("customer_id", customer);
        params[2] = new kotlin.Pair<>("market_id", marketId);
        // The response is handled by a callback class named DisplayMode, which wraps the listener.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null, util.MapUtils.pairsToList(params), 3),
                new DisplayMode(listener));
    }

    @Override
    public final void getVisibleRatings(String marketId, kotlin.jvm.functions.Function2<? super List<Review>, ? super String, kotlin.Unit> callback) {
        // GET on the market's visible ratings with no parameters. VisibleRatingsCallback hands a
        // Review list or an error string to the callback.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                        "/markets/", marketId, "/ratings/visible"), null, null, null, 7),
                new VisibleRatingsCallback(callback));
    }

    @Override
    public final void sendChatPushNotification(String chatId, String text, String marketId, String playerIds) {
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/chats/send_push_notification");
        // The four values go into one map in the order player_ids, text, chat_id, market_id, and
        // that map becomes the POST body.
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("player_ids", playerIds),
                new kotlin.Pair<>("text", text), new kotlin.Pair<>("chat_id", chatId), new kotlin.Pair<>("market_id", marketId)),
                "JSONObject(parameters).toString()");
        // Sent through ApiCaller.send with the shared ChatPushCallback instance. No listener is
        // passed, so nothing about the outcome reaches the caller.
        network.ApiCaller.send(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                ChatPushCallback.INSTANCE);
    }

    @Override
    public final void createOrderLog(int orderId, String message) {
        String url = helpers.CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(message, "message"), baseUrl,
                "/order_logs");
        kotlin.Pair[] params = new kotlin.Pair[2];
        Integer order = orderId;
        // The order id is boxed so it stays numeric in the body.
        params[0] = new kotlin.Pair<>("order_id", order);
        params[1] = new kotlin.Pair<>("message", message);
        Map orderLog = kotlin.collections.MapsKt.mapOf(params);
        // The body map holds one key, "order_log", whose value is the two-entry map {order_id,
        // message}.
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("order_log", orderLog)),
                "JSONObject(parameters).toString()");
        // Like sendChatPushNotification, this is a send with a shared singleton callback and no
        // result for the caller.
        network.ApiCaller.send(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                OrderLogCallback.INSTANCE);
    }

    @Override
    public final void getCustomerExtraValueRequests(String orderId,
            kotlin.jvm.functions.Function2<? super CaptureUpResponse, ? super String, kotlin.Unit> callback) {
        // GET with the order id as a path piece between "/orders/" and
        // "/customer_extra_value_requests". No parameters are sent.
        http.ApiRequest request = network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(orderId, "orderId"), baseUrl,
                        "/orders/", orderId, "/customer_extra_value_requests"), null, null, null, 7);
        Gson gson = new Gson();
        // CaptureUpMapper turns the response into a CaptureUpResponse for the callback, which also
        // receives an error string.
        network.ApiCaller.callMapped(request, new CaptureUpMapper(gson), new CaptureUpCallback(callback));
    }

    @Override
    public final void getPaymentTypeGroups(Integer deliveryMethodId, String marketId,
            checkout.PaymentGroupsListener listener) {
        // delivery_method_id is a nullable Integer and is passed into its single query pair as is.
        http.ApiRequest request = network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                        "/markets/", marketId, "/payment_type_groups"), null, null,
                util.MapUtils.singletonList(new kotlin.Pair<>("delivery_method_id", deliveryMethodId)), 3);
        Gson gson = new Gson();
        network.ApiCaller.callMapped(request, new PaymentTypeGroupsMapper(gson), new PaymentTypeGroupsCallback(listener));
    }

    @Override
    public final void getClubOffers(int page, String marketId, kotlin.jvm.functions.Function2 callback) {
        String url = helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                "/markets/", marketId, "/items/club_offers");
        // The page number is boxed and sent as the single query parameter "page".
        Integer pageNumber = page;
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null,
                util.MapUtils.singletonList(new kotlin.Pair<>("page", pageNumber)), 3), new ClubOffersCallback(callback));
    }

    @Override
    public final void getAdsProducts(String marketId, int[] productIds, app.crm.MixFilterCallback callback) {
        String url = helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                "/markets/", marketId, "/items/ads_products");
        // cpf comes from the static CrmOffers.source field at call time, so whatever it holds when
        // this method runs is sent.
        String cpf = app.crm.CrmOffers.source;
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        kotlin.Pair[] params = new kotlin.Pair[3];
        // With separator "," and limit -1 the ids are never truncated, so the "..." marker is
        // never used. [101, 205] becomes "101,205", and an empty array becomes "".
        String ids = kotlin.collections.ArraysKt.joinToString(productIds, ",", "", "", -1, "...", null);
        params[0] = new kotlin.Pair<>("product_ids", ids);
        params[1] = new kotlin.Pair<>("cpf", cpf);
        params[2] = new kotlin.Pair<>("customer_id", customerId);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null, util.MapUtils.pairsToList(params), 3),
                new AdsProductsCallback(callback));
    }

    @Override
    public final void getItems(String marketId, int[] itemIds, kotlin.jvm.functions.Function2<? super List<Mix>, ? super String, kotlin.Unit> callback) {
        String url = helpers.ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/items");
        String cpf = app.crm.CrmOffers.source;
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        kotlin.Pair[] params = new kotlin.Pair[3];
        String ids = kotlin.collections.ArraysKt.joinToString(itemIds, ",", "", "", -1, "...", null);
        // The key is "items_ids", not "product_ids" as in getAdsProducts and getProductDetails.
        params[0] = new kotlin.Pair<>("items_ids", ids);
        params[1] = new kotlin.Pair<>("cpf", cpf);
        params[2] = new kotlin.Pair<>("customer_id", customerId);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null, util.MapUtils.pairsToList(params), 3),
                new MixItemsCallback(callback));
    }

    @Override
    public final void updateExtraValueRequest(int orderId, int requestId, String status, kotlin.jvm.functions.Function1 callback) {
        // Plain string concatenation: order 12 and request 3 give baseUrl +
        // "/orders/12/customer_extra_value_requests/3".
        String url = baseUrl + "/orders/" + orderId + "/customer_extra_value_requests/" + requestId;
        // The PATCH body map holds only "status", for example {status: "accepted"}.
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("status", status)),
                "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.PATCH, body, null, 4),
                new ExtraValueRequestCallback(callback));
    }

    @Override
    public final void getBrandNotificationAcceptances(int brandId, int customerId, brand.AcceptancesListener listener) {
        // The brand id is an int path piece between "/brands/" and
        // "/brand_notification_acceptances". The customer id goes as a query parameter.
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/brands/", brandId,
                "/brand_notification_acceptances");
        Integer customer = customerId;
        http.ApiRequest request = network.HtmlFormatter.buildRequest(url, null, null,
                util.MapUtils.singletonList(new kotlin.Pair<>("customer_id", customer)), 3);
        Gson gson = new Gson();
        // BrandAcceptancesMapper produces the response object that
        // saveBrandNotificationAcceptances later sends back with toJson.
        network.ApiCaller.callMapped(request, new BrandAcceptancesMapper(gson), new BrandAcceptancesCallback(listener));
    }

    @Override
    public final void getOrderItems(int orderId, orderlist.OrderItemsListener listener) {
        String tag = com.caltanor.core.CoreApplication.currentTag;
        // The stored value is re-read on every call. Clearing it switches later calls to the asset
        // file without a restart.
        String testList = com.caltanor.core.CoreApplication.ServiceLocator.getDatabase().getString("ORDERS_TEST_LIST");
        app.idling.IdlingCounter.acquire();
        // Non-empty text is parsed as a list of orders and passed to TestOrderItemsTask. An empty
        // string takes the loadMock branch.
        if (testList.length() > 0) {
            Order.Companion.getClass();
            List orders = Order.Parser.fromJsonList(testList);
            kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The task is launched on the main dispatcher. The dispatcher variable above does not
            // take part in the launch.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new TestOrderItemsTask(listener, orders, null));
        } else {
            // loadMock takes its own IdlingCounter acquire, which it releases after
            // MockOrderItemsCallback returns.
            loadMock("order_items.json", new MockOrderItemsCallback(listener));
        }
        // The release runs as soon as the launch or loadMock call returns. The acquire and release
        // here bracket only the dispatching, not the delivery of the items.
        app.idling.IdlingCounter.release();
    }

    @Override
    public final void sendProductSuggestion(String marketId, String message, SuggestionResultListener listener) {
        // Sends a product suggestion built from the market id, the stored push user id and the
        // message text.
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), this.baseUrl, "/product_suggestions");
        kotlin.Pair[] params = new kotlin.Pair[3];
        params[0] = new kotlin.Pair<>("market_id", marketId);
        String tag = com.caltanor.core.CoreApplication.currentTag;
        // player_id is read from the stored "PUSH_USER_ID_KEY" at call time. suggestProduct
        // instead takes the player id as an argument.
        String playerId = com.caltanor.core.CoreApplication.ServiceLocator.getDatabase().getString("PUSH_USER_ID_KEY");
        params[1] = new kotlin.Pair<>("player_id", playerId);
        params[2] = new kotlin.Pair<>("message", message);
        Map suggestion = kotlin.collections.MapsKt.mapOf(params);
        // The body map nests the three fields under "product_suggestion": {product_suggestion:
        // {market_id, player_id, message}}.
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("product_suggestion", suggestion)),
                "JSONObject(parameters).toString()");
        // Uses send, unlike suggestProduct, which uses call. The listener still receives the
        // outcome through ProductSuggestionCallback.
        network.ApiCaller.send(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new ProductSuggestionCallback(listener));
    }

    @Override
    public final void getOrders(orderlist.OrdersListener listener) {
        String tag = com.caltanor.core.CoreApplication.currentTag;
        String testList = com.caltanor.core.CoreApplication.ServiceLocator.getDatabase().getString("ORDERS_TEST_LIST");
        app.idling.IdlingCounter.acquire();
        // A non-empty "ORDERS_TEST_LIST" always wins over the asset. For example, a stored list of
        // two orders reaches the listener as those two orders, whatever orders.json holds.
        if (testList.length() > 0) {
            Order.Companion.getClass();
            List orders = Order.Parser.fromJsonList(testList);
            kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new TestOrdersTask(listener, orders, null));
        } else {
            loadMock("orders.json", new MockOrdersCallback(listener));
        }
        // Released right after dispatch, with the same bracket as getOrderItems.
        app.idling.IdlingCounter.release();
    }

    @Override
    public final void getOrderStatus(int orderId,
            kotlin.jvm.functions.Function3<? super AntifraudStatus, ? super String, ? super String, kotlin.Unit> callback) {
        // GET on "/orders/", the order id and "/status". OrderStatusCallback hands an
        // AntifraudStatus and two strings to the callback.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/orders/", orderId, "/status"), null, null,
                null, 7), new OrderStatusCallback(callback));
    }

    @Override
    public final void getActiveAppNotices(String brandId, String marketId, String appScreen,
            app.crm2.NoticeDialogHandler handler) {
        // The three filters go as query parameters in the order brand_id, market_id, app_screen.
        // Any of them may be null.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/app_notices/active"), null, null,
                util.MapUtils.pairsToList(new kotlin.Pair[]{new kotlin.Pair<>("brand_id", brandId),
                        new kotlin.Pair<>("market_id", marketId), new kotlin.Pair<>("app_screen", appScreen)}), 3),
                new ActiveNoticesCallback(handler));
    }

    @Override
    public final void getAppNotices(Integer brandId, Integer customerId, String marketId,
            app.crm.callbacks.AppNoticeDialogCallback callback) {
        // Same endpoint family as getActiveAppNotices, but on "/app_notices" with customer_id,
        // market_id and brand_id. The response is decoded through AppNoticesMapper before
        // AppNoticesCallback sees it.
        http.ApiRequest request = network.HtmlFormatter.buildRequest(
                helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/app_notices"), null, null,
                util.MapUtils.pairsToList(new kotlin.Pair[]{new kotlin.Pair<>("customer_id", customerId),
                        new kotlin.Pair<>("market_id", marketId), new kotlin.Pair<>("brand_id", brandId)}), 3);
        Gson gson = new Gson();
        network.ApiCaller.callMapped(request, new AppNoticesMapper(gson), new AppNoticesCallback(callback));
    }

    @Override
    public final void getMarketListUsers(int listId, marketlist.ListUsersListener listener) {
        // GET on the list's users, with the list id as an int path piece.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/caltanor_market_lists/", listId, "/users"),
                null, null, null, 7), new ListUsersCallback(listener));
    }

    @Override
    public final void searchItems(String marketId, String query, int page, marketlist.SearchListener listener) {
        String url = helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(query, "query"), baseUrl,
                "/markets/", marketId, "/items/search");
        String cpf = app.crm.CrmOffers.source;
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        // Four query parameters in order: query, cpf, page (boxed), customer_id.
        kotlin.Pair[] params = new kotlin.Pair[4];
        params[0] = new kotlin.Pair<>("query", query);
        params[1] = new kotlin.Pair<>("cpf", cpf);
        Integer pageNumber = page;
        params[2] = new kotlin.Pair<>("page", pageNumber);
        params[3] = new kotlin.Pair<>("customer_id", customerId);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null, util.MapUtils.pairsToList(params), 3),
                new SearchItemsCallback(listener));
    }

    @Override
    public final void createOrder(String marketId, checkout.CreateOrderListener listener) {
        String url = helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                "/markets/", marketId, "/orders/create");
        // The body is a snapshot of the CurrentOrder singleton taken now. Changes to the order
        // after this call do not affect the request.
        JSONObject order = CurrentOrder.Companion.getInstance().toJson();
        // The full order JSON is written to the info log under the tag "json order" before it is
        // sent.
        Log.i("json order", order.toString());
        String body = order.toString();
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new CreateOrderCallback(listener));
    }

    @Override
    public final void saveLastCart(int customerId, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callBack) {
        support.AppConfig appConfig = com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig;
        // The brand comes from the app config, not from an argument. Brand 5 gives baseUrl +
        // "/brands/5/last_carts".
        String url = androidx.activity.result.d.h(new StringBuilder().append(this.baseUrl).append("/brands/"),
                appConfig.brandId, "/last_carts");
        Market market;
        // Uses the cached market, loading it once from the stored preferences.
        cached: {
            // Three outcomes when nothing is cached. No stored JSON leaves market null and the
            // cache untouched. Valid JSON is parsed with Gson and cached. A parse exception sets
            // the cache to null and falls through, so market is read back as null. A non-null
            // cache skips all of this.
            if (app.crm.BrandMarketCache.market == null) {
                try {
                    String tag = com.caltanor.core.CoreApplication.currentTag;
                    app.crm.PreferencesStore preferences = com.caltanor.core.CoreApplication.ServiceLocator.getDatabase();
                    if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
                        market = null;
                        break cached;
                    }
                    Market.Companion companion = Market.Companion;
                    String marketJson = preferences.getString("CURRENT_MARKET_V20");
                    companion.getClass();
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                    app.crm.BrandMarketCache.market = market;
                    break cached;
                } catch (Exception e) {
                    app.crm.BrandMarketCache.market = null;
                }
            }
            market = app.crm.BrandMarketCache.market;
        }
        // Without a market, each item map carries a null market_id.
        String marketId = market != null ? market.getId() : null;
        // The cart map is keyed by item id. Only the key is sent, and the Product and quantity
        // held in each entry are not.
        Map<Integer, kotlin.Pair<Product, Integer>> cartItems = Cart.Companion.getInstance().getCart();
        int size = cartItems.size();
        // One map per cart line, sized up front. An empty cart gives an empty list under
        // "last_cart_items_attributes".
        ArrayList items = new ArrayList<>(size);
        for (Map.Entry<Integer, kotlin.Pair<Product, Integer>> entry : cartItems.entrySet()) {
            kotlin.Pair[] itemParams = new kotlin.Pair[2];
            Object itemId = entry.getKey();
            itemParams[0] = new kotlin.Pair<>("item_id", itemId);
            itemParams[1] = new kotlin.Pair<>("market_id", marketId);
            items.add(kotlin.collections.MapsKt.mapOf(itemParams));
        }
        kotlin.Pair[] params = new kotlin.Pair[2];
        params[0] = new kotlin.Pair<>("last_cart_items_attributes", items);
        Integer customer = customerId;
        params[1] = new kotlin.Pair<>("customer_id", customer);
        Map parameters = kotlin.collections.MapsKt.mapOf(params);
        // With item 5 in market "3" and customer 9 the body is
        // {"last_cart_items_attributes":[{"item_id":5,"market_id":"3"}],"customer_id":9}.
        // JSONObject wraps the nested list and maps as an array and objects.
        String body = new JSONObject(parameters).toString();
        http.ApiRequest request = network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4);
        Gson gson = new Gson();
        // LastCartsMapper decodes the reply, and LastCartsCallback passes a single string to
        // callBack.
        network.ApiCaller.callMapped(request, new LastCartsMapper(gson), new LastCartsCallback(callBack));
    }

    @Override
    public final void createCustomer(Customer customer, customer.dialog.CreateCustomerCallback callback) {
        // The customer's own toMap supplies every field. This method adds nothing to it.
        Map<String, Object> fields = customer.toMap();
        support.AppConfig appConfig = com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig;
        kotlin.Pair[] params = new kotlin.Pair[2];
        params[0] = new kotlin.Pair<>("customer", fields);
        // The brand id is sent as text: brand 12 becomes "brand_id":"12". getCustomerByPhone sends
        // the same config value as a number.
        params[1] = new kotlin.Pair<>("brand_id", String.valueOf(appConfig.brandId));
        Map parameters = kotlin.collections.MapsKt.mapOf(params);
        String body = new JSONObject(parameters).toString();
        http.ApiRequest request = network.HtmlFormatter.buildRequest(
                helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/customers"), http.HttpMethod.POST, body,
                null, 4);
        Gson gson = new Gson();
        // CreateCustomerMapper decodes the reply before CreateCustomerResponseCallback reports to
        // the dialog callback.
        network.ApiCaller.callMapped(request, new CreateCustomerMapper(gson), new CreateCustomerResponseCallback(callback));
    }

    @Override
    public final void updateDeliveryScheduleTime(int orderId, OperatingTime newOperatingTime,
            orderlist.ScheduleUpdateListener listener) {
        // POST on "/orders/", the order id and "/update_delivery_schedule_time".
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/orders/", orderId,
                "/update_delivery_schedule_time");
        kotlin.Pair[] params = new kotlin.Pair[2];
        // Start and end are each formatted by MapUtils.formatTime before going into the body map
        // under the new_deliver_ keys.
        String startTime = util.MapUtils.formatTime(newOperatingTime.getStartTime());
        params[0] = new kotlin.Pair<>("new_deliver_start_time", startTime);
        String endTime = util.MapUtils.formatTime(newOperatingTime.getEndTime());
        params[1] = new kotlin.Pair<>("new_deliver_end_time", endTime);
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(params), "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new UpdateScheduleCallback(listener));
    }

    @Override
    public final void sendCustomReviewAnswers(String marketId, Integer orderId, Integer customerId, List answers,
            Integer customReviewId, ReviewAnswersListener listener) {
        String url = helpers.ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId,
                "/custom_review_answer_sets");
        kotlin.Pair[] params = new kotlin.Pair[5];
        params[0] = new kotlin.Pair<>("order_id", orderId);
        params[1] = new kotlin.Pair<>("customer_id", customerId);
        params[2] = new kotlin.Pair<>("market_id", marketId);
        params[3] = new kotlin.Pair<>("custom_review_id", customReviewId);
        // The capacity is the answers list's own size, because a List is a Collection; the
        // fallback of 10 applies only to non-collections.
        ArrayList attributes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(answers, 10));
        // Each element is cast to Pair as the loop reads it, so an element of another type throws
        // ClassCastException mid-loop and no request is sent.
        for (kotlin.Pair answer : (Iterable<kotlin.Pair>) answers) {
            kotlin.Pair[] answerParams = new kotlin.Pair[2];
            // Each answer's first goes under "custom_review_question_id" and its second under "answer". An
            // answer (4, "yes") becomes {"custom_review_question_id":4,"answer":"yes"}.
            Object questionId = answer.getFirst();
            answerParams[0] = new kotlin.Pair<>("custom_review_question_id", questionId);
            answerParams[1] = new kotlin.Pair<>("answer", answer.getSecond());
            attributes.add(kotlin.collections.MapsKt.mapOf(answerParams));
        }
        // The answer maps become "custom_review_answers_attributes", the fifth entry after order,
        // customer, market and review ids. The market id thus appears both in the path and in the
        // body.
        params[4] = new kotlin.Pair<>("custom_review_answers_attributes", attributes);
        Map answerSet = kotlin.collections.MapsKt.mapOf(params);
        // The body map nests everything under "custom_review_answer_set".
        String body = json.JsonBuilder.toJsonString(
                util.MapUtils.toMap(new kotlin.Pair<>("custom_review_answer_set", answerSet)),
                "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new ReviewAnswersCallback(listener));
    }

    @Override
    public final void getPaymentTypes(Integer deliveryMethodId, String marketId,
            kotlin.jvm.functions.Function2<? super List<PaymentType>, ? super String, kotlin.Unit> callback) {
        // Same shape as getPaymentTypeGroups, on "/payment_types". PaymentTypesCallback delivers a
        // PaymentType list or an error string.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                        "/markets/", marketId, "/payment_types"), null, null,
                util.MapUtils.singletonList(new kotlin.Pair<>("delivery_method_id", deliveryMethodId)), 3),
                new PaymentTypesCallback(callback));
    }

    @Override
    public final void leaveMarketList(int listId, String phoneNumber, marketlist.LeaveListListener listener) {
        // Fixed path "/caltanor_market_lists/leave". The list is named by "id" in the body, not in
        // the path as in updateMarketList.
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/caltanor_market_lists/leave");
        kotlin.Pair[] params = new kotlin.Pair[2];
        Integer id = listId;
        params[0] = new kotlin.Pair<>("id", id);
        params[1] = new kotlin.Pair<>("phone_number", phoneNumber);
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(params), "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new LeaveListCallback(listener));
    }

    @Override
    public final void getAppInfos(app.listeners2.PrivacyPolicyHandler handler) {
        // GET on "/app_infos" with no arguments. AppInfosCallback hands the result to the
        // privacy-policy handler.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/app_infos"), null, null, null, 7),
                new AppInfosCallback(handler));
    }

    @Override
    public final void deleteCard(int customerId, String cardId, String marketId,
            com.caltanor.core.activities.CardRemovalListener listener) {
        kotlin.Pair[] params = new kotlin.Pair[2];
        params[0] = new kotlin.Pair<>("market_id", marketId);
        Integer customer = customerId;
        params[1] = new kotlin.Pair<>("customer_id", customer);
        // market_id and customer_id go as request parameters because this DELETE has no body.
        List parameters = util.MapUtils.pairsToList(params);
        // The card id is appended as is: "card_ab" gives baseUrl + "/cards/card_ab".
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                baseUrl + "/cards/" + cardId,
                http.HttpMethod.DELETE, null, parameters, 2), new DeleteCardCallback(listener));
    }

    @Override
    public final void getDiscounts(String marketId, String couponCode, Integer neighborhoodId, double orderSubtotal,
            double deliveryTax, Integer deliveryMethodId, DiscountResultListener listener) {
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/discount_manager/discounts");
        kotlin.Pair[] params = new kotlin.Pair[5];
        params[0] = new kotlin.Pair<>("market_id", marketId);
        params[1] = new kotlin.Pair<>("delivery_method_id", deliveryMethodId);
        Double subtotal = orderSubtotal;
        params[2] = new kotlin.Pair<>("order_subtotal", subtotal);
        Double tax = deliveryTax;
        params[3] = new kotlin.Pair<>("delivery_tax_that_the_customer_will_pay", tax);
        // order_items is the Cart singleton's analytics list at call time, so the discounts
        // reflect the cart as it is now.
        ArrayList orderItems = Cart.Companion.getInstance().toAnalyticsItems();
        params[4] = new kotlin.Pair<>("order_items", orderItems);
        // mutableMapOf returns a LinkedHashMap, which the cast relies on. It keeps the five base
        // keys in order and lets the optional keys be appended after them.
        LinkedHashMap parameters = (LinkedHashMap) kotlin.collections.MapsKt.mutableMapOf(params);
        if (couponCode != null) {
            // Uppercased with Brazilian Portuguese rules: "promo10" becomes "PROMO10". An empty
            // code is still sent as "", and a null code omits the key.
            String upperCode = couponCode.toUpperCase(new Locale("pt", "BR"));
            parameters.put("coupon_code", upperCode);
        }
        if (neighborhoodId != null) {
            // Unboxed before storing, so the key appears only for a non-null id and then always as
            // a number.
            parameters.put("neighborhood_id", neighborhoodId.intValue());
        }
        // toMap copies the map into a read-only one before JSONObject serializes it.
        String body = new JSONObject(kotlin.collections.MapsKt.toMap(parameters)).toString();
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new DiscountsCallback(listener));
    }

    @Override
    public final void sendDataMail(int customerId, marketlist.DataMailListener listener) {
        // A GET with the customer id in the path and nothing else. The mail is triggered by this
        // request alone.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/customers/", customerId, "/send_data_mail"),
                null, null, null, 7), new SendDataMailCallback(listener));
    }

    @Override
    public final void sendChatMessage(int chatId, String messageText, chat.MessageListener listener) {
        // POST on "/chats/", the chat id and "/send_message", with the body map {text:
        // messageText}.
        String url = androidx.activity.result.d.i(androidx.compose.ui.platform.u0_2.k(messageText, "messageText"),
                baseUrl, "/chats/", chatId, "/send_message");
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("text", messageText)),
                "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new SendMessageCallback(listener));
    }

    @Override
    public final void getProductDetails(int itemId, int[] adsProductIds, int[] productIds, String marketId,
            int relatedItemsQuantity, kotlin.jvm.functions.Function3<? super Product, ? super List<Product>, ? super String, kotlin.Unit> callback) {
        StringBuilder builder = new StringBuilder();
        json.JsonBuilder.appendAll(builder, baseUrl, "/markets/", marketId, "/items/");
        // The item id is appended last, after the market path pieces, so item 55 ends the address
        // with "/items/55".
        String url = builder.append(itemId).toString();
        String cpf = app.crm.CrmOffers.source;
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        kotlin.Pair[] params = new kotlin.Pair[4];
        params[0] = new kotlin.Pair<>("cpf", cpf);
        params[1] = new kotlin.Pair<>("customer_id", customerId);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        // With no delivery method chosen, 0 is sent as delivery_method_id instead of leaving the
        // key out.
        Integer deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
        params[2] = new kotlin.Pair<>("delivery_method_id", deliveryMethodId);
        Integer relatedQuantity = relatedItemsQuantity;
        params[3] = new kotlin.Pair<>("related_items_quantity", relatedQuantity);
        // A mutable list is needed because the two id lists may be added after the four fixed
        // pairs.
        List query = util.MapUtils.pairsToMutableList(params);
        // Each id list is added only when non-empty. Products [3, 8] with no ads add
        // "product_ids"="3,8" and no "ads_product_ids" key.
        if (productIds.length != 0) {
            String ids = kotlin.collections.ArraysKt.joinToString(productIds, ",", "", "", -1, "...", null);
            query.add(new kotlin.Pair("product_ids", ids));
        }
        if (adsProductIds.length != 0) {
            String ids = kotlin.collections.ArraysKt.joinToString(adsProductIds, ",", "", "", -1, "...", null);
            query.add(new kotlin.Pair("ads_product_ids", ids));
        }
        // ProductDetailsCallback splits the reply into the main Product, a related-product list
        // and an error string.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null, query, 3),
                new ProductDetailsCallback(callback));
    }

    @Override
    public final void updateCustomer(Customer customer, kotlin.jvm.functions.Function2<? super Customer, ? super String, kotlin.Unit> callback) {
        Integer id = customer.getId();
        // A customer without an id maps to 0, so the PUT goes to baseUrl + "/customers/0".
        int customerId = id != null ? id.intValue() : 0;
        String url = baseUrl + "/customers/" + customerId;
        Map<String, Object> fields = customer.toMap();
        // Same body shape as createCustomer's "customer" entry, but without brand_id.
        Map parameters = util.MapUtils.toMap(new kotlin.Pair<>("customer", fields));
        String body = new JSONObject(parameters).toString();
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.PUT, body, null, 4),
                new UpdateCustomerCallback(callback));
    }

    @Override
    public final void getMarketAppInfos(String marketId,
            kotlin.jvm.functions.Function2<? super List<MarketAppInfo>, ? super String, kotlin.Unit> callback) {
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                        "/markets/", marketId, "/market_app_infos"), null, null, null, 7),
                new MarketAppInfosCallback(callback));
    }

    @Override
    public final void markNotificationWarningSeen(int brandId, int customerId, ResultCallback callback) {
        // Both ids are written straight into the query string: customer 9 and brand 2 give
        // ".../brand_customers?customer_id=9&brand_id=2".
        String url = baseUrl + "/brand_customers?customer_id=" + customerId + "&brand_id=" + brandId;
        Boolean seen = Boolean.TRUE;
        Map parameters = util.MapUtils.toMap(new kotlin.Pair<>("notification_central_warning_seen", seen));
        // The body is always {"notification_central_warning_seen":true}. This method cannot clear
        // the flag.
        String body = new JSONObject(parameters).toString();
        http.ApiRequest request = network.HtmlFormatter.buildRequest(url, http.HttpMethod.PUT, body, null, 4);
        Gson gson = new Gson();
        network.ApiCaller.callMapped(request, new WarningSeenMapper(gson), new WarningSeenCallback(callback));
    }

    @Override
    public final void getNextAvailableTimes(Integer deliveryMethodId, Integer neighborhoodId, String marketId,
            ui.AvailableTimesListener listener) {
        // Both ids are nullable and are passed into their query pairs as is.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                        "/markets/", marketId, "/next_available_times"), null, null,
                util.MapUtils.pairsToList(new kotlin.Pair[]{new kotlin.Pair<>("delivery_method_id", deliveryMethodId),
                        new kotlin.Pair<>("neighborhood_id", neighborhoodId)}), 3), new NextAvailableTimesCallback(listener));
    }

    @Override
    public final void getCustomerByPhone(String phone, marketlist.PhoneLookupListener listener) {
        // Looks up a customer by phone number within the configured brand.
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), this.baseUrl, "/customers/by_phone");
        support.AppConfig appConfig = com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig;
        kotlin.Pair[] params = new kotlin.Pair[2];
        params[0] = new kotlin.Pair<>("q", phone);
        // brandId is taken from the same app config as in createCustomer, but is kept as an
        // Integer here.
        Integer brandId = appConfig.brandId;
        params[1] = new kotlin.Pair<>("brand_id", brandId);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null, util.MapUtils.pairsToList(params), 3),
                new CustomerByPhoneCallback(listener));
    }

    @Override
    public final void getFlipbook(int flipbookId, String marketId, flipbook.FlipbookListener listener) {
        StringBuilder builder = new StringBuilder();
        json.JsonBuilder.appendAll(builder, baseUrl, "/markets/", marketId, "/flipbooks/");
        // The flipbook id is appended after the market path pieces, the same way getProductDetails
        // appends the item id.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(builder.append(flipbookId).toString(), null, null,
                null, 7), new FlipbookCallback(listener));
    }

    @Override
    public final void getCustomReviews(String marketId, kotlin.jvm.functions.Function2<? super CustomReview, ? super String, kotlin.Unit> callback) {
        // GET on the market's custom reviews. CustomReviewsCallback delivers one CustomReview or
        // an error string.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(androidx.compose.ui.platform.u0_2.k(marketId, "marketId"), baseUrl,
                        "/markets/", marketId, "/custom_reviews"), null, null, null, 7),
                new CustomReviewsCallback(callback));
    }

    @Override
    public final void launchCallbackTask(int id, ResultCallback callback) {
        app.idling.IdlingCounter.acquire();
        kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallbackTask(this, callback, null));
        // Released as soon as the launch returns, so the counter covers only the scheduling of the
        // task, not its run.
        app.idling.IdlingCounter.release();
    }

    @Override
    public final void cancelOrder(int orderId, int customerId, String cancellationReason,
            cancel.CancelOrderListener listener) {
        // POST on "/orders/", the order id and "/cancel". The body map holds the reason and the
        // numeric customer id.
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/orders/", orderId, "/cancel");
        kotlin.Pair[] params = new kotlin.Pair[2];
        params[0] = new kotlin.Pair<>("cancellation_reason", cancellationReason);
        Integer customer = customerId;
        params[1] = new kotlin.Pair<>("customer_id", customer);
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(params), "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new CancelOrderCallback(listener));
    }

    @Override
    public final void notifyCustomerArrived(int orderId, ui.ArrivalListener listener) {
        // POST with neither a body nor parameters. The order id in the path is the only data sent.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/orders/", orderId,
                        "/notify_that_customer_arrived_at_market"), http.HttpMethod.POST, null, null, 6),
                new ArrivalNoticeCallback(listener));
    }

    @Override
    public final void getBanner(int bannerId, String marketId, ui.BannerListener listener) {
        StringBuilder builder = new StringBuilder();
        json.JsonBuilder.appendAll(builder, baseUrl, "/markets/", marketId, "/banners/");
        // The banner id ends the address, and cpf and customer_id follow as query parameters, as
        // in the item lookups.
        String url = builder.append(bannerId).toString();
        String cpf = app.crm.CrmOffers.source;
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null,
                util.MapUtils.pairsToList(new kotlin.Pair[]{new kotlin.Pair<>("cpf", cpf),
                        new kotlin.Pair<>("customer_id", customerId)}), 3), new BannerCallback(listener));
    }

    @Override
    public final void createChat(int customerId, String name, String playerId, String marketId,
            chat.ChatListener listener) {
        // Creates a chat for a customer in a market; the player id, customer id, name and market
        // id form the POST body.
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/chats");
        kotlin.Pair[] params = new kotlin.Pair[4];
        params[0] = new kotlin.Pair<>("player_id", playerId);
        Integer customer = customerId;
        params[1] = new kotlin.Pair<>("customer_id", customer);
        params[2] = new kotlin.Pair<>("name", name);
        params[3] = new kotlin.Pair<>("market_id", marketId);
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(params), "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new CreateChatCallback(listener));
    }

    @Override
    public final void createOrderChat(int orderId, chat.OrderChatListener listener) {
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/chats/create_order_chat");
        Integer order = orderId;
        // The body map holds only the boxed order id under "order_id". The reply reaches the
        // listener through a callback class named PopupMenuItemListener.
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("order_id", order)),
                "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new PopupMenuItemListener(listener));
    }

    @Override
    public final void updateMarketList(int listId, String phoneNumber, String name, marketlist.UpdateListListener listener) {
        // The list id is concatenated into the path: list 7 gives baseUrl +
        // "/caltanor_market_lists/7". The PATCH body holds phone_number and name.
        String url = baseUrl + "/caltanor_market_lists/" + listId;
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("phone_number", phoneNumber),
                new kotlin.Pair<>("name", name)), "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.PATCH, body, null, 4),
                new UpdateListCallback(listener));
    }

    @Override
    public final void getMarketListReminder(int listId, marketlist.ReminderListener listener) {
        // GET on the list's "/get_reminder" with no parameters. The reminder is written by
        // saveMarketListReminder.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/caltanor_market_lists/", listId,
                        "/get_reminder"), null, null, null, 7), new ReminderCallback(listener));
    }

    @Override
    public final void getCards(int customerId, String marketId,
            kotlin.jvm.functions.Function2<? super List<PagarMeCard>, ? super String, kotlin.Unit> callback) {
        String url = helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/cards");
        kotlin.Pair[] params = new kotlin.Pair[2];
        params[0] = new kotlin.Pair<>("market_id", marketId);
        Integer customer = customerId;
        params[1] = new kotlin.Pair<>("customer_id", customer);
        // market_id and customer_id go into a JSON body here, with no HTTP method argument given.
        // deleteCard sends the same pair as request parameters.
        Map parameters = kotlin.collections.MapsKt.mapOf(params);
        String body = new JSONObject(parameters).toString();
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, body, null, 5), new CardsCallback(callback));
    }

    @Override
    public final void getItemByBarcode(String marketId, String barcode,
            kotlin.jvm.functions.Function2<? super Product, ? super String, kotlin.Unit> callback) {
        // Looks up one product by barcode in a market. The barcode is sent as a query parameter
        // next to cpf and customer_id.
        String url = helpers.ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId,
                "/items/by_barcode");
        String cpf = app.crm.CrmOffers.source;
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null,
                util.MapUtils.pairsToList(new kotlin.Pair[]{new kotlin.Pair<>("barcode", barcode), new kotlin.Pair<>("cpf", cpf),
                        new kotlin.Pair<>("customer_id", customerId)}), 3), new BarcodeCallback(callback));
    }

    @Override
    public final void launchResultTask(int id, String marketId, kotlin.jvm.functions.Function2 callback) {
        // Launches ResultTask, which receives only the callback, on the Default dispatcher. id and
        // marketId are not passed, and IdlingCounter is not touched here.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultTask(callback, null));
    }

    @Override
    public final void getAutomaticCoupons(String marketId, String cpf, Integer customerId,
            kotlin.jvm.functions.Function2<? super List<Coupon>, ? super String, kotlin.Unit> callBack) {
        // Query parameters in order customer_id, cpf, market_id. Here cpf is an argument, not the
        // CrmOffers value that the item lookups read.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrl, "/discount_coupons/automatic"), null,
                null, util.MapUtils.pairsToList(new kotlin.Pair[]{new kotlin.Pair<>("customer_id", customerId),
                        new kotlin.Pair<>("cpf", cpf), new kotlin.Pair<>("market_id", marketId)}), 3),
                new AutomaticCouponsCallback(callBack));
    }

    @Override
    public final void suggestProduct(String marketId, String playerId, String message, ResultCallback callback) {
        // Same endpoint and body shape as sendProductSuggestion, but the player id comes from the
        // caller and the request goes through call.
        String url = helpers.CustomerIdProvider.concat(androidx.compose.ui.platform.u0_2.k(message, "message"), baseUrl,
                "/product_suggestions");
        Map suggestion = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("market_id", marketId), new kotlin.Pair<>("player_id", playerId),
                new kotlin.Pair<>("message", message));
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("product_suggestion", suggestion)),
                "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new SuggestionSentCallback(callback));
    }

    @Override
    public final void createMarketList(String marketId, Integer customerId, String listName, int listIndex,
            List<? extends Map<String, ? extends Object>> filters,
            List<? extends Map<String, ? extends Object>> orderAttributes, boolean enabled,
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        // Only customerId, listName, this client and the callback reach CreateListTask. marketId,
        // listIndex, filters, orderAttributes and enabled are not passed on.
        app.idling.IdlingCounter.acquire();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateListTask(customerId, listName, this, callback, null));
    }

    @Override
    public final void loadMarketList(int listId, String listName, marketlist.ListDetailsListener listener) {
        app.idling.IdlingCounter.acquire();
        // ListDetailsTask receives the client, the list id and the listener. listName is not
        // passed.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ListDetailsTask(this, listId, listener, null));
    }

    @Override
    public final void saveMarketListReminder(int listId, Integer weekday, Integer timeInterval, String sendTime,
            ResultCallback callback) {
        // POST on the list's "/market_list_reminders/save".
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/caltanor_market_lists/", listId,
                "/market_list_reminders/save");
        // weekday and timeInterval are nullable Integers, passed into their pairs as is next to
        // send_time.
        String body = json.JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("weekday", weekday),
                new kotlin.Pair<>("time_interval", timeInterval), new kotlin.Pair<>("send_time", sendTime)),
                "JSONObject(params).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new SaveReminderCallback(callback));
    }

    @Override
    public final void getCurrentCustomer(customer.dialog.CustomerResultHandler handler) {
        // GET on "/customers/me" under baseUrlV3 with no parameters. The reply goes through
        // CurrentCustomerMapper before the handler sees it.
        http.ApiRequest request = network.HtmlFormatter.buildRequest(
                helpers.CustomerIdProvider.concat(new StringBuilder(), baseUrlV3, "/customers/me"), null, null, null, 7);
        Gson gson = new Gson();
        network.ApiCaller.callMapped(request, new CurrentCustomerMapper(gson), new CurrentCustomerCallback(handler));
    }

    @Override
    public final void rateOrder(String marketId, String orderNumber, String review, int deliveryTime,
            int itemsVariety, int itemsQuality, ui.RatingListener listener) {
        String url = helpers.ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId, "/ratings");
        // "review" is paired twice. mapOf keeps the later pair, so the map has five entries and
        // "review" holds the review text, not orderNumber.
        kotlin.Pair[] params = new kotlin.Pair[6];
        params[0] = new kotlin.Pair<>("order_number", orderNumber);
        params[1] = new kotlin.Pair<>("review", orderNumber);
        Integer deliveryRating = deliveryTime;
        params[2] = new kotlin.Pair<>("r_delivery_time", deliveryRating);
        // Quality is placed before variety, the reverse of the parameter order. With time 5,
        // variety 3 and quality 4, the map holds r_delivery_time 5, r_items_quality 4,
        // r_items_variety 3.
        Integer qualityRating = itemsQuality;
        params[3] = new kotlin.Pair<>("r_items_quality", qualityRating);
        Integer varietyRating = itemsVariety;
        params[4] = new kotlin.Pair<>("r_items_variety", varietyRating);
        params[5] = new kotlin.Pair<>("review", review);
        Map rating = kotlin.collections.MapsKt.mapOf(params);
        // The five rating fields are nested under "rating" in the body map.
        String body = json.JsonBuilder.toJsonString(util.MapUtils.toMap(new kotlin.Pair<>("rating", rating)),
                "JSONObject(parameters).toString()");
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, http.HttpMethod.POST, body, null, 4),
                new RatingCallback(listener));
    }

    @Override
    public final void getMissingItemsOptions(String marketId, marketlist.MissingItemsListener listener) {
        // GET on the market's "/missing_items_options" with no parameters.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(
                helpers.ActivityNavigator.joinPath(new StringBuilder(), baseUrl, "/markets/", marketId,
                        "/missing_items_options"), null, null, null, 7), new MissingItemsOptionsCallback(listener));
    }

    @Override
    public final void getTopPurchasedItems(int marketId, common.TopItemsListener listener) {
        // The market id is an int here, unlike most other market endpoints, and only customer_id
        // is sent as a parameter.
        String url = androidx.activity.result.d.i(new StringBuilder(), baseUrl, "/markets/", marketId,
                "/items/top_most_purchased_items");
        Integer customerId = helpers.CustomerIdProvider.getCustomerId(Customer.Companion);
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(url, null, null,
                util.MapUtils.singletonList(new kotlin.Pair<>("customer_id", customerId)), 3), new TopPurchasedCallback(listener));
    }

    /**
     * The market id is ignored: the result always comes from flipbooks.json through loadMock,
     * delivered on a background thread.
     */
    @Override
    public final void getFlipbooks(String marketId, leaflets.FlipbooksListener listener) {
        loadMock("flipbooks.json", new MockFlipbooksCallback(listener));
    }

    @Override
    public final void getMarketsByNeighborhood(Integer neighborhoodId, Integer deliveryMethodId, String marketId,
            kotlin.jvm.functions.Function2 callback) {
        // None of the three arguments is used. The result always comes from
        // by_neighborhood_one_market.json.
        loadMock("by_neighborhood_one_market.json", new MockNeighborhoodMarketCallback(callback));
    }

    @Override
    public final void getOperatingDays(Integer deliveryMethodId, Integer neighborhoodId, Integer customerId,
            String marketId, kotlin.jvm.functions.Function3<? super List<OperatingDay>, ? super String, ? super String, kotlin.Unit> callback) {
        // Every argument is ignored. The callback gets whatever operating_times.json holds,
        // through MockOperatingTimesCallback.
        loadMock("operating_times.json", new MockOperatingTimesCallback(callback));
    }

    @Override
    public final void getSubcategories(int categoryId, String marketId, catalog.SubcategoriesListener listener) {
        // Category and market ids are ignored; the answer always comes from subcategories.json.
        loadMock("subcategories.json", new MockSubcategoriesCallback(listener));
    }

    @Override
    public final void getOrder(Integer orderId, catalog.OrderListener listener) {
        // The order id is concatenated as is, so a null id yields baseUrl + "/orders/null".
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(baseUrl + "/orders/" + orderId, null, null, null, 7),
                new OrderCallback(listener));
    }

    @Override
    public final void getDeliveryTax(String marketId, String zipCode, Integer neighborhoodId, String street,
            String number, int deliveryMethodId,
            kotlin.jvm.functions.Function3<? super Double, ? super Double, ? super String, kotlin.Unit> callback) {
        // Answers synchronously on the caller's thread with 10.0 and 0.0 and no error, whatever
        // the address or delivery method. No request is made.
        callback.invoke(10.0, 0.0, null);
    }

    @Override
    public final void saveBrandNotificationAcceptances(int brandId, int customerId,
            BrandAcceptancesResponse response, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        // The customer id rides in the query string of the path, not in the body.
        String url = baseUrl + "/brands/" + brandId + "/brand_notification_acceptances/save?customer_id=" + customerId;
        // The body is the acceptances response's own JSON, as returned by toJson.
        String body = response.toJson();
        http.ApiRequest request = network.HtmlFormatter.buildRequest(url, http.HttpMethod.PUT, body, null, 4);
        Gson gson = new Gson();
        network.ApiCaller.callMapped(request, new SaveAcceptancesMapper(gson), new SaveAcceptancesCallback(callback));
    }

    @Override
    public final void getBrand(int brandId, kotlin.jvm.functions.Function2<? super Brand, ? super String, kotlin.Unit> callback) {
        // The brand id is ignored; the result always comes from brand_67.json.
        loadMock("brand_67.json", new MockBrandCallback(callback));
    }

    @Override
    public final void getDriveThruMarkets(int brandId,
            kotlin.jvm.functions.Function2<? super List<SimplifiedMarket>, ? super String, kotlin.Unit> callback) {
        // Reads the same asset as loadDriveThruMarkets, but hands it to a callback that delivers
        // SimplifiedMarket lists.
        loadMock("drivethru_markets.json", new MockDriveThruMarketsCallback(callback));
    }

    @Override
    public final void getMarketList(int listId, ListResultListener listener) {
        // The list id is concatenated into the path. MarketListCallback reports to the listener.
        network.ApiCaller.call(network.HtmlFormatter.buildRequest(baseUrl + "/caltanor_market_lists/" + listId, null,
                null, null, 7), new MarketListCallback(listener));
    }

    @Override
    public final void getProducts(String marketId, int[] productIds, int page, ResultCallback callback) {
        // Market, ids and page are ignored; the result always comes from products.json.
        loadMock("products.json", new MockProductsCallback(callback));
    }

    @Override
    public final void getMarket(int marketId, kotlin.jvm.functions.Function2<? super Market, ? super String, kotlin.Unit> callback) {
        // The market id is ignored; the callback always receives the market parsed from
        // market_3.json.
        loadMock("market_3.json", new MockMarketCallback(callback));
    }

    @Override
    public final void loadDriveThruMarkets(int brandId, marketlist.DriveThruListener listener) {
        // Same asset as getDriveThruMarkets, delivered through the listener-based
        // MockDriveThruCallback.
        loadMock("drivethru_markets.json", new MockDriveThruCallback(listener));
    }

    @Override
    public final void getCouponsByCpf(String marketId, String cpf,
            kotlin.jvm.functions.Function2<? super List<Coupon>, ? super String, kotlin.Unit> callback) {
        // Market and cpf are ignored; the coupons always come from discount.json.
        loadMock("discount.json", new MockDiscountCallback(callback));
    }

    @Override
    public final void getBanners(String marketId, catalog.BannersListener listener) {
        // The market id is ignored; the result always comes from banners.json.
        loadMock("banners.json", new MockBannersCallback(listener));
    }

    @Override
    public final void loadNotice(Integer customerId, String marketId, notices.NoticeListener listener) {
        // Calls the listener at once on the caller's thread with two nulls. No request or asset
        // read takes place.
        listener.invoke(null, null);
    }

    @Override
    public final void getCategories(String marketId, CategoriesResultListener listener) {
        // The market id is ignored; the result always comes from categories.json.
        loadMock("categories.json", new MockCategoriesCallback(listener));
    }

    @Override
    public final void getFlags(ResultCallback callback) {
        Boolean disabled = Boolean.FALSE;
        // Synchronous: both flags are false and the third value is null on every call.
        callback.invoke(disabled, disabled, null);
    }

    @Override
    public final void getDeliveryMethods(String marketId, DeliveryType mode, Integer neighborhoodId, String zipCode,
            String city, String state, kotlin.jvm.functions.Function2<? super List<DeliveryMethod>, ? super String, kotlin.Unit> callback) {
        // All six filters are ignored; the callback always gets the list from
        // delivery_methods.json.
        loadMock("delivery_methods.json", new MockDeliveryMethodsCallback(callback));
    }
}
