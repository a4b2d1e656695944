/*
 * Binds one of three layouts into shared generic fields and records which one in variant: 0 is a
 * saved card row, 1 a toolbar with tabs under a RelativeLayout, and 2 a layout with a CheckBox in
 * actionButton. Only variant 0 fills the card aliases; for the others they stay null. Field names
 * follow the toolbar layout, so in variants 0 and 2 they hold unrelated widgets.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ToolbarLayoutBinding {
  // Which of the layouts this binding was built from.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed ViewGroup since variants 0 and 2 pass a ConstraintLayout here and variant 1 a TabLayout.
   */
  @NonNull
  public final ViewGroup tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View appBarLayout;

  /**
   * A saved card row (variant 0, card_list_item) under the names the saved cards list uses: the
   * card's digits, its description, its brand image and its menu button.
   */
  public TextView cardNumberText;
  /**
   * Not final; descriptionText, paymentTypeImage and menuButton are typed View, though variant 0
   * passes a TextView, an ImageView and an ImageButton.
   */
  public View descriptionText;
  public View paymentTypeImage;
  public View menuButton;

  /**
   * Card row: the digits text lands in titleTextView, the description in toolbar, the brand image
   * in appBarLayout and the menu button in actionButton.
   */
  public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabLayout, @NonNull TextView titleTextView,
      @NonNull TextView toolbar, @NonNull ImageButton actionButton,
      @NonNull ImageView appBarLayout) {
    this.variant = 0;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.cardNumberText = titleTextView;
    this.descriptionText = toolbar;
    this.paymentTypeImage = appBarLayout;
    this.menuButton = actionButton;
  }

  /**
   * Variant 2 has the same ConstraintLayout root type as variant 0 but reaches getRoot's default
   * branch.
   */
  public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox actionButton, @NonNull ConstraintLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull TextView toolbar,
      @NonNull ImageView appBarLayout) {
    this.variant = 2;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
  }

  /**
   * Variant 1 is the only one whose fields hold the widgets their names say.
   */
  public ToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionButton, @NonNull TextView titleTextView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBarLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleTextView = titleTextView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
  }

  /** The root view, whatever its type. */
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public ViewGroup getRoot() {
    // Variants 0 and 2 take a ConstraintLayout root; variant 1's RelativeLayout is returned as
    // it is.
    switch (this.variant) {
      case 0: {
        return (ConstraintLayout) rootView;
      }
      default: {
        return rootView;
      }
    }
  }

}
