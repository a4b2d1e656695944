package outcome;

/*
 * Stand-in: OneSignal's OSOutcomeSource as the merged OutcomeManager builds it: one body per slot.
 */
public final class OutcomeSource {
    public OutcomeSourceBody primaryBody;
    public OutcomeSourceBody secondaryBody;

    public OutcomeSource(OutcomeSourceBody primaryBody, OutcomeSourceBody secondaryBody) {
        this.primaryBody = primaryBody;
        this.secondaryBody = secondaryBody;
    }
}
