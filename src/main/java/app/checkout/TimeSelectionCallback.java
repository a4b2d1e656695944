package app.checkout;

import com.caltanor.core.model.OperatingTime;

import app.ui.adapters.ScheduleSectionAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A time picked in the delivery schedule sheet: it becomes the sheet's time and every day's
 * section shows it selected.
 */
public final class TimeSelectionCallback extends Lambda<Unit> implements OperatingTimeSelectedCallback {
    public final ScheduleFragment fragment;

    public TimeSelectionCallback(ScheduleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(OperatingTime time) {
        this.fragment.operatingTime = time;
        for (ScheduleSectionAdapter section : this.fragment.sections) {
            section.selectedTime = time;
        }
        if (this.fragment.binding != null && this.fragment.binding.recyclerView.getAdapter() != null) {
            this.fragment.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
