/*
 * Holds the views of a summary row, or of the take-more offer sheet, under numbered names; the
 * first constructor also fills six offer-sheet aliases, and the second leaves them null. The two
 * constructors take the same nine views in different orders and with different widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Typed View because the first constructor passes a ConstraintLayout here and the second a
   * TextView.
   */
  @NonNull
  public final View fifthTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /** The take-more offer sheet's names for the views of the first constructor. */
  public ImageView productImageView;

  /**
   * These aliases are not final and are set only by the first constructor; after the second they
   * are null.
   */
  public TextView titleProductTextView;

  public TextView descriptionOfferTextView;

  public TextView priceProductTextView;

  public TextView addToCartButton;

  public TextView closeButton;

  /**
   * Here the sixth and seventh views are Buttons, read as addToCartButton and closeButton;
   * fourthTextView is the product title and firstTextView the offer description.
   */
  public SummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button sixthTextView,
      @NonNull Button seventhTextView, @NonNull TextView firstTextView,
      @NonNull ConstraintLayout fifthTextView, @NonNull TextView secondTextView,
      @NonNull ImageView iconImageView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.firstTextView = firstTextView;
    this.fifthTextView = fifthTextView;
    this.secondTextView = secondTextView;
    this.iconImageView = iconImageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.productImageView = iconImageView;
    this.titleProductTextView = fourthTextView;
    this.descriptionOfferTextView = firstTextView;
    this.priceProductTextView = secondTextView;
    this.addToCartButton = sixthTextView;
    this.closeButton = seventhTextView;
  }

  /**
   * The argument order differs from the first constructor: the image is the fifth parameter here,
   * not the seventh, so positional calls must follow this signature.
   */
  public SummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull ImageView iconImageView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.iconImageView = iconImageView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
  }

}
