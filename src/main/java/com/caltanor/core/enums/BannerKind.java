package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * What tapping a banner opens besides its link: a market flipbook by id, or the banner's own
 * pages.
 */
public enum BannerKind {
    @SerializedName("flipbook")
    FLIPBOOK,
    @SerializedName("banner_flipbook")
    BANNER_FLIPBOOK
}
