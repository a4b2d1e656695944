/*
 * Lists the options offered for missing items as check-box rows. Which box is ticked comes from
 * the current order singleton's chosen option id, not from the adapter, so each bind reflects that
 * shared state. A tap goes to a dispatching click listener built with the row's holder and option.
 * The ticked row's title is bold, and every row except the last shows a separator line.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.MissingItemOption;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.List;

import app.feedback.DispatchingClickListener;
import app.listeners2.MissingItemSelectedAction;
import app.ui.binding.CheckBoxItemBinding;

public final class MissingItemsAdapter extends RecyclerView.Adapter {

    public final List<MissingItemOption> options;
    public final kotlin.jvm.functions.Function1<MissingItemOption, kotlin.Unit> onOptionClick;

    public MissingItemsAdapter(List missingItemOptions, MissingItemSelectedAction onOptionClick)
    {
        super();
        this.options = missingItemOptions;
        this.onOptionClick = onOptionClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MissingItemViewHolder viewHolder = (MissingItemViewHolder) holder;
        final MissingItemOption missingItemOption = options.get(position);

        CheckBoxItemBinding viewBinding = viewHolder.binding;
        TextView textView = viewBinding.titleTextView;
        textView.setText(missingItemOption.getDescription());

        CheckBox checkBox = (CheckBox) viewBinding.checkBoxOptions;
        final int optionId = missingItemOption.getId();
        // A null id means no option is chosen yet, so every box is unticked; otherwise only the
        // option whose id equals it is ticked.
        Integer integer = CurrentOrder.Companion.getInstance().getMissingItemsOptionId();
        checkBox.setChecked(integer != null && optionId == integer.intValue());
        checkBox.setOnClickListener(new DispatchingClickListener(4, viewHolder, missingItemOption));

        // Read back after setChecked, so the bold title always matches the tick just set.
        Typeface typeface = !checkBox.isChecked() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD;
        TextView titleTextView = viewBinding.titleTextView;
        titleTextView.setTypeface(typeface);

        // The separator line is hidden under the last option.
        if (position+1 == viewHolder.itemCount)
        {
            View line = viewBinding.line;
            line.setVisibility(View.GONE);
        }
        else
        {
            // Set explicitly because a recycled row that was last before may still have its line
            // hidden.
            viewBinding.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return options.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        CheckBoxItemBinding binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        // Each holder gets the list size as it is now, which is later used to find the last row.
        return new MissingItemViewHolder(binding, options.size(), onOptionClick);
    }
}
