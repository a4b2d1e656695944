package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.Gender;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's customer. The current one is kept as Gson JSON under the CURRENT_CUSTOMER
 * preference; a customer without an id has not been saved on the server yet. The birth date is
 * held as typed, dd/MM/yyyy, and the phone number as its digits with the area code.
 */
@Keep
public final class Customer {
    public static final Companion Companion = new Companion();

    private Integer id;
    private String name;
    private String email;
    @SerializedName("phone_number")
    private String phoneNumber;
    private String document = "";
    @SerializedName("birth_date")
    private String birthDate;
    private Gender gender;
    private Address address;
    @SerializedName("terms_of_use_version")
    private String termsOfUseVersion;
    private Boolean verified;
    @SerializedName("brand_customer")
    private BrandCustomer brandCustomer;

    public Customer() {
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Stores the number's digits with its area code, as the phone fields show it; a leading
     * country code 55 (more than 11 digits) is dropped.
     */
    public final void updatePhoneNumber(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        this.phoneNumber = digits.length() > 11 && digits.startsWith("55") ? digits.substring(2) : digits;
    }

    public final String getDocument() {
        return document != null ? document : "";
    }

    public final void setDocument(String document) {
        this.document = document;
    }

    public final String getBirthDate() {
        return birthDate;
    }

    /** An empty birth date leaves it absent. */
    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate == null || birthDate.isEmpty() ? null : birthDate;
    }

    /**
     * The birth date as the servers take it, yyyy-MM-dd, or null when it is missing or not a
     * dd/MM/yyyy date.
     */
    public final String parseBirthDate() {
        Date date = birthDateAsDate();
        return date != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) : null;
    }

    /**
     * Whole years since the birth date; 0 when there is no valid birth date.
     */
    public final int getAge() {
        Date date = birthDateAsDate();
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    private Date birthDateAsDate() {
        if (birthDate == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
        format.setLenient(false);
        try {
            return format.parse(birthDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public final Gender getGender() {
        return gender;
    }

    public final void setGender(Gender gender) {
        this.gender = gender;
    }

    public final Address getAddress() {
        return address;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final String getTermsOfUseVersion() {
        return termsOfUseVersion;
    }

    public final void setTermsOfUseVersion(String termsOfUseVersion) {
        this.termsOfUseVersion = termsOfUseVersion;
    }

    public final Boolean getVerified() {
        return verified;
    }

    public final BrandCustomer getBrandCustomer() {
        return brandCustomer;
    }

    /**
     * A customer the server does not know yet (no id).
     */
    public final boolean isEmpty() {
        return id == null;
    }

    /**
     * The fields sent to the customers endpoints, under the same names the server returns.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("email", email);
        map.put("phone_number", phoneNumber);
        map.put("document", getDocument());
        map.put("birth_date", birthDate);
        map.put("terms_of_use_version", termsOfUseVersion);
        // Gender and address as Gson writes them ("female"; street, number, complement,
        // neighborhood, zip, city, state); left out when not set, so the server keeps its own.
        if (gender != null) {
            map.put("gender", new Gson().toJsonTree(gender).getAsString());
        }
        if (address != null) {
            map.put("address", new Gson().fromJson(new Gson().toJson(address), Map.class));
        }
        return map;
    }

    /**
     * Writes this customer as the current one.
     */
    public final void createOrUpdateStorage() {
        CoreApplication.Companion.getDatabase().putString("CURRENT_CUSTOMER", new Gson().toJson(this));
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The stored current customer, or a new empty one when none is stored or it can't be
         * read.
         */
        public static Customer getCurrent() {
            String json = CoreApplication.Companion.getDatabase().getString("CURRENT_CUSTOMER");
            if (json.length() == 0) {
                return new Customer();
            }
            try {
                Customer customer = new Gson().fromJson(json, Customer.class);
                return customer != null ? customer : new Customer();
            } catch (RuntimeException e) {
                return new Customer();
            }
        }

        /** getCurrent under the other names its callers use. */
        public static Customer getCustomer() {
            return getCurrent();
        }

        public static Customer getCurrentCustomer() {
            return getCurrent();
        }
    }
}
