package com.caltanor.core.orders.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.caltanor.core.enums.BannerKind;

/**
 * A banner of the catalog home. Tapping it opens its link when it has one, and by kind a market
 * flipbook (flipbookId) or the banner's own pages. Banners are shown in position order;
 * publicity banners carry the sponsored label.
 */
@Keep
public final class Banner {
    private int id;
    private int position;
    private String image;
    private String link;
    private BannerKind kind;
    @SerializedName("flipbook_id")
    private int flipbookId;
    @SerializedName("is_publicity")
    private boolean isPublicity;

    public final int getId() {
        return id;
    }

    public final int getPosition() {
        return position;
    }

    public final String getImage() {
        return image;
    }

    /**
     * Never null: a banner without a link gives "".
     */
    public final String getLink() {
        return link != null ? link : "";
    }

    public final BannerKind getKind() {
        return kind;
    }

    public final int getFlipbookId() {
        return flipbookId;
    }

    public final boolean isPublicity() {
        return isPublicity;
    }
}
