/*
 * Holds the views of the version 2 cart screen as fields the constructor sets from views the
 * caller has found. The list is given once and stored under two names. There is no inflation or
 * lookup here, and no getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of cart_activity_v2 (the cart screen of brand 349), looked up by CartActivityV2. The
 * list is reachable as cartRecyclerView and, for the preference dialog, as recyclerView.
 */
public final class CartV2Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView cartRecyclerView;

  /**
   * Not a constructor parameter: it takes the cartRecyclerView reference, so an adapter set
   * through either name replaces the other's.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button clearCartButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar discountBar;

  @NonNull
  public final LinearLayout discountBarContainer;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final RelativeLayout emptyCartView;

  @NonNull
  public final Button saveListButton;

  @NonNull
  public final TextView taxTextView;

  @NonNull
  public final TextView totalLabel;

  /**
   * The eleven parameters are positional. clearCartButton, continueButton and saveListButton are
   * all Buttons, so a swap compiles but attaches actions to the wrong button.
   */
  public CartV2Binding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView cartRecyclerView,
      @NonNull Button clearCartButton, @NonNull Button continueButton,
      @NonNull ProgressBar discountBar, @NonNull LinearLayout discountBarContainer,
      @NonNull TextView discountTextView, @NonNull RelativeLayout emptyCartView,
      @NonNull Button saveListButton, @NonNull TextView taxTextView, @NonNull TextView totalLabel) {
    this.rootLayout = rootLayout;
    this.cartRecyclerView = cartRecyclerView;
    // Copies the reference once; both fields are final, so the two names cannot come to point at
    // different lists.
    this.recyclerView = cartRecyclerView;
    this.clearCartButton = clearCartButton;
    this.continueButton = continueButton;
    this.discountBar = discountBar;
    this.discountBarContainer = discountBarContainer;
    this.discountTextView = discountTextView;
    this.emptyCartView = emptyCartView;
    this.saveListButton = saveListButton;
    this.taxTextView = taxTextView;
    this.totalLabel = totalLabel;
  }
}
