/*
 * Keeps the eight views of one shopping-list item for its adapter. Every field and parameter
 * carries @NonNull, which lint checks at call sites. The constructor does not enforce it at run
 * time, so a null passed in is stored as is.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * One item of a shopping list (layout product_list_item_recycler_item), as ProductListAdapter
 * looks it up.
 */
public final class ProductListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView amountInKiloTextView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final TextView currentAmountTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Parameters after rootView run alphabetically. The two ImageButtons share a type, as do the
   * four TextViews, so an argument placed in the wrong slot still compiles.
   */
  public ProductListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addButton,
      @NonNull TextView amountInKiloTextView, @NonNull TextView authorTextView,
      @NonNull TextView currentAmountTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageView itemImageView, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.amountInKiloTextView = amountInKiloTextView;
    this.authorTextView = authorTextView;
    this.currentAmountTextView = currentAmountTextView;
    this.descriptionTextView = descriptionTextView;
    this.itemImageView = itemImageView;
    this.removeButton = removeButton;
  }
}
