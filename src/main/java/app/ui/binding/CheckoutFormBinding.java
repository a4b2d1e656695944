/*
 * Holds the card form's views. The constructor stores thirty-two given views, then fills
 * thirty-six more fields with references to those same views. Many names can therefore reach one
 * widget, and a change made through any of them shows on every other name for that view. No field
 * is looked up or inflated here, and nothing is checked for null.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of online_payment_form_bottomsheet, the new card form: card number, holder name,
 * expiry and CVV, the holder's CPF and birth date, the billing address, the address switch and
 * the compose submit area. The text fields are also reachable as ...Input, the names the form's
 * submit and checks use.
 */
public final class CheckoutFormBinding {
    public final ConstraintLayout root;
    public final LinearLayout addressInfoLayout;
    public final TextInputEditText birthDateEditText;
    public final TextInputLayout birthDateText;
    public final ScrollView cardInfoScrollView;
    public final TextInputEditText cardNumberEditText;
    public final TextInputLayout cardNumberText;
    public final TextInputEditText cepEditText;
    public final TextInputLayout cepText;
    public final TextInputEditText cityEditText;
    public final TextInputLayout cityText;
    public final TextInputEditText complementEditText;
    public final ComposeView composeView;
    public final TextInputEditText cpfEditText;
    public final TextInputLayout cpfText;
    public final TextInputEditText cvvEditText;
    public final TextInputLayout cvvText;
    public final LinearLayout expirationDateCvvContainer;
    public final TextInputEditText expirationDateEditText;
    public final TextInputLayout expirationDateText;
    public final TextInputEditText nameEditText;
    public final TextInputLayout nameText;
    public final TextInputEditText neighborhoodEditText;
    public final TextInputLayout neighborhoodText;
    public final TextInputEditText numberEditText;
    public final TextInputEditText referenceEditText;
    public final Button refuseButton;
    public final TextInputEditText stateEditText;
    public final TextInputLayout stateText;
    public final TextInputEditText streetEditText;
    public final TextInputLayout streetText;
    public final Switch switchButton;

    /**
     * Most names in this group point at the edit text of the same meaning. Two map by meaning
     * rather than name: documentInput is the CPF field and cardHolderNameInput is the name field.
     */
    public final TextInputEditText cvvInput;
    public final TextInputEditText cepInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText numberInput;
    public final TextInputEditText complementInput;
    public final TextInputEditText referenceInput;
    public final TextInputEditText neighborhoodInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText cardNumberInput;
    public final TextInputEditText expirationDateInput;
    public final TextInputEditText cardHolderNameInput;
    public final TextInputEditText documentInput;
    public final TextInputEditText birthDateInput;
    /**
     * Holds the card info ScrollView, not the form's root.
     */
    public final ScrollView scrollView;
    /**
     * zipCodeEditText, zipField and zipInput all hold the CEP edit text, and zipContainer holds
     * its layout.
     */
    public final TextInputEditText zipCodeEditText;
    /**
     * expiryInput and expiryLayout are the expiry date edit text and its layout.
     */
    public final TextInputEditText expiryInput;
    public final TextInputLayout expiryLayout;
    /**
     * expiryContainer and cvvContainer are both the single expirationDateCvvContainer. Hiding the
     * row through one name hides both the expiry and the CVV fields.
     */
    public final LinearLayout expiryContainer;
    public final LinearLayout cvvContainer;
    /**
     * cardInput and cardContainer are the card number edit text and its layout.
     */
    public final TextInputEditText cardInput;
    public final TextInputLayout cardContainer;
    public final TextInputEditText zipField;
    public final TextInputEditText zipInput;
    public final TextInputLayout zipContainer;
    public final TextInputEditText numberField;
    /**
     * Despite its name, this is the house number edit text, the same view as numberField and
     * numberInput, not a layout.
     */
    public final TextInputEditText numberLayout;
    /**
     * paymentInputLayout and paymentContainer both hold the holder name layout, nameText.
     */
    public final TextInputLayout paymentInputLayout;
    public final TextInputLayout paymentContainer;
    /**
     * These three names all hold the one switchButton, so checking any of them reads or sets the
     * same state.
     */
    public final Switch driveThruCheckBox;
    public final Switch deliveryAddressCheckBox;
    public final Switch optionCheckBox;
    /**
     * documentContainer is the CPF layout; streetLayout and addressInputLayout are both the street
     * layout; addressContainer is the address info layout.
     */
    public final TextInputLayout documentContainer;
    public final TextInputLayout streetLayout;
    public final TextInputLayout addressInputLayout;
    public final LinearLayout addressContainer;

    /**
     * The thirty-two parameters are positional, and most are TextInputEditText or TextInputLayout.
     * A swapped pair compiles, and through the second names set below it also shifts every field
     * that shares that view.
     */
    public CheckoutFormBinding(ConstraintLayout root, LinearLayout addressInfoLayout, TextInputEditText birthDateEditText, TextInputLayout birthDateText, ScrollView cardInfoScrollView, TextInputEditText cardNumberEditText, TextInputLayout cardNumberText, TextInputEditText cepEditText, TextInputLayout cepText, TextInputEditText cityEditText, TextInputLayout cityText, TextInputEditText complementEditText, ComposeView composeView, TextInputEditText cpfEditText, TextInputLayout cpfText, TextInputEditText cvvEditText, TextInputLayout cvvText, LinearLayout expirationDateCvvContainer, TextInputEditText expirationDateEditText, TextInputLayout expirationDateText, TextInputEditText nameEditText, TextInputLayout nameText, TextInputEditText neighborhoodEditText, TextInputLayout neighborhoodText, TextInputEditText numberEditText, TextInputEditText referenceEditText, Button refuseButton, TextInputEditText stateEditText, TextInputLayout stateText, TextInputEditText streetEditText, TextInputLayout streetText, Switch switchButton) {
        this.root = root;
        this.addressInfoLayout = addressInfoLayout;
        this.birthDateEditText = birthDateEditText;
        this.birthDateText = birthDateText;
        this.cardInfoScrollView = cardInfoScrollView;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberText = cardNumberText;
        this.cepEditText = cepEditText;
        this.cepText = cepText;
        this.cityEditText = cityEditText;
        this.cityText = cityText;
        this.complementEditText = complementEditText;
        this.composeView = composeView;
        this.cpfEditText = cpfEditText;
        this.cpfText = cpfText;
        this.cvvEditText = cvvEditText;
        this.cvvText = cvvText;
        this.expirationDateCvvContainer = expirationDateCvvContainer;
        this.expirationDateEditText = expirationDateEditText;
        this.expirationDateText = expirationDateText;
        this.nameEditText = nameEditText;
        this.nameText = nameText;
        this.neighborhoodEditText = neighborhoodEditText;
        this.neighborhoodText = neighborhoodText;
        this.numberEditText = numberEditText;
        this.referenceEditText = referenceEditText;
        this.refuseButton = refuseButton;
        this.stateEditText = stateEditText;
        this.stateText = stateText;
        this.streetEditText = streetEditText;
        this.streetText = streetText;
        this.switchButton = switchButton;
        // The second names are taken from the parameters, not from the fields above, so these
        // assignments could come in any order. Being final, each keeps the view it got here.
        this.cvvInput = cvvEditText;
        this.cepInput = cepEditText;
        this.streetInput = streetEditText;
        this.numberInput = numberEditText;
        this.complementInput = complementEditText;
        this.referenceInput = referenceEditText;
        this.neighborhoodInput = neighborhoodEditText;
        this.cityInput = cityEditText;
        this.stateInput = stateEditText;
        this.cardNumberInput = cardNumberEditText;
        this.expirationDateInput = expirationDateEditText;
        this.cardHolderNameInput = nameEditText;
        this.documentInput = cpfEditText;
        this.birthDateInput = birthDateEditText;
        this.scrollView = cardInfoScrollView;
        this.zipCodeEditText = cepEditText;
        this.expiryInput = expirationDateEditText;
        this.expiryLayout = expirationDateText;
        this.expiryContainer = expirationDateCvvContainer;
        this.cvvContainer = expirationDateCvvContainer;
        this.cardInput = cardNumberEditText;
        this.cardContainer = cardNumberText;
        this.zipField = cepEditText;
        this.zipInput = cepEditText;
        this.zipContainer = cepText;
        this.numberField = numberEditText;
        this.numberLayout = numberEditText;
        this.paymentInputLayout = nameText;
        this.paymentContainer = nameText;
        this.driveThruCheckBox = switchButton;
        this.deliveryAddressCheckBox = switchButton;
        this.optionCheckBox = switchButton;
        this.documentContainer = cpfText;
        this.streetLayout = streetText;
        this.addressInputLayout = streetText;
        this.addressContainer = addressInfoLayout;
    }
}
