/*
 * Holds the views of the address dialog as fields filled once by the constructor, which only
 * stores what it is given. getRoot exposes the private root, and every other view is a public
 * final field.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.address_bottom_sheet_dialog (AddressDialog). The root layout carries the id
 * rootView, so it is passed twice.
 */
public final class AddressDialogBinding {
  /**
   * Private, so it is reached only through getRoot. The public rootView is a separate parameter.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final FrameLayout cepEditTextContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button drivethruSelect;

  @NonNull
  public final EditText editTextCEP;

  @NonNull
  public final Button findMarketsButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The ten parameters are positional. root and rootView are both ConstraintLayouts, and
   * drivethruSelect and findMarketsButton are both Buttons, so mixing up either pair compiles but
   * binds the wrong view.
   */
  public AddressDialogBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout buttonsLinearLayout, @NonNull FrameLayout cepEditTextContainer,
      @NonNull ImageButton closeButton, @NonNull Button drivethruSelect,
      @NonNull EditText editTextCEP, @NonNull Button findMarketsButton,
      @NonNull ImageView logoImageView, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.cepEditTextContainer = cepEditTextContainer;
    this.closeButton = closeButton;
    this.drivethruSelect = drivethruSelect;
    this.editTextCEP = editTextCEP;
    this.findMarketsButton = findMarketsButton;
    this.logoImageView = logoImageView;
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the first constructor argument, the private root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
