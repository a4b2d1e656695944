package app.delivery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * One binding class for several layouts that have a root and four views; kind says which layout
 * (2: delivery_methods_bottom_sheet_dialog_fragment, with close button, options list, subtitle
 * and title in that order).
 */
public final class DeliveryBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  public final int kind;

  /** kind 5 (scale_rating_view_pager_item): the question and the star rating bar. */
  public final View questionTextView;

  public final View ratingBar;

  /** kind 4 (old_payment_type_recycler_item): the clickable row and its texts and image. */
  public final View container;

  public final View minOrderValueTextView;

  public final View numberOfParcelsTextView;

  public final View paymentTypeImageView;

  public DeliveryBinding(@NonNull ViewGroup root, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, int kind) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.kind = kind;
    this.questionTextView = secondView;
    this.ratingBar = thirdView;
    this.container = firstView;
    this.minOrderValueTextView = secondView;
    this.numberOfParcelsTextView = thirdView;
    this.paymentTypeImageView = fourthView;
  }

  @NonNull
  public ViewGroup getRootView() {
    return root;
  }

  @NonNull
  public ViewGroup getRoot() {
    return root;
  }
}
