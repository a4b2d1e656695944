/*
 * Holds one shared delivery address for the app. It is loaded from preferences on first use and
 * rewritten there as a whole JSON string on every change. Callers reach it through the static
 * getInstance or through Companion.getInstance, and both return the same cached object. The first
 * call reads preferences under the Companion's lock. Client.getAttributes reads its getters to
 * fill the address part of an order, so the last values set here are what an order sends.
 */
package com.caltanor.core.singletons;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Neighborhood;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery address being entered: CEP, the neighbourhoods served for it and the street data.
 * Every setter saves the whole object to preferences under CLIENT_ADDRESS_V20.
 */
@Keep
public final class ClientAddresss {

    /**
     * In this file it is assigned only while null, so every caller shares one set of fields.
     */
    private static ClientAddresss singleton;
    public static final Companion Companion = new Companion();

    private String cep;
    /**
     * setNeighborhoods(null) can leave this null in memory, and getNeighborhoods covers that case.
     */
    private List<Neighborhood> neighborhoods = new ArrayList<>();
    /**
     * A primitive, so it reads 0 until one is set, and that 0 is sent as neighborhood_id.
     */
    private int neighborhoodId;
    private String neighborhood;
    private String street;
    private boolean canEditStreet = true;
    private String number;
    private String complement;
    private String referenceSpot;
    private String city;
    private String state;

    private ClientAddresss() {}

    /**
     * Delegates to Companion.getInstance, so both paths share the same lazy load and the same
     * instance.
     */
    public static final ClientAddresss getInstance() {
        return Companion.getInstance();
    }

    /**
     * True while no street is stored, whatever the other fields hold.
     */
    public final boolean isEmpty() {
        return street == null || street.length() == 0;
    }

    public final String getCep() {
        return cep;
    }

    public final void setCep(String cep) {
        this.cep = cep;
        save();
    }

    public final List<Neighborhood> getNeighborhoods() {
        // A null field gives a new empty list that is not stored, so anything added to it is lost.
        return neighborhoods != null ? neighborhoods : new ArrayList<>();
    }

    public final void setNeighborhoods(List<Neighborhood> neighborhoods) {
        // The list is kept by reference, so later changes the caller makes appear here but reach
        // preferences only on the next save.
        this.neighborhoods = neighborhoods;
        save();
    }

    public final int getNeighborhoodId() {
        return neighborhoodId;
    }

    public final void setNeighborhoodId(int neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
        save();
    }

    public final String getNeighborhood() {
        return neighborhood;
    }

    public final void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
        save();
    }

    public final String getStreet() {
        return street;
    }

    public final void setStreet(String street) {
        this.street = street;
        save();
    }

    public final boolean getCanEditStreet() {
        return canEditStreet;
    }

    public final void setCanEditStreet(boolean canEditStreet) {
        this.canEditStreet = canEditStreet;
        save();
    }

    public final String getNumber() {
        return number;
    }

    public final void setNumber(String number) {
        this.number = number;
        save();
    }

    public final String getComplement() {
        return complement;
    }

    public final void setComplement(String complement) {
        this.complement = complement;
        save();
    }

    public final String getReferenceSpot() {
        return referenceSpot;
    }

    public final void setReferenceSpot(String referenceSpot) {
        this.referenceSpot = referenceSpot;
        save();
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
        save();
    }

    public final String getState() {
        return state;
    }

    public final void setState(String state) {
        this.state = state;
        save();
    }

    /**
     * Serializes every field, so setting three fields in a row writes preferences three times,
     * each time with the full object.
     */
    public final void save() {
        CoreApplication.Companion.getDatabase().putString("CLIENT_ADDRESS_V20", new Gson().toJson(this));
    }

    public static final class Companion {

        /**
         * Loads the saved address on first use. An empty or unreadable value starts an empty one.
         */
        public final synchronized ClientAddresss getInstance() {
            if (singleton == null) {
                try {
                    String json = CoreApplication.Companion.getDatabase().getString("CLIENT_ADDRESS_V20");
                    if (json.length() > 0) {
                        // Gson fills in only the fields present in the JSON. Fields absent from it
                        // keep their initial values; for example, canEditStreet stays true.
                        singleton = new Gson().fromJson(json, ClientAddresss.class);
                    }
                } catch (Exception e) {
                    singleton = null;
                }
                if (singleton == null) {
                    singleton = new ClientAddresss();
                }
            }
            return singleton;
        }
    }
}
