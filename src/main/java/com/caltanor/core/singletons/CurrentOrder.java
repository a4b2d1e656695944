/*
 * Holds the order being built at checkout as one process-wide instance. Companion.getInstance
 * loads it lazily from the JSON stored under CURRENT_ORDER_JSON_V20, and save() writes it back
 * after most setters, so the draft survives restarts. The fee and tax getters combine the chosen
 * delivery method, the payment type and the current market, which comes from BrandMarketCache or
 * else from the market JSON in preferences. toJson builds the order request body from this draft
 * plus the cart's formatted items, the client's attributes and a device identifier. clear() starts
 * a new draft but keeps the delivery method.
 */
package com.caltanor.core.singletons;

import androidx.annotation.Keep;

import util.MapUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.CardInfo;
import com.caltanor.core.model.CustomBag;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.model.PicPayUserInfo;
import com.caltanor.core.model.PixInfo;

import app.crm.BrandMarketCache;
import app.crm.CrmOffers;
import app.crm.PreferencesStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import caltanor.fgl.com.maerainha.R;

import org.json.JSONObject;

@Keep
public final class CurrentOrder {

    /**
     * The one shared instance, null until the first getInstance call; clear() replaces it
     * outright, so references taken before a clear keep pointing at the old order.
     */
    private static CurrentOrder singleton;
    public static final Companion Companion = new Companion();

    private String antifraudSessionId;
    private int id;
    private String orderNumber;
    private double totalPrice;
    private double cash;
    private double totalDiscounts;
    private String clientId;
    private CustomBag customBag;

    private Double serviceTax;
    private DeliveryMethod deliveryMethod;
    private String startDTime;
    private String endDTime;
    private PaymentType paymentType;
    private String couponCode;
    private String friendCode;
    private Integer friendCampaignId;
    private double friendCampaignDiscount;
    private Integer missingItemsOptionId;
    /**
     * Defaults to 0, so toJson sends a preference even when none was chosen.
     */
    private Integer missingItemsPreference = 0;
    private String missingItemsOption;
    private String appGeneratedToken;
    /**
     * Defaults to a single parcel and is sent as installment_number_of_parcels.
     */
    private int numberOfParcels = 1;
    private PaymentTypeGroup paymentTypeGroup;
    private PagarMeCard pagarMeCard;
    private PixInfo pixInfo;
    private PicPayUserInfo picPayUserInfo;
    private boolean acceptsHigherValueCapturing;
    private double higherValueLimit;
    // Typed card data stays in memory only and is left out of the saved JSON.
    private transient CardInfo cardInfo;
    private transient String pagarMeCardCvv;

    private CurrentOrder() {}

    public static void getMissingItemsPreference$annotations() {

    }

    public final void clear() {
        // Read before the singleton is replaced, because the delivery method is the only value
        // carried into the new order.
        DeliveryMethod deliveryMethod = getDeliveryMethod();

        CoreApplication.Companion.getDatabase().putString("CURRENT_ORDER_JSON_V20", "");

        singleton = new CurrentOrder();
        // setDeliveryMethod saves, so the stored JSON is rewritten at once to the new order
        // holding just this method, with its times cleared.
        singleton.setDeliveryMethod(deliveryMethod);
    }

    /*------------------------------------------------ Methods -----------------------------------------------*/

    public final void updateAppGeneratedToken() {
        // A fresh random UUID on every call; toJson sends the current value as
        // app_generated_token, but nothing is persisted until some later setter calls save().
        appGeneratedToken = UUID.randomUUID().toString();
    }


    /**
     * Picks the label for the fee row. When the market sums service and delivery fees, there is no
     * positive delivery tax and there is a positive service tax, the row is the service fee;
     * otherwise drive-thru methods get the drive-thru label and everything else, including the
     * case with no market, gets the delivery label. Example: delivery tax 0 and service tax 2.5
     * give a sum of 2.5, so the service fee label is returned.
     */
    public final String getDeliveryTaxLabel() {
        // Uses the cached market, falling back to the one persisted in preferences
        Market market;
        if (BrandMarketCache.market == null) {
            try {
                PreferencesStore database = CoreApplication.Companion.getDatabase();
                // An empty stored value means no market was saved, so the result is null and the
                // cache is left untouched.
                if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                    market = null;
                } else {
                    market = (Market) new GsonBuilder().create().fromJson(database.getString("CURRENT_MARKET_V20"), Market.class);
                    // Caching the parsed market lets later calls skip the JSON parse.
                    BrandMarketCache.market = market;
                }
            } catch (Exception e) {
                // A malformed stored market counts as no market instead of making the label lookup
                // fail.
                BrandMarketCache.market = null;
                market = BrandMarketCache.market;
            }
        } else {
            market = BrandMarketCache.market;
        }

        if (market != null && market.getShouldSumServiceWithDeliveryTax()) {
            if (getDeliveryTax() <= 0.0) {
                Double serviceTax = getServiceTax();
                if ((serviceTax != null ? serviceTax : 0.0) > 0.0 && getServicePlusDeliveryTaxes() > 0.0) {
                    return CoreApplication.Companion.getContext().getString(R.string.service_fee);
                }
            }
            if (getDeliveryMethod() != null && getDeliveryMethod().isDrivethru()) {
                return CoreApplication.Companion.getContext().getString(R.string.drivethru_fee);
            } else {
                return CoreApplication.Companion.getContext().getString(R.string.delivery_fee);
            }
        } else if (getDeliveryMethod() != null && getDeliveryMethod().isDrivethru()) {
            return CoreApplication.Companion.getContext().getString(R.string.drivethru_fee);
        } else {
            return CoreApplication.Companion.getContext().getString(R.string.delivery_fee);
        }
    }

    /**
     * Sets both ends of the window and persists once, whereas setStartDTime and setEndDTime change
     * memory only.
     */
    public final void setDeliveryTimes(String startDTime, String endDTime) {
        this.startDTime = startDTime;
        this.endDTime = endDTime;
        save();
    }

    /**
     * A null service tax counts as 0. For example, a delivery tax of 5.0 and a service tax of 1.5
     * give 6.5, and the service tax may be the market's fallback value.
     */
    public final double getServicePlusDeliveryTaxes() {
        Double serviceTax = getServiceTax();
        double serviceTaxValue = serviceTax != null ? serviceTax : 0.0;
        return getDeliveryTax() + serviceTaxValue;
    }

    /*----------------------------------------- Getters and Setters -----------------------------------------*/

    public final String getAntifraudSessionId() {
        return antifraudSessionId;
    }

    public final void setAntifraudSessionId(String antifraudSessionId) {
        this.antifraudSessionId = antifraudSessionId;
        save();
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
        save();
    }

    public final String getOrderNumber() {
        return orderNumber;
    }

    public final void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        save();
    }

    public final double getTotalPrice() {
        return totalPrice;
    }

    public final void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        save();
    }

    public final double getCash() {
        return cash;
    }

    public final void setCash(double cash) {
        this.cash = cash;
        save();
    }

    public final double getTotalDiscounts() {
        return totalDiscounts;
    }

    public final void setTotalDiscounts(double totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
        save();
    }

    /**
     * Returns the value set on this order when there is one, otherwise the current market's
     * service tax, and null only when no market can be loaded. The fallback is worked out on each
     * call, so a market change alters the result for orders that never set their own value.
     */
    public final Double getServiceTax() {
        if (this.serviceTax != null) {
            return this.serviceTax;
        }
        // Without an explicit value, the market's service tax applies
        Market market;
        // Same cache-then-preferences market lookup as in getDeliveryTaxLabel, with an unreadable
        // stored market treated as none.
        if (BrandMarketCache.market == null) {
            try {
                PreferencesStore database = CoreApplication.Companion.getDatabase();
                if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                    market = null;
                } else {
                    market = (Market) new GsonBuilder().create().fromJson(database.getString("CURRENT_MARKET_V20"), Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
                market = BrandMarketCache.market;
            }
        } else {
            market = BrandMarketCache.market;
        }
        return market != null ? Double.valueOf(market.getServiceTax()) : null;
    }

    public final void setServiceTax(Double serviceTax) {
        this.serviceTax = serviceTax;
        save();
    }

    public final DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * Changing the method drops any chosen window, so setDeliveryTimes must be called again
     * afterwards; clear() relies on this to start the new order without times.
     */
    public final void setDeliveryMethod(DeliveryMethod deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
        this.startDTime = null;
        this.endDTime = null;
        save();
    }

    /**
     * Online payments use the method's tax. Other payments prefer the round-trip value and fall
     * back to the tax. For example, with tax 5 and round trip 8 an online payment gives 5 and any
     * other gives 8; with no method the result is 0.
     */
    public final double getDeliveryTax() {
        double tax = 0.0;

        if (paymentType != null && paymentType.isOnlinePayment()) {
            if (deliveryMethod != null && deliveryMethod.getTax() != null) {
                tax = deliveryMethod.getTax();
            }
        } else {
            if (deliveryMethod != null && deliveryMethod.getRoundTrip() != null) {
                tax = deliveryMethod.getRoundTrip();
            } else {
                if (deliveryMethod != null && deliveryMethod.getTax() != null) {
                    tax = deliveryMethod.getTax();
                }
            }
        }

        return tax;
    }

    public final PaymentType getPaymentType() {
        return paymentType;
    }

    public final void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
        save();
    }

    public final String getCouponCode() {
        return couponCode;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        save();
    }

    public final String getFriendCode() {
        return friendCode;
    }

    public final void setFriendCode(String friendCode) {
        this.friendCode = friendCode;
        save();
    }

    public final Integer getFriendCampaignId() {
        return friendCampaignId;
    }

    public final void setFriendCampaignId(Integer friendCampaignId) {
        this.friendCampaignId = friendCampaignId;
        save();
    }

    public final double getFriendCampaignDiscount() {
        return friendCampaignDiscount;
    }

    public final void setFriendCampaignDiscount(double friendCampaignDiscount) {
        this.friendCampaignDiscount = friendCampaignDiscount;
        save();
    }

    public final Integer getMissingItemsOptionId() {
        return missingItemsOptionId;
    }

    public final void setMissingItemsOptionId(Integer missingItemsOptionId) {
        this.missingItemsOptionId = missingItemsOptionId;
        save();
    }

    public final Integer getMissingItemsPreference() {
        return missingItemsPreference;
    }

    public final void setMissingItemsPreference(Integer missingItemsPreference) {
        this.missingItemsPreference = missingItemsPreference;
        save();
    }

    public final String getMissingItemsOption() {
        return missingItemsOption;
    }

    public final void setMissingItemsOption(String missingItemsOption) {
        this.missingItemsOption = missingItemsOption;
        save();
    }

    public final CustomBag getCustomBag() {
        return customBag;
    }

    public final void setCustomBag(CustomBag customBag) {
        this.customBag = customBag;
        save();
    }

    public final String getClientId() {
        return clientId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
        save();
    }

    public final int getNumberOfParcels() {
        return numberOfParcels;
    }

    public final void setNumberOfParcels(int numberOfParcels) {
        this.numberOfParcels = numberOfParcels;
        save();
    }

    public final String getStartDTime() {
        return startDTime;
    }

    /**
     * Memory only; the value reaches storage with the next save() from another setter.
     */
    public final void setStartDTime(String startDTime) {
        this.startDTime = startDTime;
    }

    public final String getEndDTime() {
        return endDTime;
    }

    /**
     * Memory only, like setStartDTime.
     */
    public final void setEndDTime(String endDTime) {
        this.endDTime = endDTime;
    }

    public final String getAppGeneratedToken() {
        return appGeneratedToken;
    }

    /**
     * Memory only; it is not saved here.
     */
    public final void setAppGeneratedToken(String appGeneratedToken) {
        this.appGeneratedToken = appGeneratedToken;
    }


    public final PaymentTypeGroup getPaymentTypeGroup() {
        return paymentTypeGroup;
    }

    public final void setPaymentTypeGroup(PaymentTypeGroup paymentTypeGroup) {
        this.paymentTypeGroup = paymentTypeGroup;
        save();
    }

    public final PagarMeCard getPagarMeCard() {
        return pagarMeCard;
    }

    public final void setPagarMeCard(PagarMeCard pagarMeCard) {
        this.pagarMeCard = pagarMeCard;
        save();
    }

    public final String getPagarMeCardCvv() {
        return pagarMeCardCvv;
    }

    public final void setPagarMeCardCvv(String pagarMeCardCvv) {
        this.pagarMeCardCvv = pagarMeCardCvv;
    }

    public final CardInfo getCardInfo() {
        return cardInfo;
    }

    public final void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public final PixInfo getPixInfo() {
        return pixInfo;
    }

    public final void setPixInfo(PixInfo pixInfo) {
        this.pixInfo = pixInfo;
        save();
    }

    public final PicPayUserInfo getPicPayUserInfo() {
        return picPayUserInfo;
    }

    public final void setPicPayUserInfo(PicPayUserInfo picPayUserInfo) {
        this.picPayUserInfo = picPayUserInfo;
        save();
    }

    public final boolean getAcceptsHigherValueCapturing() {
        return acceptsHigherValueCapturing;
    }

    public final void setAcceptsHigherValueCapturing(boolean acceptsHigherValueCapturing) {
        this.acceptsHigherValueCapturing = acceptsHigherValueCapturing;
        save();
    }

    public final double getHigherValueLimit() {
        return higherValueLimit;
    }

    public final void setHigherValueLimit(double higherValueLimit) {
        this.higherValueLimit = higherValueLimit;
        save();
    }

    /*----------------------------------------- Persistence -----------------------------------------*/

    public final void save() {
        // Gson's default settings skip static and transient fields and leave out null values, so
        // the stored JSON holds only the order data that is set.
        String orderJson = new GsonBuilder().create().toJson(this);
        CoreApplication.Companion.getDatabase().putString("CURRENT_ORDER_JSON_V20", orderJson);
    }

    public final JSONObject toJson() {
        // The cart and client singletons are read at call time, so the body reflects their current
        // state rather than anything stored in this order.
        ArrayList<?> formattedItems = Cart.Companion.getInstance().getFormattedItems();
        Map<?, ?> attributes = Client.Companion.getInstance().getAttributes();

        boolean express = false;

        // A preparation time marks the order as express, and its window then comes from the
        // method's next available time instead of any slot stored on the order.
        if (deliveryMethod != null && deliveryMethod.getPreparationTime() != null) {
            express = true;
            Date nextStartTime = deliveryMethod.getNextTime();
            // Overwrites the order's time fields in memory without saving; a null next time
            // becomes an empty string.
            startDTime = nextStartTime != null ? MapUtils.formatDate(nextStartTime) : "";
            Date nextEndTime = deliveryMethod.getNextTime();
            endDTime = nextEndTime != null ? MapUtils.formatDate(nextEndTime) : "";
        }

        // Sent at the top level beside the order object, not inside it.
        String cpf = CrmOffers.source;

        Map<String, Object> orderMap = new LinkedHashMap<>();
        orderMap.put("antifraud_session_id", antifraudSessionId);
        orderMap.put("client_attributes", attributes);
        orderMap.put("deliver_start_time", startDTime);
        orderMap.put("deliver_end_time", endDTime);
        orderMap.put("missing_items_option", missingItemsOption);
        orderMap.put("missing_items_preference", missingItemsPreference);
        orderMap.put("installment_number_of_parcels", numberOfParcels);
        orderMap.put("originator", 1);
        String calculationMethod = deliveryMethod != null ? deliveryMethod.getCalculationMethod() : null;
        // Sends an empty string rather than null when there is no method or the method has no
        // calculation method.
        orderMap.put("delivery_tax_calculation_method", calculationMethod != null ? calculationMethod : "");
        orderMap.put("app_generated_token", appGeneratedToken);
        orderMap.put("express", express);
        orderMap.put("friend_campaign_id", friendCampaignId);
        // Computed through getDeliveryTax, so it depends on the payment type as well as the
        // method.
        orderMap.put("delivery_tax", getDeliveryTax());
        orderMap.put("friend_campaign_discount", friendCampaignDiscount);
        orderMap.put("friend_code", friendCode);
        orderMap.put("delivery_method_id", deliveryMethod != null ? Integer.valueOf(deliveryMethod.getId()) : null);
        orderMap.put("delivery_type", deliveryMethod != null && deliveryMethod.getType() != null ? deliveryMethod.getType().getCodename() : null);
        orderMap.put("payment_type_id", paymentType != null ? Integer.valueOf(paymentType.getId()) : null);
        orderMap.put("cash", cash);
        // May be the market's fallback value when the order never set its own.
        orderMap.put("service_tax", getServiceTax());
        orderMap.put("order_items_attributes", formattedItems);
        orderMap.put("coupon_code", couponCode);
        orderMap.put("custom_bag_id", customBag != null ? Integer.valueOf(customBag.getId()) : null);
        orderMap.put("custom_bag_value", customBag != null ? Double.valueOf(customBag.getCustomBagsValue()) : null);
        orderMap.put("custom_bag_amount", customBag != null ? Double.valueOf(customBag.getBagsQuantity()) : null);

        // Loads the stored device id, generating and persisting a new one when none exists
        if (CoreApplication.uniqueDeviceId == null) {
            CoreApplication.uniqueDeviceId = CoreApplication.Companion.getDatabase().getString("UNIQUE_DEVICE_ID");
            if (CoreApplication.uniqueDeviceId.length() == 0) {
                CoreApplication.uniqueDeviceId = UUID.randomUUID().toString();
                CoreApplication.Companion.getDatabase().putString("UNIQUE_DEVICE_ID", CoreApplication.uniqueDeviceId);
            }
        }
        String deviceId = CoreApplication.uniqueDeviceId != null ? CoreApplication.uniqueDeviceId : "";
        orderMap.put("visitor_identifier", deviceId);


        // The resulting body has the shape {"cpf": ..., "order": {...}}.
        Map<String, Object> mapToSerialize = new LinkedHashMap<>();
        mapToSerialize.put("cpf", cpf);
        mapToSerialize.put("order", orderMap);

        return new JSONObject(mapToSerialize);
    }

    /*------------------------------------------------- Companion Object -----------------------------------------------*/

    public static final CurrentOrder getInstance() {
        // Static shortcut to Companion.getInstance, so callers need not go through the Companion
        // field.
        return Companion.getInstance();
    }

    public static final class Companion {

        /**
         * Loads the order saved under CURRENT_ORDER_JSON_V20 on first use. An empty or unreadable
         * value starts a fresh order.
         */
        public final synchronized CurrentOrder getInstance() {
            if (singleton == null) {
                try {
                    String orderJson = CoreApplication.Companion.getDatabase().getString("CURRENT_ORDER_JSON_V20");
                    if (orderJson.length() > 0) {
                        // Gson builds the object through the private no-arg constructor, so keys
                        // missing from the stored JSON keep their field defaults, such as one
                        // parcel and preference 0.
                        singleton = new Gson().fromJson(orderJson, CurrentOrder.class);
                    }
                } catch (Exception e) {
                    singleton = null;
                }
                if (singleton == null) {
                    singleton = new CurrentOrder();
                }
            }
            return singleton;
        }
    }
}
