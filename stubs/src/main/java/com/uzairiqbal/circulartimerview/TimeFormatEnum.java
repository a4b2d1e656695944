package com.uzairiqbal.circulartimerview;

/** Stand-in for CircularTimerView's time unit enum (com.uzairiqbal:circulartimerview), not served here. */
public enum TimeFormatEnum {
    MILLIS(1L), SECONDS(1000L), MINUTES(60_000L), HOUR(3_600_000L), DAY(86_400_000L);

    public final long millis;

    TimeFormatEnum(long millis) {
        this.millis = millis;
    }
}
