/*
 * Three-argument callback that takes operating days plus an error text and rebuilds the schedule
 * fragment's list from them. It first dismisses the static dialog in a_4 if that dialog is
 * showing. With no error and a non-null list, it replaces owner's days and sections and builds one
 * ScheduleSectionAdapter per day. It registers each adapter in a new yf.d and sets that on the
 * binding's RecyclerView with a two-column GridLayoutManager. With an error, it logs the error and
 * shows it as a toast.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.PriceFormat;
import app.ui.adapters.ScheduleSectionAdapter;
import app.ui.schedule.ScheduleBinding;
import app.ui.ViewBindings;
import com.caltanor.core.model.OperatingDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DaysListUpdateCallback extends Lambda<Unit> implements Function3<List<? extends OperatingDay>, String, String, Unit> {
    public final ScheduleFragment owner;

    public DaysListUpdateCallback(ScheduleFragment scheduleFragment) {
        super(3);
        this.owner = scheduleFragment;
    }

    @Override
    public Unit invoke(List<? extends OperatingDay> operatingDays, String message, String error) {
        List<? extends OperatingDay> it = operatingDays;
        String errorMessage = error;
        Dialog dialog = com.google.gson.internal.b.a_4;
        // This check runs before anything else, so the dialog closes on success and on error
        // alike.
        if (dialog != null && dialog.isShowing()) {
            Dialog currentDialog = com.google.gson.internal.b.a_4;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
        ScheduleFragment scheduleFragment = this.owner;
        if (errorMessage == null) {
            // A call with no error but a null list changes nothing: the old days, sections and
            // adapter stay in place.
            if (it != null) {
                // Clearing first leaves days holding exactly this call's entries, in their order.
                scheduleFragment.days.clear();

                ArrayList<OperatingDay> days = scheduleFragment.days;
                days.addAll(it);

                ArrayList<ScheduleSectionAdapter> sections = scheduleFragment.sections;
                sections.clear();
                yf.d sectionedAdapter = new yf.d();
                for (OperatingDay operatingDay : days) {
                    // sections is rebuilt in days order, with one adapter per day, each given its
                    // own TimeSelectionCallback on owner.
                    ScheduleSectionAdapter scheduleSectionAdapter = new ScheduleSectionAdapter(operatingDay, scheduleFragment.context, scheduleFragment.operatingTime, new TimeSelectionCallback(scheduleFragment));
                    sections.add(scheduleSectionAdapter);
                    // Registers the section under a random tag at the end of the adapter's ordered section map
                    String tag = UUID.randomUUID().toString();
                    yh.c_2 sectionMap = sectionedAdapter.d;
                    int index = sectionMap.size();
                    ArrayList insertOrder = sectionMap.b;
                    // index is the map's current size; a value outside 0 to b's size is rejected
                    // with an IndexOutOfBoundsException.
                    if (index < 0 || index > insertOrder.size()) {
                        String indexMessage = PriceFormat.startBuilder("Index: ", index, ", Size: ").append(insertOrder.size()).toString();
                        throw new IndexOutOfBoundsException(indexMessage);
                    }
                    Map entries = sectionMap.a;
                    // A tag already present is moved, not duplicated: its old slot is removed, and
                    // index drops by one if that slot came first, so the tag still lands last. For
                    // example, with tags in slots 0 to 2 and a repeat of the tag in slot 0, index
                    // 3 becomes 2.
                    if (entries.containsKey(tag)) {
                        entries.remove(tag);
                        int previousIndex = insertOrder.indexOf(tag);
                        insertOrder.remove(previousIndex);
                        if (previousIndex < index) {
                            index--;
                        }
                    }
                    insertOrder.add(index, tag);
                    entries.put(tag, scheduleSectionAdapter);
                    // e maps each tag to the running counter g, which then grows by 6, so
                    // consecutive sections get values 6 apart.
                    sectionedAdapter.e.put(tag, sectionedAdapter.g);
                    sectionedAdapter.g += 6;
                    sectionedAdapter.f.put(scheduleSectionAdapter, new yf.b());
                }
                GridLayoutManager layoutManager = new GridLayoutManager(scheduleFragment.context, 2);
                // The grid has two spans per row; SectionSpanLookup, given the finished yf.d, sets
                // how many spans each position takes.
                layoutManager.setSpanSizeLookup(new SectionSpanLookup(sectionedAdapter));
                ScheduleBinding scheduleBinding = scheduleFragment.binding;
                // Each read of binding is checked; if binding is unset, Kotlin's
                // UninitializedPropertyAccessException is thrown after days and sections were
                // already replaced.
                if (scheduleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) scheduleBinding.recyclerView).setLayoutManager(layoutManager);
                ScheduleBinding scheduleBinding2 = scheduleFragment.binding;
                if (scheduleBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) scheduleBinding2.recyclerView).setHasFixedSize(true);
                ScheduleBinding scheduleBinding3 = scheduleFragment.binding;
                if (scheduleBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) scheduleBinding3.recyclerView).setAdapter(sectionedAdapter);
            }
        } else {
            Context context = scheduleFragment.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Log.d("A", errorMessage);
            // The shared currentToast is cancelled and cleared first, then the new toast is
            // stored, so a later error cancels this one instead of queueing behind it.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(context, errorMessage, 1);
            ViewBindings.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
        return Unit.INSTANCE;
    }
}
