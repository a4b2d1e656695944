/*
 * Holds a postal address as eight nullable fields that are set through the constructor and read
 * through getters. It also builds a one-line summary that leaves out the missing parts.
 */
package com.caltanor.core.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A postal address: the customer's address and a market's drive-thru address.
 */
@Keep
public final class Address implements Serializable {
    /**
     * The id has no getter here; it is kept and serialized along with the other fields.
     */
    private Integer id;
    private String street;
    private String state;
    private String city;
    private String neighborhood;
    private String zip;
    private String number;
    private String complement;

    public Address(Integer id, String street, String state, String city, String neighborhood, String zip, String number, String complement) {
        this.id = id;
        this.street = street;
        this.state = state;
        this.city = city;
        this.neighborhood = neighborhood;
        this.zip = zip;
        this.number = number;
        this.complement = complement;
    }

    public final String getStreet() {
        return street;
    }

    public final String getState() {
        return state;
    }

    public final String getCity() {
        return city;
    }

    public final String getNeighborhood() {
        return neighborhood;
    }

    public final String getZip() {
        return zip;
    }

    public final String getNumber() {
        return number;
    }

    public final String getComplement() {
        return complement;
    }

    /**
     * One line for pickers and schedules, leaving out the parts that are missing:
     * "Rua A, 10 - Centro, Vitória - ES".
     */
    public final String scheduleFormattedAddress() {
        StringBuilder builder = new StringBuilder();
        // A part counts only when it is non-null and non-empty, and the number is written only
        // after a street, so a number without a street is dropped.
        if (street != null && street.length() > 0) {
            builder.append(street);
            if (number != null && number.length() > 0) {
                builder.append(", ").append(number);
            }
        }
        if (neighborhood != null && neighborhood.length() > 0) {
            // A separator is added only when something comes before it, so the line never starts
            // with one; a neighborhood "Centro" alone gives "Centro".
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            builder.append(neighborhood);
        }
        // With street "Rua A", no number, city "Vitória" and state "ES", the result is "Rua A,
        // Vitória - ES".
        if (city != null && city.length() > 0) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(city);
            // The state appears only together with a city, and zip and complement are never part
            // of the line.
            if (state != null && state.length() > 0) {
                builder.append(" - ").append(state);
            }
        }
        return builder.toString();
    }
}
