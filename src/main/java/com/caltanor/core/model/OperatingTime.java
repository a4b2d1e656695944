package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * A delivery or pickup time slot of a day. Orders for the slot are taken until scheduleUntil;
 * a slot that can no longer be chosen is not enabled. Two slots are equal when all their fields
 * are.
 */
@Keep
public final class OperatingTime {
    @SerializedName("start_time")
    private Date startTime;
    @SerializedName("end_time")
    private Date endTime;
    @SerializedName("schedule_until")
    private Date scheduleUntil;
    private boolean enabled;

    public final Date getStartTime() {
        return startTime;
    }

    public final Date getEndTime() {
        return endTime;
    }

    public final Date getScheduleUntil() {
        return scheduleUntil;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OperatingTime)) {
            return false;
        }
        OperatingTime time = (OperatingTime) other;
        return Objects.equals(startTime, time.startTime) && Objects.equals(endTime, time.endTime)
                && Objects.equals(scheduleUntil, time.scheduleUntil) && enabled == time.enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime, scheduleUntil, enabled);
    }
}
