/*
 * Opens the club offer detail screen for a tapped offer by starting it from the club offers
 * fragment, with the tapped offer put into the intent as the "offer" extra.
 */
package app.crm.callbacks;

import android.content.Intent;

import com.caltanor.core.activities.ClubOffersDetailActivity;
import com.caltanor.core.model.crm.OfferCRM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A club offer's details open in their own screen.
 */
public final class OfferInfoClickListener extends Lambda<Unit> implements Function1<OfferCRM, Unit> {
    public final ClubOffersFragment fragment;

    public OfferInfoClickListener(ClubOffersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(OfferCRM offer) {
        // requireContext throws IllegalStateException when the fragment is no longer attached, so
        // this only works while the fragment is on screen.
        fragment.startActivity(new Intent(fragment.requireContext(), ClubOffersDetailActivity.class).putExtra("offer", offer));
        return Unit.INSTANCE;
    }
}
