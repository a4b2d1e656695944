/*
 * Holds the views of one delivery method row as final fields set by the constructor, plus three
 * mutable View fields the constructor never sets. getRoot returns the CardView given first. There
 * is no inflation or lookup here.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Views of R.layout.delivery_methods_recycler_item, one row of DeliveryMethodAdapter. The layout's
 * clickHereToAccessMarketTextView and textContainerLinearLayout are looked up but not kept.
 */
public final class AddressFormBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView avaiabiltyTextView;

  @NonNull
  public final TextView deliveryTaxTextView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final TextView limitTextView;

  @NonNull
  public final TextView minimumOrderTextView;

  @NonNull
  public final Button nextHoursButton;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView preparationTimeTextView;

  @NonNull
  public final TextView restrictionTextView;

  @NonNull
  public final TextView serviceTaxTextView;

  /*
   * Fields of the client sheets that share this merged binding (their text field, its layout and
   * the number field); null for a delivery method row.
   */
  public android.view.View inputEditText;
  /**
   * Unlike the fields above, these are non-final and typed as plain View. A caller must assign
   * them itself, check them for null and cast them before use.
   */
  public android.view.View textInput;
  public android.view.View numberEditText;

  /**
   * The twelve parameters are positional. Nine of them are TextViews in a row, so a swapped pair
   * compiles and shows text such as the delivery tax in the wrong place.
   */
  public AddressFormBinding(@NonNull CardView root, @NonNull TextView avaiabiltyTextView,
      @NonNull TextView deliveryTaxTextView, @NonNull TextView displayNameTextView,
      @NonNull TextView hoursTextView, @NonNull TextView limitTextView,
      @NonNull TextView minimumOrderTextView, @NonNull Button nextHoursButton,
      @NonNull TextView noteTextView, @NonNull TextView preparationTimeTextView,
      @NonNull TextView restrictionTextView, @NonNull TextView serviceTaxTextView) {
    this.root = root;
    this.avaiabiltyTextView = avaiabiltyTextView;
    this.deliveryTaxTextView = deliveryTaxTextView;
    this.displayNameTextView = displayNameTextView;
    this.hoursTextView = hoursTextView;
    this.limitTextView = limitTextView;
    this.minimumOrderTextView = minimumOrderTextView;
    this.nextHoursButton = nextHoursButton;
    this.noteTextView = noteTextView;
    this.preparationTimeTextView = preparationTimeTextView;
    this.restrictionTextView = restrictionTextView;
    this.serviceTaxTextView = serviceTaxTextView;
  }

  /**
   * Returns the root CardView, the first constructor argument.
   */
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
