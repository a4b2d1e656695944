/*
 * Continues the fragment's first offers load after the loyalty-program state request. On success
 * it sets page to 0 and requests that page from CrmOffers with initialLoad false and no
 * completion; on error it only hides the activity indicator. The customer value passed in is never
 * read.
 */
package app.crm.callbacks;

import com.caltanor.core.model.crm.CustomerCRMPropz;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.views.SpinnerView;

import java.util.Map;

import app.crm.CrmOffers;
import app.databinding.RatingQuestionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerPropzCallback extends Lambda implements Function2 {
    public final ClubOffersFragment fragment;

    public CustomerPropzCallback(ClubOffersFragment offersFragment) {
        super(2);
        this.fragment = offersFragment;
    }

    @Override
    public final Object invoke(Object customer, Object error) {
        CustomerCRMPropz customerCRMPropz = (CustomerCRMPropz) customer;
        String errorMessage = (String) error;
        ClubOffersFragment clubOffersFragment = this.fragment;
        if (errorMessage == null) {
            clubOffersFragment.page = 0;
            Map<String, OfferCRM> offersByBarcode = CrmOffers.offersByBarcode;
            // page is set before the request so the fragment's counter matches the page just asked
            // for.
            CrmOffers.loadOffers(clubOffersFragment.cpf, false, 0, new PopupMenuItemListener(clubOffersFragment, null));
        } else {
            // binding must already exist, as it does once onCreateView has run; otherwise
            // UninitializedPropertyAccessException is thrown.
            RatingQuestionBinding binding = clubOffersFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SpinnerView activityIndicator = (SpinnerView) binding.activityIndicator;
            Intrinsics.checkNotNullExpressionValue(activityIndicator, "binding.activityIndicator");
            activityIndicator.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
