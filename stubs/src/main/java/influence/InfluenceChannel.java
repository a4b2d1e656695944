package influence;

/*
 * Stand-in: OneSignal's influence channel (OSInfluenceChannel: in-app message or notification) as
 * the merged OutcomeManager names it.
 */
public enum InfluenceChannel {
    IAM,
    NOTIFICATION
}
