/*
 * Maps a spinner selection back to the classification item whose description equals the selected
 * entry's text. It then records that item's description and id in the registration activity's
 * registrationData map under the classification keys.
 */
package app.crm.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.crm.zoombox.BasicItemClassificationClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ZoomboxUserRegistrationActivity activity;
    /**
     * Items searched by description on each selection; when null, selections change nothing.
     */
    public final List<BasicItemClassificationClient> items;

    public ClassificationSpinnerListener(List<BasicItemClassificationClient> list, ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity) {
        this.items = list;
        this.activity = zoomboxUserRegistrationActivity;
    }

    /**
     * Every item whose description equals String.valueOf of the selected entry is collected, and
     * the first in list order wins, so duplicate descriptions resolve to the earliest item.
     * Example: items (id 1, "A") and (id 2, "B") with "B" selected store "B" and 2.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        Object value = null;
        List<BasicItemClassificationClient> itemsClientList = items;
        if (itemsClientList != null) {
            Iterable<BasicItemClassificationClient> iterable =  itemsClientList;
            Collection list = new ArrayList();
            for (Object element : iterable) {
                String s = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
                if (Intrinsics.areEqual(((BasicItemClassificationClient) element).getDescription(), s)) {
                    list.add(element);
                }
            }
            // CollectionsKt.first throws NoSuchElementException when no description matched, so
            // the spinner's entries must match the list's descriptions.
            value = CollectionsKt.first((Iterable) list);
        }
        // value stays null only when items is null.
        if (value != null) {
            ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = activity;
            zoomboxUserRegistrationActivity.registrationData.put("classificacao", ((BasicItemClassificationClient) value).getDescription());
            zoomboxUserRegistrationActivity.registrationData.put("idclassificacao", ((BasicItemClassificationClient) value).getId());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
