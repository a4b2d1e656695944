package com.caltanor.core.orderfinish.activities;

import android.widget.Toast;

import com.caltanor.core.model.FriendCampaignInfo;
import com.caltanor.core.singletons.CurrentOrder;

import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the amount of friend campaign credit typed in the credit dialog. The amount must be
 * above zero and within both the available credit and the per-order limit; it then replaces any
 * coupon as the order's discount and the summary is recomputed.
 */
public final class LandeTiaActivity$b extends Lambda<Unit> implements Function1<String, Unit> {
    public final FriendCampaignInfo info;
    public final LandeTiaActivity activity;

    public LandeTiaActivity$b(FriendCampaignInfo info, LandeTiaActivity activity) {
        super(1);
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String text) {
        double amount;
        try {
            amount = Double.parseDouble(text.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            amount = -1.0;
        }
        if (amount <= 0.0 || amount > this.info.getCredit() || amount > this.info.getCreditLimitPerOrder()) {
            Toast.makeText(this.activity, R.string.valorInvalido, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        CurrentOrder order = CurrentOrder.Companion.getInstance();
        order.setCouponCode(null);
        order.setFriendCode(null);
        order.setFriendCampaignId(Integer.valueOf(this.info.getId()));
        order.setFriendCampaignDiscount(amount);
        this.activity.updateSummary();
        return Unit.INSTANCE;
    }
}
