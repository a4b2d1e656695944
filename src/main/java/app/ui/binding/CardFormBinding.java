/*
 * Holds fourteen card and billing text fields given by the caller and stores them in public final
 * fields. There is no root view, inflation or lookup here.
 */
package app.ui.binding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the typed card form: the card's number, security code, holder name and expiry,
 * the holder's e-mail, phone and document, and the billing address.
 */
public final class CardFormBinding {
    /**
     * The card data fields come first: number, security code, holder name and expiry.
     */
    public final TextInputEditText cardNumberInput;
    public final TextInputEditText securityCodeInput;
    public final TextInputEditText holderNameInput;
    public final TextInputEditText expirationInput;
    /**
     * Holder contact fields: e-mail, phone and document.
     */
    public final TextInputEditText holderEmailInput;
    public final TextInputEditText holderPhoneInput;
    public final TextInputEditText holderDocumentInput;
    /**
     * From here on come the billing address fields, from zip code down to state.
     */
    public final TextInputEditText zipCodeInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText houseNumberInput;
    public final TextInputEditText complementInput;
    public final TextInputEditText neighborhoodInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText stateInput;

    /**
     * All fourteen parameters share one type, so only their order ties each field to its view.
     * Swapping, say, cityInput and stateInput compiles and quietly sends each value to the other
     * field.
     */
    public CardFormBinding(TextInputEditText cardNumberInput, TextInputEditText securityCodeInput, TextInputEditText holderNameInput, TextInputEditText expirationInput, TextInputEditText holderEmailInput, TextInputEditText holderPhoneInput, TextInputEditText holderDocumentInput, TextInputEditText zipCodeInput, TextInputEditText streetInput, TextInputEditText houseNumberInput, TextInputEditText complementInput, TextInputEditText neighborhoodInput, TextInputEditText cityInput, TextInputEditText stateInput) {
        this.cardNumberInput = cardNumberInput;
        this.securityCodeInput = securityCodeInput;
        this.holderNameInput = holderNameInput;
        this.expirationInput = expirationInput;
        this.holderEmailInput = holderEmailInput;
        this.holderPhoneInput = holderPhoneInput;
        this.holderDocumentInput = holderDocumentInput;
        this.zipCodeInput = zipCodeInput;
        this.streetInput = streetInput;
        this.houseNumberInput = houseNumberInput;
        this.complementInput = complementInput;
        this.neighborhoodInput = neighborhoodInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
    }
}
