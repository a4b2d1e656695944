package outcome;

import org.json.JSONArray;

/*
 * Stand-in: OneSignal's OSOutcomeSourceBody as the merged OutcomeManager fills it: the ids of one
 * channel, in its primary and secondary lists.
 */
public final class OutcomeSourceBody {
    public JSONArray primaryIds;
    public JSONArray secondaryIds;
}
