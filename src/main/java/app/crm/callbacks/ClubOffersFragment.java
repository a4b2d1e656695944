/*
 * Loads CRM offers page by page into a two-column grid, with an empty-state text and scroll
 * listeners tied to further paging. onCreateView builds the view binding, resolves the cpf value,
 * resets the accumulated lists and page, then calls loadOffers, which picks a request path by the
 * CRM module's company. setOffers and setStoreOffers append one page each, rebuild the adapter
 * over everything loaded so far and decide whether a scroll listener is attached. binding must be
 * set before any of them runs.
 */
package app.crm.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.CRMCompany;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.views.SpinnerView;

import app.crm.BaseFragment;
import app.crm.BrandMarketCache;
import app.crm.CrmOffers;
import app.crm.PreferencesStore;
import app.crm2.CrmApiClient;
import app.databinding.RatingQuestionBinding;
import network.HtmlFormatter;
import app.ui.adapters.OfferCRMAdapter;
import app.ui.adapters.OfferListAdapter;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

public final class ClubOffersFragment extends BaseFragment {

    /**
     * Set only by onCreateView; every helper here throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public RatingQuestionBinding binding;
    /**
     * Sent with every offers request; onCreateView fills it before the first load.
     */
    public String cpf = "";
    public final PreferencesStore preferences;
    /**
     * offers and storeOffers grow as each page is appended. onCreateView clears them before the
     * initial load.
     */
    public final ArrayList offers = new ArrayList();
    public final ArrayList storeOffers = new ArrayList();
    /**
     * Page number passed to CrmOffers.loadOffers; onCreateView resets it to 1, while
     * CustomerPropzCallback sets it to 0 before its first request.
     */
    public int page = 1;
    public boolean loaded;

    /**
     * The PreferencesStore is taken from CoreApplication's database at construction, so it exists
     * before onCreateView reads CRM_USER_ID.
     */
    public ClubOffersFragment() {
        String currentTag = CoreApplication.currentTag;
        this.preferences = CoreApplication.Companion.getDatabase();
    }

    /**
     * Appends the page to offers, then replaces the adapter and layout manager so the grid shows
     * the whole accumulated list, not just the new page. The empty text follows the accumulated
     * list, so an empty later page after earlier results keeps it hidden. Example: pages of 10
     * then 0 items leave 10 offers shown, the text hidden and scroll listeners cleared.
     */
    public static final void setOffers(ClubOffersFragment clubOffersFragment, List list) {
        clubOffersFragment.offers.addAll(list);
        RatingQuestionBinding binding = clubOffersFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)binding.offersRecyclerView).setAdapter(new OfferCRMAdapter(clubOffersFragment.offers, OfferClickListener.INSTANCE, new OfferInfoClickListener(clubOffersFragment)));
        RatingQuestionBinding binding2 = clubOffersFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)binding2.offersRecyclerView).setLayoutManager(new GridLayoutManager(clubOffersFragment.requireContext(), 2));
        if (clubOffersFragment.offers.isEmpty()) {
            RatingQuestionBinding binding3 = clubOffersFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView emptyTextView = (TextView)binding3.emptyTextView;
            Intrinsics.checkNotNullExpressionValue(emptyTextView, "binding.emptyTextView");
            emptyTextView.setVisibility(0);
        } else {
            RatingQuestionBinding binding4 = clubOffersFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView emptyTextView2 = (TextView)binding4.emptyTextView;
            Intrinsics.checkNotNullExpressionValue(emptyTextView2, "binding.emptyTextView");
            emptyTextView2.setVisibility(8);
        }

        // An empty page ends paging. It clears the list's scroll listeners and returns before
        // any new OffersScrollListener is added.
        if (list.isEmpty()) {
            RatingQuestionBinding binding5 = clubOffersFragment.binding;
            if (binding5 != null) {
                ((RecyclerView)binding5.offersRecyclerView).clearOnScrollListeners();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Paging stops after this page when the current brand's CRM module has providesOffers TRUE
        // and its company equals the constant tested below; a null brand, module or flag counts as
        // false and paging continues.
        Brand currentBrand = BrandMarketCache.getCurrentBrand();
        boolean providesOffers = false;
        if (currentBrand != null) {
            CRMModule crmModule = currentBrand.getCrmModule();
            if (crmModule != null) {
                Boolean bool = crmModule.getProvidesOffers();
                if (bool != null) {
                    providesOffers = Intrinsics.areEqual(bool, Boolean.TRUE);
                }
            }
        }
        if (providesOffers) {
            Brand currentBrand2 = BrandMarketCache.getCurrentBrand();
            CRMModule crmModule2;
            CRMCompany company = null;
            if (!(currentBrand2 == null || (crmModule2 = currentBrand2.getCrmModule()) == null)) {
                company = crmModule2.getCompany();
            }
            if (company == CRMCompany.MERCAFACIL) {
                return;
            }
        }
        // Each non-empty page adds a new OffersScrollListener alongside any added by earlier
        // pages.
        RatingQuestionBinding binding6 = clubOffersFragment.binding;
        if (binding6 != null) {
            RecyclerView recyclerView = (RecyclerView)binding6.offersRecyclerView;
            // getLayoutManager here returns the GridLayoutManager set above, so the listener is
            // built over the current manager.
            recyclerView.addOnScrollListener(new OffersScrollListener(clubOffersFragment, recyclerView.getLayoutManager()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Same flow as setOffers for store offers, using OfferListAdapter and MixClickListener. The
     * scroll-listener decision comes before the empty-text update, and no brand or company check
     * applies, so every non-empty page adds a listener. The empty text again follows the
     * accumulated storeOffers.
     */
    public static final void setStoreOffers(ClubOffersFragment clubOffersFragment, ArrayList list) {
        clubOffersFragment.storeOffers.addAll(list);
        RatingQuestionBinding binding = clubOffersFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)binding.offersRecyclerView).setAdapter(new OfferListAdapter(clubOffersFragment.storeOffers, new BackendResponse(clubOffersFragment)));
        RatingQuestionBinding binding2 = clubOffersFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)binding2.offersRecyclerView).setLayoutManager(new GridLayoutManager(clubOffersFragment.requireContext(), 2));
        if (list.isEmpty()) {
            RatingQuestionBinding binding3 = clubOffersFragment.binding;
            if (binding3 != null) {
                ((RecyclerView)binding3.offersRecyclerView).clearOnScrollListeners();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            RatingQuestionBinding binding4 = clubOffersFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView)binding4.offersRecyclerView;
            recyclerView.addOnScrollListener(new MixClickListener(clubOffersFragment, recyclerView.getLayoutManager()));
        }

        if (clubOffersFragment.storeOffers.isEmpty()) {
            RatingQuestionBinding binding5 = clubOffersFragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView emptyTextView = (TextView)binding5.emptyTextView;
            Intrinsics.checkNotNullExpressionValue(emptyTextView, "binding.emptyTextView");
            emptyTextView.setVisibility(0);
            return;
        }
        RatingQuestionBinding binding6 = clubOffersFragment.binding;
        if (binding6 != null) {
            TextView emptyTextView2 = (TextView)binding6.emptyTextView;
            Intrinsics.checkNotNullExpressionValue(emptyTextView2, "binding.emptyTextView");
            emptyTextView2.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Binds the four child views by id one at a time; missingId always holds the id being
        // looked up, so the exception at the end names the first view that was not found.
        View root = getLayoutInflater().inflate(R.layout.club_offers_fragment, (ViewGroup) null, false);
        int missingId = R.id.activityIndicator;
        SpinnerView spinnerView = (SpinnerView)ViewBindings.findChildViewById(root, missingId);
        if (spinnerView != null) {
            missingId = R.id.emptyTextView;
            TextView textView = (TextView)ViewBindings.findChildViewById(root, missingId);
            if (textView != null) {
                missingId = R.id.loadingOffersIndicator;
                SpinnerView spinnerView2 = (SpinnerView)ViewBindings.findChildViewById(root, missingId);
                if (spinnerView2 != null) {
                    missingId = R.id.offersRecyclerView;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, missingId);
                    if (recyclerView != null) {
                        this.binding = new RatingQuestionBinding((ConstraintLayout)root, spinnerView, textView, spinnerView2, recyclerView, 1);
                        // A null argument bundle or a missing USER_CPF key both become "", which
                        // the next step treats as empty.
                        Bundle arguments = getArguments();
                        String userCpf = null;
                        if (arguments != null) {
                            userCpf = arguments.getString("USER_CPF");
                        }
                        if (userCpf == null) {
                            userCpf = "";
                        }
                        this.cpf = userCpf;
                        // Fall back to the CRM id stored at login
                        if (userCpf.length() == 0) {
                            this.cpf = this.preferences.getString("CRM_USER_ID");
                        }
                        // Clearing both lists and resetting page before the initial load keeps a
                        // recreated view from appending onto results still held by this fragment
                        // instance.
                        this.offers.clear();
                        this.storeOffers.clear();
                        this.page = 1;
                        loadOffers(true, null);
                        RatingQuestionBinding binding = this.binding;
                        if (binding != null) {
                            return binding.getRoot();
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Does nothing when BrandMarketCache has no CRM module. completion is forwarded only on the
     * direct CrmOffers.loadOffers paths; the first branch's initial request goes through
     * CustomerPropzCallback, which later loads with a null completion.
     */
    public final void loadOffers(boolean initialLoad, Function0<Unit> completion) {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null) {
            // For this company the first load posts the loyalty-program state with cpf and phone,
            // and CustomerPropzCallback then requests page 0; later loads request the current page
            // with initialLoad false.
            if (crmModule.getCompany() == CRMCompany.PROPZ) {
                if (initialLoad) {
                    Customer.Companion companion = Customer.Companion;
                    String auxPhone = HtmlFormatter.digitsOnly(companion.getCustomer().getPhoneNumber());
                    // A non-empty digit string gets "+55" prepended; an empty one is sent as "" so
                    // no bare prefix goes out.
                    if (auxPhone.length() > 0) {
                        auxPhone = "+55".concat(auxPhone);
                    }
                    CrmApiClient.INSTANCE.postLoyaltyProgramState(cpf, auxPhone, new CustomerPropzCallback(this));
                } else {
                    Map<String, OfferCRM> offersByBarcode = CrmOffers.offersByBarcode;
                    CrmOffers.loadOffers(cpf, false, page, new PopupMenuItemListener(this, completion));
                }
            } else {
                // Every other company passes initialLoad straight through with the current page.
                Map<String, OfferCRM> offersByBarcode = CrmOffers.offersByBarcode;
                CrmOffers.loadOffers(cpf, initialLoad, page, new PopupMenuItemListener(this, completion));
            }
        }
    }
}
