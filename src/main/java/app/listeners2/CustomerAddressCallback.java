/*
 * Shows or hides the checkout screen's bag section from the custom-bag answer. The title and the
 * list always share one visibility. A non-empty list gets a vertical layout and a BagAdapter whose
 * picks go to CustomBagSelectedCallback.
 */
package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.model.CustomBag;

import java.util.List;

import app.ui.adapters.BagAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The market's custom bags (GET v2 /markets/{m}/custom_bags) for the checkout details screen:
 * listed to pick one from, or the section hidden when there are none or the request failed.
 */
public final class CustomerAddressCallback extends Lambda<Unit> implements Function2<List<CustomBag>, String, Unit> {
    public final InformationActivity activity;

    public CustomerAddressCallback(InformationActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(List<CustomBag> bags, String error) {
        // With no binding there are no views to update, so the answer is dropped.
        if (this.activity.binding == null) {
            return Unit.INSTANCE;
        }
        // An error hides the section even when bags came with it. For example, error "timeout"
        // with two bags makes none true.
        boolean none = error != null || bags == null || bags.isEmpty();
        this.activity.binding.customBagsTitle.setVisibility(none ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = this.activity.binding.bagsRecyclerView;
        recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new BagAdapter(bags, new CustomBagSelectedCallback()));
        }
        return Unit.INSTANCE;
    }
}
