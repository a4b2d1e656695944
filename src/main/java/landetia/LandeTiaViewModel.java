/*
 * Backs the checkout payment step with lazily created LiveData and two server round trips. On
 * first read, several Lazy fields resolve the current market (from BrandMarketCache, or else by
 * parsing and caching JSON stored in the preferences). They then send a request whose callback
 * holds this view model and return a new, empty MutableLiveData. applyDiscounts sends couponCode
 * for an estimate, and DeliveryEstimateCallback writes the resulting discounts to the discount
 * LiveData and the CurrentOrder singleton. createOrder sends the order request.
 * OrderCreatedCallback then clears the submitting flag, records the order's id and number, and
 * launches CreateOrderContinuation on the main dispatcher.
 */
package landetia;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.model.CartCheckingProblem;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Discount;
import com.caltanor.core.model.DiscountManager;
import com.caltanor.core.model.FriendCampaignInfo;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import helpers.CustomerIdProvider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.ServiceLocator;

public final class LandeTiaViewModel extends ViewModel {

    /**
     * Every Lazy field holds a MutableLiveData built by its constructor initializer on the first
     * getValue(). Lazy runs that initializer once, so any request it sends goes out once per view
     * model.
     */
    public final Lazy customerAddressLiveData;
    /**
     * Read by applyDiscounts when it sends the request. DeliveryEstimateCallback keeps the value
     * it had then, so the order stores the code that was estimated, even if this changes later.
     */
    public String couponCode;
    /**
     * Its first read also calls applyDiscounts, so merely reading getDiscountManager starts one
     * discount estimate.
     */
    public final Lazy discountManagerLiveData;
    /**
     * First read requests the friend campaign credit for the market, the customer id (0 when
     * unknown) and the cart total at that moment.
     */
    public final Lazy friendCampaignLiveData;
    public final Lazy orderStatusLiveData;
    public final Lazy marketAppInfoLiveData;
    public final Lazy couponsLiveData;
    /**
     * First read sends loadDeliveryAddress with the order's delivery method and the market id.
     */
    public final Lazy paymentTypeGroupsLiveData;
    public final Lazy marketInfoLiveData;
    /**
     * Decides which selection getSelectedPaymentType and getSelectedPaymentTypeGroup read: TRUE
     * means the group LiveData, FALSE the type LiveData, and anything else none.
     */
    public final Lazy paymentPreferenceLiveData;
    public final Lazy selectedPaymentTypeLiveData;
    public final Lazy selectedPaymentTypeGroupLiveData;
    /*
     * The same LiveData under the names the payment screen uses: the number of parcels, the
     * submitting flag, the antifraud session id and the market's app texts.
     */
    public final Lazy numberOfParcels;
    public final Lazy submitting;
    public final Lazy antifraudSessionId;
    public final Lazy marketAppInfos;
    /** The server's message when a coupon or friend code is refused. */
    public final MutableLiveData<String> discountError = new MutableLiveData<>();

    /**
     * Fields are assigned in order, so the Lazy objects exist before the alias fields at the end
     * copy them.
     */
    public LandeTiaViewModel() {
        final class PaymentTypeGroupsLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MutableLiveData liveData = new MutableLiveData<>();
                LandeTiaViewModel viewModel = LandeTiaViewModel.this;
                DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
                // 0 stands for no delivery method chosen yet.
                int deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
                // Cached market, falling back to the one stored in the preferences
                Market market = BrandMarketCache.market;
                if (market == null) {
                    try {
                        String identifier = CoreApplication.currentTag;
                        PreferencesStore helper = CoreApplication.Companion.getPreferences();
                        // An empty stored value means no market was saved, and the market stays
                        // null. A non-empty value is parsed with Gson and written back to
                        // BrandMarketCache, so later reads skip the preferences.
                        if (helper.getString("CURRENT_MARKET_V20").length() != 0) {
                            String objectStore = helper.getString("CURRENT_MARKET_V20");
                            market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(objectStore, Market.class);
                        }
                    } catch (Exception e) {
                        // Any failure while reading or parsing clears the cache and carries on
                        // with no market instead of failing the lazy initializer.
                        BrandMarketCache.market = null;
                        market = null;
                    }
                }
                Object id;
                // id is an Object so the fallback can be the Integer 0, whose toString sends "0".
                // Example: with no cached or stored market, the call is
                // loadDeliveryAddress(deliveryMethodId, "0", callback).
                if (market == null || (id = market.getId()) == null) {
                    id = 0;
                }
                // The LiveData is returned empty right away; DeliveryAddressCallback is given the
                // view model, not this LiveData.
                ServiceLocator.api.getService().loadDeliveryAddress(deliveryMethodId, id.toString(), new DeliveryAddressCallback(viewModel));
                return liveData;
            }

            PaymentTypeGroupsLoader() {
                super(0);
            }
        }
        this.paymentTypeGroupsLiveData = LazyKt.lazy(new PaymentTypeGroupsLoader());
        this.customerAddressLiveData = LazyKt.lazy(CustomerAddressInitializer.INSTANCE);
        this.marketInfoLiveData = LazyKt.lazy(MarketInfoInitializer.INSTANCE);
        final class CouponsLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MutableLiveData liveData = new MutableLiveData<>();
                LandeTiaViewModel viewModel = LandeTiaViewModel.this;
                Market market = BrandMarketCache.market;
                if (market == null) {
                    try {
                        String identifier = CoreApplication.currentTag;
                        PreferencesStore helper = CoreApplication.Companion.getPreferences();
                        if (helper.getString("CURRENT_MARKET_V20").length() != 0) {
                            String objectStore = helper.getString("CURRENT_MARKET_V20");
                            market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(objectStore, Market.class);
                        }
                    } catch (Exception e) {
                        BrandMarketCache.market = null;
                        market = null;
                    }
                }
                String id;
                // Unlike the payment type loader, the fallback here is an empty string, not "0".
                if (market == null || (id = market.getId()) == null) {
                    id = "";
                }
                String document = Customer.Companion.getCurrent().getDocument();
                ServiceLocator.api.getService().loadCoupons(id, document, new CouponsCallback(viewModel));
                return liveData;
            }

            CouponsLoader() {
                super(0);
            }
        }
        this.couponsLiveData = LazyKt.lazy(new CouponsLoader());
        this.paymentPreferenceLiveData = LazyKt.lazy(PaymentPreferenceInitializer.INSTANCE);
        this.selectedPaymentTypeLiveData = LazyKt.lazy(SelectedPaymentTypeInitializer.INSTANCE);
        this.selectedPaymentTypeGroupLiveData = LazyKt.lazy(SelectedPaymentTypeGroupInitializer.INSTANCE);
        final class FriendCampaignInfoLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MutableLiveData liveData = new MutableLiveData<>();
                LandeTiaViewModel viewModel = LandeTiaViewModel.this;
                Market market = BrandMarketCache.market;
                if (market == null) {
                    try {
                        String identifier = CoreApplication.currentTag;
                        PreferencesStore helper = CoreApplication.Companion.getPreferences();
                        if (helper.getString("CURRENT_MARKET_V20").length() != 0) {
                            String objectStore = helper.getString("CURRENT_MARKET_V20");
                            market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(objectStore, Market.class);
                        }
                    } catch (Exception e) {
                        BrandMarketCache.market = null;
                        market = null;
                    }
                }
                String id;
                if (market == null || (id = market.getId()) == null) {
                    id = "";
                }
                Integer storedCustomerId = CustomerIdProvider.getCustomerId(Customer.Companion);
                // 0 when no customer id is stored.
                int customerId = storedCustomerId != null ? storedCustomerId.intValue() : 0;
                // Read once, when the LiveData is first requested; later cart changes do not
                // resend this request.
                double cartTotal = Cart.Companion.getInstance().getTotalPrice();
                ServiceLocator.api.getService().loadFriendCampaignCredit(id, customerId, cartTotal, new AddCartItemCallback(viewModel));
                return liveData;
            }

            FriendCampaignInfoLoader() {
                super(0);
            }
        }
        this.friendCampaignLiveData = LazyKt.lazy(new FriendCampaignInfoLoader());
        final class DiscountsApplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MutableLiveData liveData = new MutableLiveData<>();
                // The estimate is sent before the empty LiveData is returned; its result reaches
                // getDiscountManager through DeliveryEstimateCallback.
                LandeTiaViewModel.this.applyDiscounts();
                return liveData;
            }

            DiscountsApplier() {
                super(0);
            }
        }
        this.discountManagerLiveData = LazyKt.lazy(new DiscountsApplier());
        final class MarketAppInfoLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MutableLiveData liveData = new MutableLiveData<>();
                LandeTiaViewModel viewModel = LandeTiaViewModel.this;
                Market market = BrandMarketCache.market;
                if (market == null) {
                    try {
                        String identifier = CoreApplication.currentTag;
                        PreferencesStore helper = CoreApplication.Companion.getPreferences();
                        if (helper.getString("CURRENT_MARKET_V20").length() != 0) {
                            String objectStore = helper.getString("CURRENT_MARKET_V20");
                            market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(objectStore, Market.class);
                        }
                    } catch (Exception e) {
                        BrandMarketCache.market = null;
                        market = null;
                    }
                }
                String id;
                if (market == null || (id = market.getId()) == null) {
                    id = "";
                }
                ServiceLocator.api.getService().loadMarketAppInfo(id, new MarketAppInfoCallback(viewModel));
                return liveData;
            }

            MarketAppInfoLoader() {
                super(0);
            }
        }
        this.marketAppInfoLiveData = LazyKt.lazy(new MarketAppInfoLoader());
        this.orderStatusLiveData = LazyKt.lazy(OrderStatusInitializer.INSTANCE);
        // These four copy Lazy references, so each alias and its original share one LiveData. They
        // must follow the assignments above, or they would copy null.
        this.numberOfParcels = this.customerAddressLiveData;
        this.submitting = this.marketInfoLiveData;
        this.antifraudSessionId = this.orderStatusLiveData;
        this.marketAppInfos = this.marketAppInfoLiveData;
    }

    /**
     * Resolves the market like the loaders do, but sends nothing when no market is found.
     * Otherwise it sends one estimateDelivery request for the current couponCode with a fresh
     * DeliveryEstimateCallback.
     */
    public final void applyDiscounts() {
        Market markets = BrandMarketCache.market;
        if (markets == null) {
            try {
                String identifier = CoreApplication.currentTag;
                PreferencesStore helper = CoreApplication.Companion.getPreferences();
                // An empty stored value means no market, and then no request is sent.
                boolean isEmptyOrder = helper.getString("CURRENT_MARKET_V20").length() == 0;
                if (isEmptyOrder) {
                    markets = null;
                } else {
                    String objectStore = helper.getString("CURRENT_MARKET_V20");
                    Market parsed = (Market) new com.google.gson.GsonBuilder().create().fromJson(objectStore, Market.class);
                    BrandMarketCache.market = parsed;
                    markets = parsed;
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
                markets = null;
            }
        }
        if (markets != null) {
            String storedId = markets.getId();
            // A market without an id is sent as "0".
            String marketId = storedId == null ? "0" : storedId;
            CurrentOrder.Companion companion = CurrentOrder.Companion;
            DeliveryMethod method = companion.getInstance().getDeliveryMethod();
            // null when the order has no delivery method yet.
            Integer deliveryMethodId = method == null ? null : Integer.valueOf(method.getId());
            double deliveryTax;
            // The market's flag picks the tax to send: when it is set, CurrentOrder's service plus
            // delivery taxes; otherwise the delivery tax alone.
            if (markets.getShouldSumServiceWithDeliveryTax()) {
                deliveryTax = companion.getInstance().getServicePlusDeliveryTaxes();
            } else {
                deliveryTax = companion.getInstance().getDeliveryTax();
            }
            int neighborhoodId = ClientAddresss.Companion.getInstance().getNeighborhoodId();
            // The new DeliveryEstimateCallback reads couponCode in its field initializer, here,
            // before the request is sent.
            ServiceLocator.api.getService().estimateDelivery(marketId, couponCode, neighborhoodId, Cart.Companion.getInstance().getTotalPrice(), deliveryTax, deliveryMethodId, new DeliveryEstimateCallback());
        }
    }

    // Receives the discounts for the entered code and stores them on the current order.
    public final class DeliveryEstimateCallback extends Lambda implements Function2 {
        private final String requestedCode = couponCode;

        @Override
        public final Object invoke(Object first, Object second) {
            DiscountManager discountManager = (DiscountManager) first;
            String error = (String) second;
            // The Dialog in b.a_4 is dismissed if it is showing, before the outcome is checked, so
            // it closes on success and failure alike.
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            boolean isFriendDiscount = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                Dialog dialog = com.google.gson.internal.b.a_4;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // Success needs both a null error and a non-null DiscountManager; any other pair is
            // handled as a failure.
            if (error == null && discountManager != null) {
                getDiscountManager().setValue(discountManager);
                List<Discount> discounts = discountManager.getDiscounts();
                if (discounts != null) {
                    // Whether the code counts as a friend code depends only on the discount firstOrNull
                    // picks from the list. A null list or a null pick means it is treated as a
                    // regular coupon.
                    Discount discount = kotlin.collections.CollectionsKt.firstOrNull(discounts);
                    if (discount != null && discount.isFriendDiscount()) {
                        isFriendDiscount = true;
                    }
                }
                double totalDiscounts = 0.0;
                if (isFriendDiscount) {
                    CurrentOrder.Companion companion = CurrentOrder.Companion;
                    companion.getInstance().setFriendCode(requestedCode);
                    CurrentOrder order = companion.getInstance();
                    // Reading getFriendCampaign here creates that LiveData and starts its request
                    // if nothing has read it before. A LiveData just created holds no value, so
                    // the campaign id is then stored as null.
                    FriendCampaignInfo info = getFriendCampaign().getValue();
                    order.setFriendCampaignId(info != null ? Integer.valueOf(info.getId()) : null);
                    CurrentOrder campaignOrder = companion.getInstance();
                    DiscountManager current = getDiscountManager().getValue();
                    Double total;
                    double friendDiscount;
                    // The friend discount is the manager's total, or 0.0 when that total is null.
                    // Example: a total of 12.5 stores 12.5 as both the friend campaign discount
                    // and the total discounts.
                    if (current != null && (total = current.getTotal()) != null) {
                        friendDiscount = total;
                    } else {
                        friendDiscount = 0.0;
                    }
                    campaignOrder.setFriendCampaignDiscount(friendDiscount);
                } else {
                    // A result that is not a friend discount stores the captured code as the
                    // coupon code and leaves the friend code unchanged.
                    CurrentOrder.Companion.getInstance().setCouponCode(requestedCode);
                }
                CurrentOrder currentOrder = CurrentOrder.Companion.getInstance();
                DiscountManager current = getDiscountManager().getValue();
                if (current != null) {
                    Double total = current.getTotal();
                    if (total != null) {
                        totalDiscounts = total;
                    }
                }
                // Set on both success branches, and 0.0 when the manager has no total.
                currentOrder.setTotalDiscounts(totalDiscounts);
            } else {
                // On failure the stored DiscountManager is cleared. With a null error and a null
                // manager nothing is reported, since discountError only receives a non-null
                // message.
                getDiscountManager().setValue(null);
                if (error != null) {
                    discountError.setValue(error);
                }
            }
            return Unit.INSTANCE;
        }

        DeliveryEstimateCallback() {
            super(2);
        }
    }

    /**
     * Sends the code and message through the service's sendOrderLog; logPaymentError passes the
     * order id as the code.
     */
    public static void showErrorMessage(int code, String message) {
        ServiceLocator.api.getService().sendOrderLog(code, message);
    }

    /**
     * Each getter below calls getValue() on its Lazy, so the first call builds the LiveData and,
     * for the loader-backed ones, sends their request.
     */
    public final MutableLiveData<List<Coupon>> getCoupons() {
        return (MutableLiveData) this.couponsLiveData.getValue();
    }

    public final MutableLiveData<DiscountManager> getDiscountManager() {
        return (MutableLiveData) this.discountManagerLiveData.getValue();
    }

    public final MutableLiveData<FriendCampaignInfo> getFriendCampaign() {
        return (MutableLiveData) this.friendCampaignLiveData.getValue();
    }

    public final MutableLiveData<Pair<List<PaymentTypeGroup>, List<PaymentTypeGroup>>> getPaymentTypeGroups() {
        return (MutableLiveData) this.paymentTypeGroupsLiveData.getValue();
    }

    public final MutableLiveData<Pair<PaymentType, PaymentTypeGroup>> getPaymentTypeLiveData() {
        return (MutableLiveData) this.selectedPaymentTypeLiveData.getValue();
    }

    public final MutableLiveData<Pair<PaymentType, PaymentTypeGroup>> getPaymentTypeGroupLiveData() {
        return (MutableLiveData) this.selectedPaymentTypeGroupLiveData.getValue();
    }

    /**
     * A preference of TRUE reads the group selection LiveData and FALSE reads the type selection
     * LiveData; null, or no value yet, returns null. Example: FALSE with the type LiveData holding
     * the pair (t, g) returns t.
     */
    public final PaymentType getSelectedPaymentType() {
        Boolean preference = getPaymentPreference().getValue();
        Pair<PaymentType, PaymentTypeGroup> selection;
        if (Intrinsics.areEqual(preference, Boolean.TRUE)) {
            selection = getPaymentTypeGroupLiveData().getValue();
        } else if (Intrinsics.areEqual(preference, Boolean.FALSE)) {
            selection = getPaymentTypeLiveData().getValue();
        } else {
            return null;
        }
        return selection != null ? selection.getFirst() : null;
    }

    /**
     * Makes the same choice as getSelectedPaymentType but returns the pair's second element, the
     * PaymentTypeGroup.
     */
    public final PaymentTypeGroup getSelectedPaymentTypeGroup() {
        Boolean preference = getPaymentPreference().getValue();
        Pair<PaymentType, PaymentTypeGroup> selection;
        if (Intrinsics.areEqual(preference, Boolean.TRUE)) {
            selection = getPaymentTypeGroupLiveData().getValue();
        } else if (Intrinsics.areEqual(preference, Boolean.FALSE)) {
            selection = getPaymentTypeLiveData().getValue();
        } else {
            return null;
        }
        return selection != null ? selection.getSecond() : null;
    }

    public final MutableLiveData<Boolean> getPaymentPreference() {
        return (MutableLiveData) this.paymentPreferenceLiveData.getValue();
    }
    /**
     * Creates the order (POST v3 /markets/{m}/orders/create with CurrentOrder.toJson()). The
     * created order's id and number go to CurrentOrder; the outcome then reaches callback as
     * (accepted, picpay, pix, card, status code, cart problems, error message) through
     * CreateOrderContinuation, on the main thread.
     */
    public final void createOrder(PaymentType paymentType, Function7 callback) {
        // Resolves the market as the loaders do; when none is found, or it has no id, the request
        // goes out with an empty market id.
        Market market = BrandMarketCache.market;
        if (market == null) {
            try {
                PreferencesStore helper = CoreApplication.Companion.getPreferences();
                if (helper.getString("CURRENT_MARKET_V20").length() != 0) {
                    market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(helper.getString("CURRENT_MARKET_V20"), Market.class);
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
                market = null;
            }
        }
        String marketId = market == null || market.getId() == null ? "" : market.getId();
        // OrderCreatedCallback keeps paymentType and callback for when the answer arrives.
        ServiceLocator.api.getService().loadCustomerProfile(marketId, new OrderCreatedCallback(paymentType, callback));
    }

    /** Receives the order create answer: (status code, order, cart problems, message). */
    public final class OrderCreatedCallback extends Lambda<Unit> implements Function4<Integer, Order, List<CartCheckingProblem>, String, Unit> {
        /**
         * Kept until the answer arrives, then handed to CreateOrderContinuation.
         */
        public final PaymentType paymentType;
        public final Function7 callback;

        OrderCreatedCallback(PaymentType paymentType, Function7 callback) {
            super(4);
            this.paymentType = paymentType;
            this.callback = callback;
        }

        /**
         * Sets the submitting LiveData to FALSE with setValue, so the service must call this on
         * the main thread. This happens before the order is examined.
         */
        @Override
        public final Unit invoke(Integer statusCode, Order order, List<CartCheckingProblem> problems, String message) {
            ((MutableLiveData) submitting.getValue()).setValue(Boolean.FALSE);
            // Without an order, CurrentOrder keeps any id and number it already had.
            if (order != null) {
                CurrentOrder.Companion.getInstance().setId(order.getId());
                CurrentOrder.Companion.getInstance().setOrderNumber(order.getNumber());
            }
            // Launched in GlobalScope, so the coroutine is not cancelled when this view model is
            // cleared, and it runs the callback on the main dispatcher.
            BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                    new CreateOrderContinuation(this.callback, this.paymentType, statusCode, problems, message, null));
            return Unit.INSTANCE;
        }
    }

    /** Requests a new discount estimate for couponCode (applyDiscounts). */
    public final void refreshDiscounts() {
        applyDiscounts();
    }

    /** Logs a payment error against the order (POST v2 /order_logs). */
    public static void logPaymentError(int orderId, String message) {
        // The order id is sent as the log's code.
        showErrorMessage(orderId, message);
    }

    public final MutableLiveData<FriendCampaignInfo> getFriendCampaignInfo() {
        return getFriendCampaign();
    }

    /** TRUE while the online payment is the chosen one, FALSE for the on-delivery payment. */
    public final MutableLiveData<Boolean> getCaptureEnabled() {
        return getPaymentPreference();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return getPaymentPreference();
    }

    /** The online payment chosen: (type, group). */
    public final MutableLiveData<Pair<PaymentType, PaymentTypeGroup>> getSelectedOnlinePayment() {
        return getPaymentTypeGroupLiveData();
    }

    /**
     * Same LiveData as getSelectedOnlinePayment.
     */
    public final MutableLiveData<Pair<PaymentType, PaymentTypeGroup>> getSelection() {
        return getSelectedOnlinePayment();
    }

    /** The on-delivery payment chosen: (type, group). */
    public final MutableLiveData<Pair<PaymentType, PaymentTypeGroup>> getSelectedOnDeliveryPayment() {
        return getPaymentTypeLiveData();
    }

    /**
     * Same LiveData as getSelectedOnDeliveryPayment.
     */
    public final MutableLiveData<Pair<PaymentType, PaymentTypeGroup>> getSelectedPayment() {
        return getSelectedOnDeliveryPayment();
    }

    /** The payment groups: (paid on delivery, paid online). */
    public final MutableLiveData<Pair<List<PaymentTypeGroup>, List<PaymentTypeGroup>>> getPaymentTypes() {
        return getPaymentTypeGroups();
    }

    /**
     * This and the next three accessors return the current selection through
     * getSelectedPaymentType or getSelectedPaymentTypeGroup, so they follow getPaymentPreference.
     */
    public final PaymentType getPaymentType() {
        return getSelectedPaymentType();
    }

    public final PaymentTypeGroup getPaymentTypeGroup() {
        return getSelectedPaymentTypeGroup();
    }

    public final PaymentType paymentType() {
        return getSelectedPaymentType();
    }

    public final PaymentTypeGroup paymentTypeGroup() {
        return getSelectedPaymentTypeGroup();
    }
}
