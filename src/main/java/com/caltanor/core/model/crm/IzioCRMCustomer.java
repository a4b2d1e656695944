/*
 * Gson-mapped Izio customer record, exposed read-only through getters and the CrmCustomer
 * interface; the SerializedName keys are the wire names, so changing one changes what is read.
 */
package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A customer of the Izio club, parsed from the "payload" of its answers. The field names are the
 * ones the app also sends to Izio when it saves the profile.
 */
@Keep
public final class IzioCRMCustomer implements app.crmapi.CrmCustomer {
    /**
     * Primitive int, so a missing "cod_pessoa" reads as 0 rather than null.
     */
    @SerializedName("cod_pessoa")
    private int id;
    @SerializedName("cod_cpf")
    private String cpf;
    @SerializedName("des_email")
    private String email;
    /**
     * Kept as the raw string Izio sends; no date parsing happens here.
     */
    @SerializedName("dat_aniversario")
    private String birthDate;
    @SerializedName("des_endereco")
    private String street;
    /**
     * Held as an int: Gson accepts a JSON number or a numeric string here, reads a missing key as
     * 0, and rejects text such as "12A" with a JsonSyntaxException.
     */
    @SerializedName("des_nro_endereco")
    private int streetNumber;
    @SerializedName("des_complemento")
    private String complement;
    @SerializedName("des_bairro")
    private String neighborhood;
    @SerializedName("des_cidade")
    private String city;
    @SerializedName("des_estado")
    private String state;
    @SerializedName("des_cep")
    private String cep;

    public final int getId() {
        return id;
    }

    public final String getCpf() {
        return cpf;
    }

    public final String getEmail() {
        return email;
    }

    public final String getBirthDate() {
        return birthDate;
    }

    public final String getStreet() {
        return street;
    }

    public final int getStreetNumber() {
        return streetNumber;
    }

    public final String getComplement() {
        return complement;
    }

    public final String getNeighborhood() {
        return neighborhood;
    }

    public final String getCity() {
        return city;
    }

    public final String getState() {
        return state;
    }

    public final String getCep() {
        return cep;
    }
}
