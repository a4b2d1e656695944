package app.checkout;

import android.content.Context;

import com.caltanor.core.model.OperatingDay;
import com.caltanor.core.model.OperatingTime;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.ui.adapters.ScheduleSectionAdapter;
import app.ui.schedule.ScheduleBinding;

/**
 * Delivery schedule sheet: the days loaded (DaysListUpdateCallback), one grid section each
 * (ScheduleSectionAdapter), and the time picked in them.
 */
public final class ScheduleFragment extends BottomSheetDialogFragment {
    public final ArrayList<OperatingDay> days = new ArrayList<>();
    public final ArrayList<ScheduleSectionAdapter> sections = new ArrayList<>();
    public Context context;
    public OperatingTime operatingTime;
    public ScheduleBinding binding;
}
