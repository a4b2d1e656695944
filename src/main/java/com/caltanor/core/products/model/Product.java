package com.caltanor.core.products.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.caltanor.core.enums.KindForPromotionCalculation;
import com.caltanor.core.model.ItemPreferenceOptions;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.singletons.Cart;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * An item a market sells. id is the market item id (the cart and order key); productId is the
 * product's id across markets (used by the recommendation service). Items sold by weight have a
 * kilogram price and the portion weight amountInKilo. Two products are equal when their ids are,
 * so a copy sent back by the server matches the one held in the cart and in the mixes.
 */
@Keep
public final class Product implements Serializable {
    public static final Companion Companion = new Companion();

    private int id;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("market_id")
    private String marketId;
    private String description;
    @SerializedName("additional_info")
    private String additionalInfo;
    private String barcode;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("section_id")
    private int sectionId;
    private double price;
    @SerializedName("original_price")
    private double originalPrice;
    @SerializedName("kilogram_price")
    private double kilogramPrice;
    @SerializedName("amount_in_kilo")
    private Double amountInKilo;
    @SerializedName("sold_in_kg")
    private Integer soldInKg;
    private int stock;
    @SerializedName("is_offer")
    private boolean isOffer;
    @SerializedName("is_publicity")
    private boolean isPublicity;
    @SerializedName("is_highlight")
    private boolean isHighlight;
    private List<Offer> offers;
    @SerializedName("has_free_delivery")
    private boolean hasFreeDelivery;
    @SerializedName("offer_crm")
    private OfferCRM offerCRM;
    @SerializedName("promotion_id")
    private Integer promotionId;
    @SerializedName("promotion_kind")
    private String promotionKind;
    @SerializedName("promotion_labels")
    private List<String> promotionLabels;
    @SerializedName("promotion_full_description")
    private String promotionFullDescription;
    @SerializedName("promotion_table")
    private List<PromotionTableRow> promotionTable;
    @SerializedName("kind_for_promotion_calculation")
    private KindForPromotionCalculation kindForPromotionCalculation;
    @SerializedName("wholesale_pack_amount")
    private Integer wholesalePackAmount;
    @SerializedName("wholesale_pack_price")
    private Double wholesalePackPrice;
    @SerializedName("preferences_options")
    private ItemPreferenceOptions preferencesOptions;

    public final int getId() {
        return id;
    }

    public final int getProductId() {
        return productId;
    }

    /** The market that sells this item, as the items endpoints answer it. */
    public final String getMarketId() {
        return marketId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getAdditionalInfo() {
        return additionalInfo;
    }

    public final String getBarcode() {
        return barcode;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final int getSectionId() {
        return sectionId;
    }

    public final double getPrice() {
        return price;
    }

    public final double getOriginalPrice() {
        return originalPrice;
    }

    public final double getKilogramPrice() {
        return kilogramPrice;
    }

    public final Double getAmountInKilo() {
        return amountInKilo;
    }

    /**
     * The portion weight: below one kilo in grams ("500g"), otherwise in kilos ("1,5kg").
     */
    public final String getAmountInKiloString() {
        double kilos = amountInKilo != null ? amountInKilo : 0.0;
        if (kilos < 1.0) {
            return Math.round(kilos * 1000) + "g";
        }
        return new DecimalFormat("0.###", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(kilos) + "kg";
    }

    public final Integer getSoldInKg() {
        return soldInKg;
    }

    public final int getStock() {
        return stock;
    }

    public final boolean isOffer() {
        return isOffer;
    }

    /**
     * A sponsored product, labelled as such when the brand has the ads module.
     */
    public final boolean isPublicity() {
        return isPublicity;
    }

    /**
     * A product the market features in the highlights section of the home.
     */
    public final boolean isHighlight() {
        return isHighlight;
    }

    /**
     * The offer with the highest priority, or null when the product is in no offer.
     */
    public final Offer getHighestPriorityOffer() {
        Offer highest = null;
        if (offers != null) {
            for (Offer offer : offers) {
                if (highest == null || offer.getPriority() > highest.getPriority()) {
                    highest = offer;
                }
            }
        }
        return highest;
    }

    public final boolean getHasFreeDelivery() {
        return hasFreeDelivery;
    }

    public final OfferCRM getOfferCRM() {
        return offerCRM;
    }

    public final Integer getPromotionId() {
        return promotionId;
    }

    public final String getPromotionKind() {
        return promotionKind;
    }

    public final List<String> getPromotionLabels() {
        return promotionLabels;
    }

    public final String getPromotionFullDescription() {
        return promotionFullDescription;
    }

    public final List<PromotionTableRow> getPromotionTable() {
        return promotionTable;
    }

    public final KindForPromotionCalculation getKindForPromotionCalculation() {
        return kindForPromotionCalculation;
    }

    public final Integer getWholesalePackAmount() {
        return wholesalePackAmount;
    }

    public final Double getWholesalePackPrice() {
        return wholesalePackPrice;
    }

    public final ItemPreferenceOptions getPreferencesOptions() {
        return preferencesOptions;
    }

    /**
     * Units of this product in the current cart, 0 when it is not there.
     */
    public final int getAmountInCart() {
        return Cart.Companion.getInstance().getAmountInCart(this);
    }

    public final String getAmountInCartText() {
        return String.valueOf(getAmountInCart());
    }

    /**
     * What the units in the cart cost: the amount times the unit (or portion) price.
     */
    public final double getTotalInCart() {
        return getAmountInCart() * price;
    }

    public final String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Product && ((Product) other).id == id);
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private Companion() {
        }

        public static Product fromJson(String json) {
            return new Gson().fromJson(json, Product.class);
        }
    }
}
