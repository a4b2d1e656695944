package com.caltanor.core.singletons;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.caltanor.core.CoreApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The person the current order is made for: contact data copied from the customer on the checkout
 * screen, the order comment and the push user id. Kept in preferences as JSON, so it survives a
 * restart; setters keep the value in memory until save() is called.
 */
@Keep
public final class Client {

    private static Client singleton;
    public static final Companion Companion = new Companion();

    private long id;
    private String name;
    private String email;
    private String phone;
    private String secondaryPhone;
    private String document;
    private String comment;
    private String pushUserId;

    private Client() {}

    /**
     * Sets the document and saves right away, so the next order and screen read the new value.
     */
    public final void updateDocument(String document) {
        this.document = document;
        save();
    }

    /**
     * The client data sent with an order under "client_attributes", with the delivery address of
     * ClientAddresss.
     */
    public final Map<String, Object> getAttributes() {
        ClientAddresss address = ClientAddresss.Companion.getInstance();
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("name", name);
        attributes.put("email", email);
        attributes.put("phone_number", phone);
        attributes.put("secondary_phone", secondaryPhone);
        attributes.put("cpf", document);
        attributes.put("comment", comment);
        attributes.put("push_user_id", pushUserId);
        attributes.put("cep", address.getCep());
        attributes.put("street", address.getStreet());
        attributes.put("number", address.getNumber());
        attributes.put("complement", address.getComplement());
        attributes.put("reference_spot", address.getReferenceSpot());
        attributes.put("neighborhood", address.getNeighborhood());
        attributes.put("neighborhood_id", address.getNeighborhoodId());
        attributes.put("city", address.getCity());
        attributes.put("state", address.getState());
        return attributes;
    }

    public final long getId() {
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

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getSecondaryPhone() {
        return secondaryPhone;
    }

    public final String getDocument() {
        return document;
    }

    public final void setDocument(String document) {
        this.document = document;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    /**
     * Writes the client to preferences under CURRENT_CLIENT_V20.
     */
    public static final void save() {
        CoreApplication.Companion.getDatabase().putString("CURRENT_CLIENT_V20", new Gson().toJson(Companion.getInstance()));
    }

    public static final class Companion {

        /**
         * Loads the saved client on first use. An empty or unreadable value starts an empty one.
         */
        public final synchronized Client getInstance() {
            if (singleton == null) {
                try {
                    String json = CoreApplication.Companion.getDatabase().getString("CURRENT_CLIENT_V20");
                    if (json.length() > 0) {
                        singleton = new Gson().fromJson(json, Client.class);
                    }
                } catch (Exception e) {
                    singleton = null;
                }
                if (singleton == null) {
                    singleton = new Client();
                }
            }
            return singleton;
        }
    }
}
