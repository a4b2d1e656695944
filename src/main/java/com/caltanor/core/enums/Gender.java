package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Customer gender. The short name goes to the club profile ("gender"); the Izio value is the
 * code the Izio club stores (des_sexo).
 */
public enum Gender {
    @SerializedName("unknown")
    UNKNOWN("N", 0),
    @SerializedName("male")
    MALE("M", 1),
    @SerializedName("female")
    FEMALE("F", 2),
    @SerializedName("other")
    OTHER("O", 3);

    private final String shortName;
    private final int izioValue;

    Gender(String shortName, int izioValue) {
        this.shortName = shortName;
        this.izioValue = izioValue;
    }

    public final String getShortName() {
        return shortName;
    }

    public final int getIzioValue() {
        return izioValue;
    }
}
