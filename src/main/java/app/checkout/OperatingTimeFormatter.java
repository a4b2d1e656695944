/*
 * Formats an operating time for display. The start and end times are wrapped in bold markup and
 * followed by a line break, then by a note with the time until which purchases apply. Each time is
 * formatted by MapUtils.formatTime.
 */
package app.checkout;

import com.caltanor.core.model.OperatingTime;

import util.MapUtils;

public final class OperatingTimeFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final OperatingTimeFormatter INSTANCE = new OperatingTimeFormatter();

    public OperatingTimeFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        OperatingTime operatingTime = (OperatingTime) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingTime, "operatingTime");
        String startTime = MapUtils.formatTime(operatingTime.getStartTime());
        String closeTime = MapUtils.formatTime(operatingTime.getEndTime());
        String scheduleUntil = MapUtils.formatTime(operatingTime.getScheduleUntil());
        // The pieces are passed in this order: opening bold tag, start, dash, end, closing tag
        // with line break, purchase note, schedule-until time and closing parenthesis.
        return strings.StringTemplates.concat(androidx.fragment.app.n_2.d("<b>", startTime, " - ", closeTime,
                "</b><br> (Para compras feitas at\u00e9 "), scheduleUntil, ")");
    }
}
