/*
 * Keeps references to the checkout details screen's views so they are found once and reused. The
 * public constructor takes twenty-eight views and stores each in the same-named final field. It
 * also sets commentInput as a second name for additionalInfoEditText rather than taking it as a
 * separate parameter. Nothing is looked up or checked here: the caller resolves the views and must
 * pass them in declared order. getRoot returns the ConstraintLayout passed first.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of new_information_activity, the checkout details screen: client and delivery
 * sections, Meliuz option, delivery days and times, custom bags, missing-items options, the
 * order comment (additionalInfoEditText, also commentInput) and the compose continue button.
 */
public final class InformationBinding {
    public final ConstraintLayout rootView;
    public final TextView addClientInfoTextView;
    public final TextView addDeliveryInfoTextView;
    public final EditText additionalInfoEditText;
    public final ImageButton backButton;
    /**
     * The four RecyclerView fields (bags, missing items options, operating days, operating times)
     * share one type and sit apart in the parameter list, so handing one list's view in another's
     * slot still compiles and only shows up at run time.
     */
    public final RecyclerView bagsRecyclerView;
    public final CheckBox checkBoxMeliuz;
    /**
     * Each client detail text (birth date, document, e-mail, name, telephones) is its own
     * TextView, and each delivery line has its own too, so filling the section means setting every
     * one of these separately.
     */
    public final TextView clientBirthDateTextView;
    public final TextView clientDocumentTextView;
    public final TextView clientEmailTextView;
    public final LinearLayout clientInfoContainer;
    public final TextView clientInfoEditButton;
    public final TextView clientNameTextView;
    public final TextView clientTelephonesTextView;
    public final ComposeView composeView;
    public final TextView customBagsTitle;
    public final TextView deliveryClientStreetInfoTextView;
    public final CardView deliveryInfoCard;
    public final LinearLayout deliveryInfoContainer;
    public final TextView deliveryInfoEditButton;
    public final TextView deliveryNeighborhoodAndComplementTextView;
    public final TextView deliveryReferenceTextView;
    public final LinearLayout meliuzContainer;
    public final RecyclerView missingItemsOptionsRecyclerView;
    public final TextView missingProductsTitle;
    public final RecyclerView operatingDayRecyclerView;
    public final RecyclerView operatingTimesRecyclerView;
    public final CardView scheduleInfoCard;
    /** The order comment field (additionalInfoEditText). */
    public final EditText commentInput;

    /**
     * After rootView, the parameters run alphabetically, matching the field order. Long runs of
     * TextView parameters, such as the five client texts, mean a misordered call compiles and only
     * shows as values in the wrong place.
     */
    public InformationBinding(ConstraintLayout rootView, TextView addClientInfoTextView, TextView addDeliveryInfoTextView, EditText additionalInfoEditText, ImageButton backButton, RecyclerView bagsRecyclerView, CheckBox checkBoxMeliuz, TextView clientBirthDateTextView, TextView clientDocumentTextView, TextView clientEmailTextView, LinearLayout clientInfoContainer, TextView clientInfoEditButton, TextView clientNameTextView, TextView clientTelephonesTextView, ComposeView composeView, TextView customBagsTitle, TextView deliveryClientStreetInfoTextView, CardView deliveryInfoCard, LinearLayout deliveryInfoContainer, TextView deliveryInfoEditButton, TextView deliveryNeighborhoodAndComplementTextView, TextView deliveryReferenceTextView, LinearLayout meliuzContainer, RecyclerView missingItemsOptionsRecyclerView, TextView missingProductsTitle, RecyclerView operatingDayRecyclerView, RecyclerView operatingTimesRecyclerView, CardView scheduleInfoCard) {
        this.rootView = rootView;
        this.addClientInfoTextView = addClientInfoTextView;
        this.addDeliveryInfoTextView = addDeliveryInfoTextView;
        this.additionalInfoEditText = additionalInfoEditText;
        this.backButton = backButton;
        this.bagsRecyclerView = bagsRecyclerView;
        this.checkBoxMeliuz = checkBoxMeliuz;
        this.clientBirthDateTextView = clientBirthDateTextView;
        this.clientDocumentTextView = clientDocumentTextView;
        this.clientEmailTextView = clientEmailTextView;
        this.clientInfoContainer = clientInfoContainer;
        this.clientInfoEditButton = clientInfoEditButton;
        this.clientNameTextView = clientNameTextView;
        this.clientTelephonesTextView = clientTelephonesTextView;
        this.composeView = composeView;
        this.customBagsTitle = customBagsTitle;
        this.deliveryClientStreetInfoTextView = deliveryClientStreetInfoTextView;
        this.deliveryInfoCard = deliveryInfoCard;
        this.deliveryInfoContainer = deliveryInfoContainer;
        this.deliveryInfoEditButton = deliveryInfoEditButton;
        this.deliveryNeighborhoodAndComplementTextView = deliveryNeighborhoodAndComplementTextView;
        this.deliveryReferenceTextView = deliveryReferenceTextView;
        this.meliuzContainer = meliuzContainer;
        this.missingItemsOptionsRecyclerView = missingItemsOptionsRecyclerView;
        this.missingProductsTitle = missingProductsTitle;
        this.operatingDayRecyclerView = operatingDayRecyclerView;
        this.operatingTimesRecyclerView = operatingTimesRecyclerView;
        this.scheduleInfoCard = scheduleInfoCard;
        // commentInput takes additionalInfoEditText, so reading or writing either touches the same
        // EditText. If the constructor were changed to give one of them a different view, the
        // other would not follow.
        this.commentInput = additionalInfoEditText;
    }

    /**
     * Returns the same ConstraintLayout stored first in the constructor; no lookup or copy is
     * made.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
