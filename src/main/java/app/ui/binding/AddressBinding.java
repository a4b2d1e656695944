/*
 * Carries the address screen's views as public final fields, handed in already found. The
 * constructor only stores them, and getRoot returns the RelativeLayout given last. No lookup or
 * inflation happens here.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.address_activity (AddressActivity), looked up in AddressActivity.onCreate.
 */
public final class AddressBinding {
  @NonNull
  public final TabLayout bottomTabMenu;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final FrameLayout cepEditTextContainer;

  @NonNull
  public final Button drivethruSelect;

  @NonNull
  public final EditText editTextCEP;

  @NonNull
  public final Button findMarketsButton;

  @NonNull
  public final ProgressBar loadingTabBar;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final RelativeLayout root;

  /**
   * The nine parameters are positional. drivethruSelect and findMarketsButton are both Buttons, so
   * swapping them compiles but wires each click to the other button's field.
   */
  public AddressBinding(@NonNull TabLayout bottomTabMenu, @NonNull LinearLayout buttonsLinearLayout,
      @NonNull FrameLayout cepEditTextContainer, @NonNull Button drivethruSelect,
      @NonNull EditText editTextCEP, @NonNull Button findMarketsButton,
      @NonNull ProgressBar loadingTabBar, @NonNull ImageView logoImageView,
      @NonNull RelativeLayout root) {
    this.bottomTabMenu = bottomTabMenu;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.cepEditTextContainer = cepEditTextContainer;
    this.drivethruSelect = drivethruSelect;
    this.editTextCEP = editTextCEP;
    this.findMarketsButton = findMarketsButton;
    this.loadingTabBar = loadingTabBar;
    this.logoImageView = logoImageView;
    this.root = root;
  }

  /**
   * Returns the root parameter, the last argument, not the first.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
