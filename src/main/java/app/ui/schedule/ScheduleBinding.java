package app.ui.schedule;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the delivery schedule sheet: its grid of days and times.
 */
public final class ScheduleBinding {
    public final RecyclerView recyclerView;

    public ScheduleBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
