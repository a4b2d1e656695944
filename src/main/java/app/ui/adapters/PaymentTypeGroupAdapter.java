/*
 * Lists payment type groups as selectable rows, each showing an optional image, the group name and
 * a check box. The ticked row is the one whose id matches selectedGroup. This class only ever sets
 * that field to null, so any other value must be assigned from outside, and a change shows only
 * after the rows are bound again. A null list behaves as an empty one. Row views are looked up by
 * id when a holder is created, and creation throws if any required view is missing.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PaymentTypeGroup;

import java.util.List;

import app.auth.ui2.DispatchClickListener;
import app.checkout.PaymentGroupSelectedAction;
import app.ui.binding.PaymentTypeGroupRecyclerItemBinding;
import app.viewutils.ViewLookup;
import caltanor.fgl.com.maerainha.R;

public final class PaymentTypeGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<PaymentTypeGroup> groups;
    public final kotlin.jvm.functions.Function1<PaymentTypeGroup, kotlin.Unit> onGroupSelected;
    /**
     * Null means no row is ticked.
     */
    public PaymentTypeGroup selectedGroup;

    public PaymentTypeGroupAdapter(List groups, PaymentGroupSelectedAction onGroupSelected)
    {
        this.groups = groups;
        this.onGroupSelected = onGroupSelected;
        this.selectedGroup = null;
    }

    // Not meant to be called; it always fails.
    public PaymentTypeGroupAdapter()
    {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        if (viewHolder instanceof PaymentTypeGroupViewHolder)
        {
            // A null list or a null entry leaves the row unbound, so a recycled holder keeps
            // whatever it showed before.
            PaymentTypeGroup group = this.groups != null ? this.groups.get(i) : null;
            if (group != null)
            {
                PaymentTypeGroupViewHolder holder = (PaymentTypeGroupViewHolder) viewHolder;
                PaymentTypeGroup selectedGroup = this.selectedGroup;

                boolean check;
                // check is true when the image is null or it is blank. The image is loaded
                // only when check is false.
                if (group.getImage() != null && !kotlin.text.StringsKt.isBlank(group.getImage()))
                    check = false;
                else
                    check = true;

                PaymentTypeGroupRecyclerItemBinding viewBinding = holder.binding;
                if (!check)
                {
                    String currentTag = CoreApplication.currentTag;
                    Context context = CoreApplication.serviceLocator.getContext();

                    // Loaded with the application context from the service locator rather than
                    // with the row's view.
                    com.bumptech.glide.Glide.with(context).load(group.getImage()).into(viewBinding.paymentTypeImageView);
                    ImageView imageView = viewBinding.paymentTypeImageView;
                    imageView.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Clearing cancels any load still pending for this recycled view and removes
                    // its old image, so a group without an image does not show a previous group's
                    // picture.
                    com.bumptech.glide.Glide.with(viewBinding.paymentTypeImageView).clear(viewBinding.paymentTypeImageView);
                }

                TextView textView = viewBinding.descriptionTextView;
                textView.setText(group.getDisplayName());

                TextView textView2 = viewBinding.minOrderValueTextView;
                // Hidden on every bind, whatever the group.
                textView2.setVisibility(View.GONE);

                ConstraintLayout constraintLayout = viewBinding.containerLayout;
                constraintLayout.setOnClickListener(new DispatchClickListener(6, holder, group));
                CheckBox checkBox = viewBinding.checkBox;
                boolean select;
                // E.g. a null selectedGroup ticks no row; a selected id of 5 ticks only the group
                // with id 5.
                if (selectedGroup != null && group.getId() == selectedGroup.getId())
                    select = true;
                else
                    select = false;

                checkBox.setChecked(select);
                int drawable;
                // Read back from the box, so the outline always follows the tick state just set.
                if (checkBox.isChecked())
                    drawable = R.drawable.button_outline;
                else
                    drawable = R.drawable.button_gray_outline;

                constraintLayout.setBackgroundResource(drawable);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.groups != null ? this.groups.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
    {
        View itemView = androidx.activity.result.d.d(parent, "parent", R.layout.payment_type_group_recycler_item, parent, false);
        // Tracks the id of the view being looked up, for the error message.
        int missingId = R.id.checkBox;
        // Views are looked up in a fixed order, and missingId moves forward before each lookup, so
        // on failure it names the first view not found.
        CheckBox checkBox = (CheckBox) ViewLookup.findChildViewById(itemView, R.id.checkBox);
        if (checkBox != null)
        {
            ConstraintLayout layout = (ConstraintLayout) itemView;
            missingId = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewLookup.findChildViewById(itemView, R.id.descriptionTextView);
            if (descriptionTextView != null)
            {
                missingId = R.id.minOrderValueTextView;
                TextView minOrderValueTextView = (TextView) ViewLookup.findChildViewById(itemView, R.id.minOrderValueTextView);
                if (minOrderValueTextView != null)
                {
                    missingId = R.id.paymentTypeImageView;
                    ImageView paymentTypeImageView = (ImageView) ViewLookup.findChildViewById(itemView, R.id.paymentTypeImageView);
                    if (paymentTypeImageView != null)
                    {
                        // The root layout is passed in two argument positions of the binding.
                        PaymentTypeGroupRecyclerItemBinding binding = new PaymentTypeGroupRecyclerItemBinding(layout, checkBox, layout, descriptionTextView, minOrderValueTextView, paymentTypeImageView);
                        return new PaymentTypeGroupViewHolder(binding, onGroupSelected);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. a missing description view gives a
        // message ending in its full resource name, in the form package:id/descriptionTextView.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
