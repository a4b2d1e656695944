/*
 * Holds the views of the cart screen layout in final fields, so screen code reaches each one
 * directly instead of repeating lookups. The constructor only stores the eleven views it is given
 * and inflates or finds nothing itself, so whoever builds it must pass every view non-null, as the
 * annotations require.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of cart_activity (the cart screen of every brand but 349), looked up by CartActivity.
 */
public final class CartActivityBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button cartButton;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final Button clearCartButton;

  @NonNull
  public final Button continueButton;

  /**
   * The discount group is three views, the bar, its LinearLayout container and a text view, each
   * reachable on its own.
   */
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

  public CartActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button cartButton,
      @NonNull RecyclerView cartRecyclerView, @NonNull Button clearCartButton,
      @NonNull Button continueButton, @NonNull ProgressBar discountBar,
      @NonNull LinearLayout discountBarContainer, @NonNull TextView discountTextView,
      @NonNull RelativeLayout emptyCartView, @NonNull Button saveListButton,
      @NonNull TextView taxTextView) {
    // Each field is set once here, so a binding keeps pointing at the views it was built with.
    this.rootLayout = rootLayout;
    this.cartButton = cartButton;
    this.cartRecyclerView = cartRecyclerView;
    this.clearCartButton = clearCartButton;
    this.continueButton = continueButton;
    this.discountBar = discountBar;
    this.discountBarContainer = discountBarContainer;
    this.discountTextView = discountTextView;
    this.emptyCartView = emptyCartView;
    this.saveListButton = saveListButton;
    this.taxTextView = taxTextView;
  }
}
