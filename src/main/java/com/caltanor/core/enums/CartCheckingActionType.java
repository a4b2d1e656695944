package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * What the cart check asks the app to do with an item: drop it, or swap it for the fixed item
 * the server sends.
 */
public enum CartCheckingActionType {
    @SerializedName("remove")
    REMOVE,
    @SerializedName("replace")
    REPLACE
}
