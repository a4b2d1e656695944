package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Customer gender. The short name goes to the club profile ("gender"); the Izio value is the
 * code the Izio club stores (des_sexo); the label is what the profile form's spinner shows.
 */
public enum Gender {
    @SerializedName("unknown")
    UNKNOWN("N", 0, "Não informar"),
    @SerializedName("male")
    MALE("M", 1, "Masculino"),
    @SerializedName("female")
    FEMALE("F", 2, "Feminino"),
    @SerializedName("other")
    OTHER("O", 3, "Outro");

    private final String shortName;
    private final int izioValue;
    private final String label;

    Gender(String shortName, int izioValue, String label) {
        this.shortName = shortName;
        this.izioValue = izioValue;
        this.label = label;
    }

    public final String getShortName() {
        return shortName;
    }

    public final int getIzioValue() {
        return izioValue;
    }

    /** The label, which an ArrayAdapter of genders shows. */
    @Override
    public String toString() {
        return label;
    }
}
