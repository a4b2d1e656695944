/*
 * Resolves a spinner selection to the family-group item whose description equals the selected
 * entry's text. It then writes that item's description and id into the registration activity's
 * registrationData under the family-group keys.
 */
package app.crm.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.crm.zoombox.BasicItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records the selected sex option by finding the item whose description equals the spinner entry's
 * text. Its description and id are then put into the registration activity's registrationData.
 */
public final class SexSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ZoomboxUserRegistrationActivity activity;
    /**
     * Looked up by description on each selection; when null, nothing is recorded.
     */
    public final List<BasicItem> items;

    public SexSpinnerListener(List<BasicItem> items, ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity) {
        this.items = items;
        this.activity = zoomboxUserRegistrationActivity;
    }

    /**
     * Matching items are collected in list order and the first is taken, so duplicate descriptions
     * resolve to the earliest. Example: (id 1, "A") and (id 2, "B") with "A" selected store "A"
     * and 1.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        Object value = null;
        List<BasicItem> itemList = items;
        if (itemList != null) {
            Iterable<BasicItem> iterable =  itemList;
            Collection list = new ArrayList();
            for (Object element : iterable) {
                String s = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
                if (Intrinsics.areEqual(((BasicItem) element).getDescription(), s)) {
                    list.add(element);
                }
            }
            // Throws NoSuchElementException when no description matches the selected text.
            value = CollectionsKt.first((Iterable) list);
        }
        // value is null only when items is null.
        if (value != null) {
            ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = activity;
            zoomboxUserRegistrationActivity.registrationData.put("sexo", ((BasicItem) value).getDescription());
            zoomboxUserRegistrationActivity.registrationData.put("idsexo", ((BasicItem) value).getId());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
