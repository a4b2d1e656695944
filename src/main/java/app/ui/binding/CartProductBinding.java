/*
 * inflate creates one cart row, optionally adds it to the parent, and hands it to the private
 * constructor. The constructor resolves nineteen required children by id through find. find throws
 * NullPointerException with the missing resource name, so a half-built binding never escapes.
 * Implementing ViewBinding makes getRoot the row's view for any code that takes a ViewBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.ui.ClearFocusEditText;

import caltanor.fgl.com.maerainha.R;

/**
 * One row of the cart list (layout cart_product_recycler_item).
 */
public final class CartProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final Button addPreferencesButton;

  @NonNull
  public final ClearFocusEditText amountEditText;

  @NonNull
  public final TextView amountInKiloTextView;

  @NonNull
  public final ImageView crmBadgeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView ellipsisImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView requiredPreferencesTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView wholesaleAmountTextView;

  /**
   * Both arguments are the same inflated view: rootView keeps it typed as a LinearLayout for
   * getRoot, and view is the search root for find.
   */
  private CartProductBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.addButton = find(view, R.id.addButton);
    this.addPreferencesButton = find(view, R.id.addPreferencesButton);
    this.amountEditText = find(view, R.id.amountEditText);
    this.amountInKiloTextView = find(view, R.id.amountInKiloTextView);
    this.crmBadgeImageView = find(view, R.id.crmBadgeImageView);
    this.descriptionTextView = find(view, R.id.descriptionTextView);
    this.ellipsisImageView = find(view, R.id.ellipsisImageView);
    this.firstTextView = find(view, R.id.firstTextView);
    this.fourthTextView = find(view, R.id.fourthTextView);
    this.priceTextView = find(view, R.id.priceTextView);
    this.productImageView = find(view, R.id.productImageView);
    this.promotionContainer = find(view, R.id.promotionContainer);
    this.removeButton = find(view, R.id.removeButton);
    this.requiredPreferencesTextView = find(view, R.id.requiredPreferencesTextView);
    this.secondTextView = find(view, R.id.secondTextView);
    this.thirdTextView = find(view, R.id.thirdTextView);
    this.titleLinearLayout = find(view, R.id.titleLinearLayout);
    this.totalPriceTextView = find(view, R.id.totalPriceTextView);
    this.wholesaleAmountTextView = find(view, R.id.wholesaleAmountTextView);
  }

  /**
   * Returns the inflated row's root, the LinearLayout that a RecyclerView holder would wrap.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies
    // LayoutParams; any attaching is done just below.
    View root = inflater.inflate(R.layout.cart_product_recycler_item, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new CartProductBinding((LinearLayout) root, root);
  }

  // A view the layout must have; a missing one fails with its resource name.
  private static <T extends View> T find(View root, int id) {
    // findChildViewById searches below the root's children, not the root itself.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // For example, a layout without removeButton fails with a message that ends in that id's
      // full resource name.
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
