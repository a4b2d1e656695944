/*
 * Holds five strings with getters only and no setters, so values reach the private fields by
 * reflection alone; any of them is null when not filled.
 */
package com.caltanor.core.model;

import androidx.annotation.Keep;

/**
 * Buyer data sent with a PicPay authorisation.
 */
@Keep
public final class PicPayUserInfo {
    private String name;
    private String surname;
    private String cpf;
    private String telephone;
    private String email;

    public final String getName() {
        return name;
    }

    public final String getSurname() {
        return surname;
    }

    public final String getCpf() {
        return cpf;
    }

    public final String getTelephone() {
        return telephone;
    }

    public final String getEmail() {
        return email;
    }
}
