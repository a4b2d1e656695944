package outcome;

/*
 * Stand-in: one influence id of an outcome (OneSignal's cached unique outcome) as the merged
 * OutcomeManager builds it: the id and its channel code.
 */
public final class OutcomeInfluence {
    public final String influenceId;
    public final int channel;

    public OutcomeInfluence(String influenceId, int channel) {
        this.influenceId = influenceId;
        this.channel = channel;
    }
}
