/*
 * Inflates activity_coupons with no parent and keeps its root and the coupon list view for the
 * coupons screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the coupons screen's views (activity_coupons): the list of coupons.
 */
public final class ActivityCouponsBinding {
    public final View root;
    public final View promotionReciclerview;

    public ActivityCouponsBinding(View root) {
        this.root = root;
        // findViewById gives null when the layout lacks this id, and nothing checks for it here.
        this.promotionReciclerview = root.findViewById(R.id.promotionReciclerview);
    }

    public static ActivityCouponsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach root itself, for example
        // with setContentView.
        return new ActivityCouponsBinding(inflater.inflate(R.layout.activity_coupons, null, false));
    }
}
