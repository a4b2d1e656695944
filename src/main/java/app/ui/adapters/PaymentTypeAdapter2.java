/*
 * Lists payment types as selectable rows with an icon, a display name, an optional maximum order
 * value and a checkbox. selectedType decides which row is checked: a row is checked when its id
 * equals the selected type's id, and the container background follows the checkbox. Clicks on the
 * container go to a listener built with the holder, and the holder carries onItemClick. A null
 * list is treated as empty.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.DispatchingClickListener;
import app.text.matcher.StringUtils;
import app.ui.binding.PaymentTypeBinding;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PaymentType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import caltanor.fgl.com.maerainha.R;

import app.format.PriceFormatter;

public final class PaymentTypeAdapter2 extends RecyclerView.Adapter<PaymentTypeViewHolder> {
    /**
     * Null at construction, so no row starts checked. It is read at bind time, so rows bound again
     * after it changes show the new selection.
     */
    public PaymentType selectedType;
    public final Function1<PaymentType, Unit> onItemClick;
    public final List<PaymentType> paymentTypes;

    public PaymentTypeAdapter2(List<PaymentType> list, Function1<? super PaymentType, Unit> function1) {
        this.paymentTypes = list;
        this.onItemClick = (Function1<PaymentType, Unit>) function1;
        this.selectedType = null;
    }

    // Not usable; always throws.
    public PaymentTypeAdapter2() {
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null list gives zero rows, which matches the null check in onBindViewHolder.
        List<PaymentType> list = this.paymentTypes;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final PaymentTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = androidx.activity.result.d.d(viewGroup, "parent", R.layout.payment_type_recycler_item, viewGroup, false);
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.checkBox);
        if (checkBox != null) {
            // The root layout is passed to the binding in two places.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.descriptionTextView);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.minOrderValueTextView);
                if (textView2 != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.paymentTypeImageView);
                    if (imageView != null) {
                        return new PaymentTypeViewHolder(new PaymentTypeBinding(constraintLayout, checkBox, constraintLayout, textView, textView2, imageView), this.onItemClick);
                    }
                    // The parameter i is reused to hold the ID of the first required view not
                    // found. Views are checked in this order: checkbox, description, minimum value
                    // text, image.
                    i = R.id.paymentTypeImageView;
                } else {
                    i = R.id.minOrderValueTextView;
                }
            } else {
                i = R.id.descriptionTextView;
            }
        } else {
            i = R.id.checkBox;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(PaymentTypeViewHolder paymentTypeViewHolder, int i) {
        boolean z;
        PaymentTypeViewHolder paymentTypeViewHolder2 = paymentTypeViewHolder;
        List<PaymentType> list = this.paymentTypes;
        PaymentType paymentType = list != null ? list.get(i) : null;
        if (paymentType != null) {
            PaymentType paymentType2 = this.selectedType;
            String image = paymentType.getImage();
            boolean z2 = false;
            // A null or blank image URL counts as no image.
            if (image != null && !StringUtils.isBlank(image)) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                Context context = CoreApplication.Companion.getContext();
                ImageView imageView = (ImageView) paymentTypeViewHolder2.binding.paymentTypeImageView;
                Glide.with(context).load(paymentType.getImage()).into(imageView);
                ImageView imageView2 = (ImageView) paymentTypeViewHolder2.binding.paymentTypeImageView;
                imageView2.setVisibility(0);
            } else {
                ImageView imageView3 = (ImageView) paymentTypeViewHolder2.binding.paymentTypeImageView;
                // With no image, any pending Glide load into the recycled view is cleared and its
                // drawable removed, so an earlier row's icon does not remain.
                Glide.with(CoreApplication.Companion.getContext()).clear(imageView3);
                imageView3.setImageDrawable(null);
            }
            TextView textView = paymentTypeViewHolder2.binding.descriptionTextView;
            textView.setText(paymentType.getDisplayName());
            Double maxOrderValue = paymentType.getMaxOrderValue();
            // The label shows whenever getMaxOrderValue is non-null, including 0.0. A null value
            // hides it with View.GONE, so the row shrinks.
            if (maxOrderValue != null) {
                z2 = true;
            } else {
                Double maxOrderValue1 = paymentType.getMaxOrderValue();
                if ((maxOrderValue1 != null ? (int) maxOrderValue1.doubleValue() : 0) > 0) {
                    z2 = true;
                }
            }
            TextView textView2 = paymentTypeViewHolder2.binding.minOrderValueTextView;
            if (z2) {
                Double maxOrderValue2 = paymentType.getMaxOrderValue();
                // The text is the fixed prefix followed by the formatted maximum value, shown in
                // the view named minOrderValueTextView.
                textView2.setText("Valor máximo " + (maxOrderValue2 != null ? PriceFormatter.format(maxOrderValue2) : null));
                textView2.setVisibility(0);
            } else {
                textView2.setVisibility(8);
            }
            paymentTypeViewHolder2.binding.container.setOnClickListener(new DispatchingClickListener(8, paymentTypeViewHolder2, paymentType));
            CheckBox checkBox = (CheckBox) paymentTypeViewHolder2.binding.checkBox;
            // A row is checked only when a type is selected and the ids match. For example,
            // selected id 3 checks the row with id 3 and unchecks every other row as it is bound.
            // The background is then chosen from the checkbox state.
            checkBox.setChecked(paymentType2 != null && paymentType.getId() == paymentType2.getId());
            paymentTypeViewHolder2.binding.container.setBackgroundResource(checkBox.isChecked() ? R.drawable.button_outline : R.drawable.button_gray_outline);
        }
    }
}
