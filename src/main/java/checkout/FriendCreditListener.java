package checkout;

import com.caltanor.core.model.FriendCampaignInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the friend campaign credit for an order:
 * (friendCampaignInfo, null), or (null, message).
 */
public interface FriendCreditListener extends Function2<FriendCampaignInfo, String, Unit> {
}
