/*
 * Shows payment installment options as selectable rows and marks the chosen one.
 * onCreateViewHolder finds each required child of the row, wraps them in a FormBottomSheetBinding,
 * and hands that binding to an InstallmentViewHolder together with the onInstallmentSelected
 * callback. onBindViewHolder first resets a reused row to its selectable look. It then compares
 * the installment's minimum value with the total of the CurrentOrder singleton to choose a locked
 * or a normal row, and finally checks the row whose id matches selectedInstallment. Locked-row
 * text and colour come from the resources of CoreApplication.activityTracker's current activity,
 * so they are only filled while an activity is tracked.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.checkout.InstallmentClickListener;
import app.crm.CurrentActivityTracker;
import app.dialog.ViewClickHandler;
import app.ui.binding.FormBottomSheetBinding;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.List;

import app.format.PriceFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;

public final class InstallmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder binds nothing.
     */
    public final List<PaymentType.Installment> installments;
    public final Function1<PaymentType.Installment, Unit> onInstallmentSelected;
    /**
     * Compared by getId in onBindViewHolder to decide which row's checkbox is ticked; it starts
     * null, so no row is checked until it is set, and a change shows only when rows are bound
     * again.
     */
    public PaymentType.Installment selectedInstallment;

    /**
     * The list is stored as given rather than copied, so later changes to it are what getItemCount
     * and onBindViewHolder read.
     */
    public InstallmentAdapter(List installments, InstallmentClickListener onInstallmentSelected) {
        this.installments = installments;
        this.onInstallmentSelected = onInstallmentSelected;
        this.selectedInstallment = null;
    }

    // Not meant to be called; always fails.
    public InstallmentAdapter() {
        throw null;
    }

    @Override
    public final int getItemCount() {
        List<PaymentType.Installment> list = this.installments;
        return list != null ? list.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.d.d(parent, "parent", R.layout.installment_recycler_item, parent, false);
        // missingId always holds the id of the child being looked up, so when a lookup returns
        // null the nested checks fall through to the exception below naming that child; for
        // example, if checkBox is found but linearLayout3 is not, the message names linearLayout3.
        int missingId = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.checkBox);
        if (checkBox != null) {
            ConstraintLayout root = (ConstraintLayout) itemView;
            missingId = R.id.linearLayout3;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.linearLayout3);
            if (linearLayout != null) {
                missingId = R.id.lock;
                AppCompatImageView lock = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.lock);
                if (lock != null) {
                    missingId = R.id.minOrderValueTextView;
                    TextView minOrderValueTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.minOrderValueTextView);
                    if (minOrderValueTextView != null) {
                        missingId = R.id.numberOfParcelsTextView;
                        TextView numberOfParcelsTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.numberOfParcelsTextView);
                        if (numberOfParcelsTextView != null) {
                            // Keep the layout's text colours so a reused row can get them back.
                            numberOfParcelsTextView.setTag(R.id.numberOfParcelsTextView, numberOfParcelsTextView.getTextColors());
                            // The ConstraintLayout root fills two of the binding's slots next to
                            // the five children found above.
                            FormBottomSheetBinding itemBinding = new FormBottomSheetBinding(root, checkBox, root, linearLayout,
                                    lock, minOrderValueTextView, numberOfParcelsTextView);
                            return new InstallmentViewHolder(itemBinding, this.onInstallmentSelected);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns missingId into its
        // full resource name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Any other holder type is left untouched, and so is a row whose list is null or whose
        // item at i is null, keeping whatever an earlier bind drew.
        if (holder instanceof InstallmentViewHolder) {
            List<PaymentType.Installment> list = this.installments;
            if (list != null) {
                PaymentType.Installment installment = list.get(i);
                if (installment != null) {
                    InstallmentViewHolder installmentViewHolder = (InstallmentViewHolder) holder;
                    PaymentType.Installment installment2 = this.selectedInstallment;
                    // The binding's topContainer serves as the parcel-count text, subtitleTextView
                    // as the checkbox, marketLogo as the clickable row container,
                    // marketNameTextView as the image shown on locked rows, and titleTextView as
                    // the minimum-value message.
                    FormBottomSheetBinding binding = installmentViewHolder.binding;
                    ((TextView) binding.topContainer).setText(installment.getNumberOfParcels() + "x");
                    View checkBoxView = binding.subtitleTextView;
                    View container = binding.marketLogo;
                    // A reused holder may have shown a locked row, so start from the selectable look.
                    checkBoxView.setVisibility(View.VISIBLE);
                    // The locked-row image and message are hidden here and shown again only by the
                    // locked branch below.
                    binding.marketNameTextView.setVisibility(View.GONE);
                    binding.titleTextView.setVisibility(View.GONE);
                    // These are the colours stored as a tag by onCreateViewHolder; the instanceof
                    // check skips the restore if no ColorStateList was stored.
                    Object defaultColors = binding.topContainer.getTag(R.id.numberOfParcelsTextView);
                    if (defaultColors instanceof ColorStateList) {
                        ((TextView) binding.topContainer).setTextColor((ColorStateList) defaultColors);
                    }
                    // Installments with a minimum value get the lock check; the others can always
                    // be picked.
                    if (installment.getMinValue() != null) {
                        View.OnClickListener listener;
                        // For example, a total of 80 against a minimum of 100 locks the row, while
                        // a total of 100 or more leaves it selectable because the comparison is
                        // strict.
                        if (CurrentOrder.Companion.getInstance().getTotalPrice() < installment.getMinValue()) {
                            // The order total is below this installment's minimum, so it is shown locked.
                            CheckBox checkBox = (CheckBox) checkBoxView;
                            // 8 is View.GONE and 0 is View.VISIBLE, so the checkbox is swapped for
                            // the locked-row image and the minimum-value message.
                            checkBox.setVisibility(8);
                            AppCompatImageView appCompatImageView = (AppCompatImageView) binding.marketNameTextView;
                            appCompatImageView.setVisibility(0);
                            TextView textView2 = binding.titleTextView;
                            textView2.setVisibility(0);
                            CurrentActivityTracker currentActivityTracker = CoreApplication.activityTracker;
                            Context context = currentActivityTracker.currentActivity;
                            Resources resources;
                            String str;
                            // Without a tracked activity the message is set to null, which leaves
                            // the view empty.
                            if (context != null && (resources = context.getResources()) != null) {
                                str = resources.getString(R.string.minimum_order_price,
                                        String.valueOf(PriceFormatter.format(installment.getMinValue())));
                            } else {
                                str = null;
                            }
                            textView2.setText(str);
                            // The gray text colour is applied only if an activity is still
                            // tracked; otherwise the restored default colours stay.
                            Context context2 = currentActivityTracker.currentActivity;
                            if (context2 != null) {
                                Resources resources2 = context2.getResources();
                                if (resources2 != null) {
                                    int color = resources2.getColor(R.color.light_gray_D9);
                                    ((TextView) binding.topContainer).setTextColor(color);
                                }
                            }
                            // A locked row still gets a click listener, but it is a
                            // ViewClickHandler built from the installment instead of the
                            // ProductActionListener used by selectable rows.
                            listener = new ViewClickHandler(installment, 6);
                        } else {
                            listener = new ProductActionListener(3, installmentViewHolder, installment);
                        }
                        ((ConstraintLayout) container).setOnClickListener(listener);
                    }
                    else {
                        ((ConstraintLayout) container).setOnClickListener(new ProductActionListener(3, installmentViewHolder, installment));
                    }
                    // This runs for every row, locked or not, so a reused holder's check state is
                    // always rewritten; the background then follows it, with button_outline for
                    // the selected row and button_gray_outline for all others.
                    CompoundButton checkButton = (CheckBox) checkBoxView;
                    checkButton.setChecked(installment2 != null && installment.getId() == installment2.getId());
                    boolean isChecked = checkButton.isChecked();
                    ((ConstraintLayout) container)
                            .setBackgroundResource(isChecked ? R.drawable.button_outline : R.drawable.button_gray_outline);
                }
            }
        }
    }
}
