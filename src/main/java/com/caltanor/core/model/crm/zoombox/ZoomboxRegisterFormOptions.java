/*
 * Gson-mapped options for building the Zoombox sign-up form: the field settings plus the choice
 * list for each select field, all exposed through read-only getters.
 */
package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * What the Zoombox sign-up form asks for, as Zoombox sends it.
 */
@Keep
public final class ZoomboxRegisterFormOptions {
    @SerializedName("register_client_field")
    private RegisterClientField registerClientField;

    /**
     * Each list is null, not empty, when its key is missing from the JSON, so callers should check
     * it before iterating.
     */
    private java.util.List<BasicItem> genders;
    @SerializedName("marital_statuses")
    private java.util.List<BasicItem> maritalStatuses;
    @SerializedName("family_groups")
    private java.util.List<BasicItem> familyGroups;
    /**
     * Classifications use their own item type, though it has the same id and description shape as
     * BasicItem.
     */
    @SerializedName("classification_clients")
    private java.util.List<BasicItemClassificationClient> classificationClients;
    @SerializedName("type_stores")
    private java.util.List<TypeStore> typeStores;

    public final RegisterClientField getRegisterClientField() {
        return registerClientField;
    }

    public final java.util.List<BasicItem> getGenders() {
        return genders;
    }

    public final java.util.List<BasicItem> getMaritalStatuses() {
        return maritalStatuses;
    }

    public final java.util.List<BasicItem> getFamilyGroups() {
        return familyGroups;
    }

    public final java.util.List<BasicItemClassificationClient> getClassificationClients() {
        return classificationClients;
    }

    public final java.util.List<TypeStore> getTypeStores() {
        return typeStores;
    }
}
