package app.crm.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.crm.zoombox.TypeStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records the selected store by finding the store whose name equals the spinner entry's text. That
 * store's name and id are then put into the registration activity's registrationData.
 */
public final class StoreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ZoomboxUserRegistrationActivity activity;
    /**
     * Matched by name, not description, on each selection; when null, nothing is recorded.
     */
    public final List<TypeStore> stores;

    public StoreSpinnerListener(List<TypeStore> list, ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity) {
        this.stores = list;
        this.activity = zoomboxUserRegistrationActivity;
    }

    /**
     * Matching stores are collected in list order and the first is taken, so duplicate names
     * resolve to the earliest. Example: (id 7, "Centro") and (id 8, "Norte") with "Norte" selected
     * store "Norte" and 8.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        Object value = null;
        List<TypeStore> storeList = stores;
        if (storeList != null) {
            Iterable<TypeStore> iterable =  storeList;
            Collection list = new ArrayList();
            for (Object element : iterable) {
                String s = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
                if (Intrinsics.areEqual(((TypeStore) element).getName(), s)) {
                    list.add(element);
                }
            }
            // Throws NoSuchElementException when no store name matches the selected text.
            value = CollectionsKt.first((Iterable) list);
        }
        // value is null only when stores is null.
        if (value != null) {
            ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = activity;
            zoomboxUserRegistrationActivity.registrationData.put("loja", ((TypeStore) value).getName());
            zoomboxUserRegistrationActivity.registrationData.put("idloja", ((TypeStore) value).getId());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
