package app.crm.callbacks;

import android.view.View;
import android.widget.Toast;

import com.caltanor.core.products.model.Mix;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * A page of the club offers screen has arrived as (club offers, store mixes, member, error): the
 * club's offers or the mixes' products are added to the list and the next page becomes due; an
 * error is shown. The spinner goes and the caller's completion runs either way.
 */
public final class PopupMenuItemListener extends Lambda<Unit> implements Function4<List, List, Object, String, Unit> {
    public final ClubOffersFragment fragment;
    public final Function0<Unit> completion;

    public PopupMenuItemListener(ClubOffersFragment fragment, Function0<Unit> completion) {
        super(4);
        this.fragment = fragment;
        this.completion = completion;
    }

    @Override
    public Unit invoke(List offers, List mixes, Object member, String error) {
        fragment.binding.activityIndicator.setVisibility(View.GONE);
        if (completion != null) {
            completion.invoke();
        }
        fragment.loaded = true;
        if (error != null) {
            Toast.makeText(fragment.requireContext(), "Ocorreram erros ao carregar as ofertas. (" + error + ")", Toast.LENGTH_LONG).show();
        } else if (offers != null) {
            fragment.page++;
            ClubOffersFragment.setOffers(fragment, offers);
        } else if (mixes != null) {
            fragment.page++;
            ArrayList products = new ArrayList();
            for (Object mix : mixes) {
                products.addAll(((Mix) mix).getProducts());
            }
            ClubOffersFragment.setStoreOffers(fragment, products);
        }
        return Unit.INSTANCE;
    }
}
