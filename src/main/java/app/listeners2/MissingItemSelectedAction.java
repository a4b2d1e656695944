/*
 * A Function1 that runs when a missing-item option is chosen in InformationActivity. It records
 * the option's id and description on the CurrentOrder singleton, then rebinds every row of the
 * options list against the new choice.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.MissingItemOption;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.InformationBinding;

public final class MissingItemSelectedAction extends Lambda implements Function1 {

    /**
     * Its binding must be set before invoke runs, or reading the binding throws.
     */
    public final com.caltanor.core.activities.InformationActivity activity;

    @Override
    public final Object invoke(Object obj) {
        MissingItemOption missingItemOption = (MissingItemOption) obj;
        // A null option throws from the Kotlin null check before the order is touched.
        Intrinsics.checkNotNullParameter(missingItemOption, "it");
        CurrentOrder.Companion companion = CurrentOrder.Companion;
        companion.getInstance().setMissingItemsOptionId(Integer.valueOf(missingItemOption.getId()));
        companion.getInstance().setMissingItemsOption(missingItemOption.getDescription());
        InformationBinding informationBinding = this.activity.binding;
        if (informationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = informationBinding.missingItemsOptionsRecyclerView.getAdapter();
        // Skipped when no adapter is attached yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    public MissingItemSelectedAction(com.caltanor.core.activities.InformationActivity informationActivity) {
        super(1);
        this.activity = informationActivity;
    }
}
