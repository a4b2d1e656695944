package app.reminders;

/**
 * A unit of the reminder's custom interval (days, weeks, months) and its length in days; the
 * spinner shows its name.
 */
public final class PeriodUnit {
    public final String name;
    public final int days;

    public PeriodUnit(String name, int days) {
        this.name = name;
        this.days = days;
    }

    @Override
    public String toString() {
        return name;
    }
}
