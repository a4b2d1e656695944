package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A day with its time slots, as the market times endpoints return them.
 */
@Keep
public final class OperatingDay {
    public static final Companion Companion = new Companion();

    @SerializedName("display_name")
    private String displayName;
    @SerializedName("operating_times")
    private List<OperatingTime> operatingTimes;

    public final String getDisplayName() {
        return displayName;
    }

    public final List<OperatingTime> getOperatingTimes() {
        return operatingTimes;
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * One line per day with its slots, for example "Segunda-feira: 08:00 - 12:00, 14:00 -
         * 18:00".
         */
        public static String formatDays(List<OperatingDay> days) {
            SimpleDateFormat hours = new SimpleDateFormat("HH:mm", new Locale("pt", "BR"));
            StringBuilder builder = new StringBuilder();
            for (OperatingDay day : days) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(day.getDisplayName()).append(": ");
                List<OperatingTime> times = day.getOperatingTimes();
                if (times != null) {
                    for (int i = 0; i < times.size(); i++) {
                        OperatingTime time = times.get(i);
                        if (i > 0) {
                            builder.append(", ");
                        }
                        builder.append(time.getStartTime() != null ? hours.format(time.getStartTime()) : "")
                                .append(" - ")
                                .append(time.getEndTime() != null ? hours.format(time.getEndTime()) : "");
                    }
                }
            }
            return builder.toString();
        }
    }
}
