package com.caltanor.core.products.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A catalog section. Besides the market's own categories there are sections with fixed ids the
 * app handles itself: 0 the offers home, -10 the customer's favourites, -5 the club's exclusive
 * offers (needs the club login), -2 the hot deals and -1 the highlights.
 */
@Keep
public final class Category implements Serializable {
    public static final Companion Companion = new Companion();

    private int id;
    private String name;
    @SerializedName("display_name")
    private String displayName;
    private String color;
    @SerializedName("adult_restricted")
    private Boolean adultRestricted;
    private List<Category> subcategories;
    private List<Mix> mixes;
    @SerializedName("is_bulk")
    private boolean isBulk;

    /**
     * A section built by the app itself; its name is also the name shown.
     */
    public Category(int id, String name) {
        this.id = id;
        this.name = name;
        this.displayName = name;
    }

    /**
     * A new category with the same fields, so changing the copy's subcategories or colour leaves
     * this one as it is.
     */
    public final Category copy() {
        Category copy = new Category(id, name);
        copy.displayName = displayName;
        copy.color = color;
        copy.adultRestricted = adultRestricted;
        copy.subcategories = subcategories;
        copy.mixes = mixes;
        copy.isBulk = isBulk;
        return copy;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final Boolean getAdultRestricted() {
        return adultRestricted;
    }

    public final void setAdultRestricted(Boolean adultRestricted) {
        this.adultRestricted = adultRestricted;
    }

    public final List<Category> getSubcategories() {
        return subcategories;
    }

    public final void setSubcategories(List<Category> subcategories) {
        this.subcategories = subcategories;
    }

    public final List<Mix> getMixes() {
        return mixes;
    }

    public final void setMixes(List<Mix> mixes) {
        this.mixes = mixes;
    }

    /**
     * A category sold in bulk; opening it warns that amounts are approximate (R.string.bulkWarning).
     */
    public final boolean isBulk() {
        return isBulk;
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private static final Category offers = new Category(0, "Ofertas");
        private static final Category favorites = new Category(-10, "Meus favoritos");
        private static final Category exclusiveOffers = new Category(-5, "Ofertas exclusivas");
        private static final Category hotDeals = new Category(-2, "Ofertas quentes");
        private static final Category featured = new Category(-1, "Destaques");

        private Companion() {
        }

        /**
         * The offers home (id 0), shown when no other section is chosen.
         */
        public static Category getDefault() {
            return offers;
        }

        public static Category getFavorites() {
            return favorites;
        }

        public static Category getExclusiveOffers() {
            return exclusiveOffers;
        }

        public static Category getHotDeals() {
            return hotDeals;
        }

        public static Category getFeatured() {
            return featured;
        }
    }
}
