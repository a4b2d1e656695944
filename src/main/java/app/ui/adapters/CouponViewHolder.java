/*
 * Holds direct references to the views of one coupon row, copied from a CouponItemBinding at
 * construction, so the adapter reads fields on the holder instead of the binding.
 */
package app.ui.adapters;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CouponItemBinding;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
   /**
    * View type constant 0, the value RecyclerView.Adapter returns by default for a single kind of
    * row.
    */
   public static final int viewType = 0;
   public final TextView titleTopCoupon;
   public final TextView titleCoupon;
   public final TextView titleCode;
   public final TextView description;
   public final TextView copyCodeButton;
   public final TextView validatedDate;
   public final TextView promotionDetail;
   public final Button detailButton;
   public final LinearLayout buttonLayout;
   public final CheckBox checkBox;
   /** checkBox under the name the adapter reads. */
   public final CheckBox checkbox;
   public final CardView cardView;

   public CouponViewHolder(CouponItemBinding binding) {
      super(binding.root);
      TextView textView = binding.titleTopCoupon;
      this.titleTopCoupon = textView;
      // Each TextView field drops the binding's TextView suffix, e.g. titleCoupon comes from
      // titleCouponTextView and promotionDetail from promotionDetailTextView.
      textView = binding.titleCouponTextView;
      this.titleCoupon = textView;
      textView = binding.titleCodeCouponTextView;
      this.titleCode = textView;
      textView = binding.descriptionCouponTextView;
      this.description = textView;
      textView = binding.titleCopyCodeButton;
      this.copyCodeButton = textView;
      textView = binding.validatedDate;
      this.validatedDate = textView;
      textView = binding.promotionDetailTextView;
      this.promotionDetail = textView;
      // Field names differ from binding names here: detailButton is titleDetail, buttonLayout is
      // layoutButton, and copyCodeButton is a TextView despite its name.
      Button button = binding.titleDetail;
      this.detailButton = button;
      LinearLayout layout = binding.layoutButton;
      this.buttonLayout = layout;
      CheckBox box = binding.checkBox;
      this.checkBox = box;
      this.checkbox = box;
      CardView card = binding.cardView;
      this.cardView = card;
   }
}
