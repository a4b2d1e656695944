/*
 * A Function2 that receives the missing-item options for InformationActivity as a list plus an
 * error string. A non-empty result with no error preselects the first option on CurrentOrder. It
 * also fills the options RecyclerView with a MissingItemsAdapter whose clicks go to
 * MissingItemSelectedAction. A non-null error, a null list or an empty list instead hides both the
 * section title and the list, and leaves the order's option unchanged.
 */
package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltanor.core.model.MissingItemOption;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.List;

import app.ui.adapters.MissingItemsAdapter;
import app.ui.binding.InformationBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MissingItemsListHandler extends Lambda implements Function2 {

    public final com.caltanor.core.activities.InformationActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        com.caltanor.core.activities.InformationActivity informationActivity = this.activity;
        // All three conditions must hold. For example, an empty list with no error still takes the
        // hiding branch.
        if (str == null && list != null && !list.isEmpty()) {
            CurrentOrder.Companion companion = CurrentOrder.Companion;
            MissingItemOption firstOption = (MissingItemOption) kotlin.collections.CollectionsKt.firstOrNull(list);
            // The first option is stored as the default before the list is shown, so the order has
            // a choice even if the user taps nothing.
            companion.getInstance().setMissingItemsOptionId(firstOption != null ? Integer.valueOf(firstOption.getId()) : null);
            MissingItemOption firstOption2 = (MissingItemOption) kotlin.collections.CollectionsKt.firstOrNull(list);
            companion.getInstance().setMissingItemsOption(firstOption2 != null ? firstOption2.getDescription() : null);
            // Each adapter click goes to a new MissingItemSelectedAction tied to the same
            // activity.
            MissingItemsAdapter missingItemsAdapter = new MissingItemsAdapter(list, new MissingItemSelectedAction(informationActivity));
            InformationBinding informationBinding = informationActivity.binding;
            if (informationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(informationActivity, 1, false);
            informationBinding.missingItemsOptionsRecyclerView.setLayoutManager(linearLayoutManager);
            InformationBinding informationBinding2 = informationActivity.binding;
            if (informationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            informationBinding2.missingItemsOptionsRecyclerView.setAdapter(missingItemsAdapter);
        } else {
            InformationBinding informationBinding3 = informationActivity.binding;
            if (informationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View titleView = informationBinding3.missingProductsTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "binding.missingProductsTitle");
            // 8 is View.GONE, so the hidden views take up no layout space.
            titleView.setVisibility(8);
            InformationBinding informationBinding4 = informationActivity.binding;
            if (informationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View recyclerView2 = informationBinding4.missingItemsOptionsRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.missingItemsOptionsRecyclerView");
            recyclerView2.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    public MissingItemsListHandler(com.caltanor.core.activities.InformationActivity informationActivity) {
        super(2);
        this.activity = informationActivity;
    }
}
