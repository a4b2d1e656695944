package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Antifraud analysis state of a card order, as answered by the order status endpoint. The display
 * name goes to the purchase analytics events.
 */
public enum AntifraudStatus {
    @SerializedName("created")
    CREATED("Criado"),
    @SerializedName("in_analysis")
    IN_ANALYSIS("Em análise"),
    @SerializedName("approved")
    APPROVED("Aprovado"),
    @SerializedName("reproved")
    REPROVED("Reprovado");

    private final String displayName;

    AntifraudStatus(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
