package app.api.service;

import com.caltanor.core.model.FriendCampaignInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /friend_campaigns/credit: the market's friend campaign with the credit the customer may
 * use on this order. The callback gets (friendCampaignInfo, null), or (null, message) on failure.
 */
public final class FriendCreditHandler extends ModelReply<FriendCampaignInfo> {
    public FriendCreditHandler(Function2<? super FriendCampaignInfo, ? super String, Unit> callback) {
        super(callback, FriendCampaignInfo.class);
    }
}
