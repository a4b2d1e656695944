package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.crm.BrandMarketCache;
import app.crm.HomeRecommendationRequest;
import app.crm.MixRepository;
import app.crm.ResultCallback;
import app.crm.SortOrder;
import app.data.CategoryCache;
import app.ui.adapters.DisplayMode;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.OrderShowResponse;
import com.caltanor.core.orders.model.Banner;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import services.ServiceLocator;

/**
 * The catalog state that the products screen (phone layout V1 and V2) shares with its section
 * fragments: the chosen section, subcategory and filter, the product rows shown for them in the
 * chosen sort order, the drawer's section list, and for the offers home its banners and the
 * capture-up request of the last order. The screens were built against several names for the
 * same values; each alias below returns the very same live data.
 */
public final class CategoryViewModel extends ViewModel {
    private final MutableLiveData<Category> category = new MutableLiveData<>(Category.Companion.getDefault());
    private final MutableLiveData<Category> subcategory = new MutableLiveData<>();
    private final MutableLiveData<Category> filterCategory = new MutableLiveData<>();
    /**
     * The rows of the current selection. The list adapters keep the list they were built with, so
     * one list is refilled in place and posted again.
     */
    private final ArrayList<Mix> rows = new ArrayList<>();
    private final MutableLiveData<List<Mix>> mixes = new MutableLiveData<>(rows);
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    /** Counts the row loads; only the reply to the latest one is shown. */
    private int rowsRequest;
    private final MutableLiveData<DisplayMode> displayMode = new MutableLiveData<>(DisplayMode.GRID);
    private final MutableLiveData<SortOrder> sortOrder = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cartRenewed = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> reloadTrigger = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<List<Banner>> banners = new MutableLiveData<>();
    /** The last Pix order (LAST_PIX_ORDER_ID, kept until its socket tells the result), loaded on first use. */
    private final Lazy<MutableLiveData<OrderShowResponse>> orderShow = LazyKt.lazy(() -> {
        MutableLiveData<OrderShowResponse> data = new MutableLiveData<>();
        loadOrderShow(data);
        return data;
    });
    /**
     * The answer ("accepted" or "denied") sent for the capture-up request, once the server took it.
     */
    public final MutableLiveData<String> captureUpAnswer = new MutableLiveData<>();
    /**
     * Re-sending the trigger (done on every resume) redraws the rows, so amounts changed on other
     * screens show.
     */
    private final Observer<Boolean> redrawRows = value -> mixes.setValue(rows);

    /**
     * The drawer's sections: the offers home, then the market's categories. Loaded on first use.
     */
    public final Lazy<MutableLiveData<List<Category>>> sectionsLiveData = LazyKt.lazy(() -> {
        MutableLiveData<List<Category>> sections = new MutableLiveData<>();
        loadSections(sections);
        return sections;
    });
    /** The name the V1 screen uses for sectionsLiveData. */
    public final Lazy<MutableLiveData<List<Category>>> products = sectionsLiveData;
    /**
     * The capture-up (extra value) request of the last order, loaded on first use.
     */
    public final Lazy<MutableLiveData<CaptureUpResponse>> captureUp = LazyKt.lazy(() -> {
        MutableLiveData<CaptureUpResponse> data = new MutableLiveData<>();
        loadCaptureUp(data);
        return data;
    });
    /** Another name for captureUp. */
    public final Lazy<MutableLiveData<CaptureUpResponse>> captureResponse = captureUp;

    public CategoryViewModel() {
        reloadTrigger.observeForever(redrawRows);
        reloadProducts();
    }

    @Override
    protected void onCleared() {
        reloadTrigger.removeObserver(redrawRows);
    }

    // --- section, subcategory and filter ---

    public final MutableLiveData<Category> getCategory() {
        return category;
    }

    public final MutableLiveData<Category> getSelectedCategory() {
        return category;
    }

    public final MutableLiveData<Category> selectedCategory() {
        return category;
    }

    public final MutableLiveData<Category> getSelectedSection() {
        return category;
    }

    /**
     * Shows another section. The offers home loads its rows at once; a category waits for its
     * fragment to pick the first subcategory.
     */
    public final void selectCategory(Category newCategory) {
        subcategory.setValue(null);
        filterCategory.setValue(null);
        rows.clear();
        mixes.setValue(rows);
        category.setValue(newCategory);
        if (newCategory == null || newCategory.getId() == 0) {
            reloadProducts();
        }
    }

    public final void selectSection(Category section) {
        selectCategory(section);
    }

    public final MutableLiveData<Category> getSubcategory() {
        return subcategory;
    }

    public final MutableLiveData<Category> selectedSubcategory() {
        return subcategory;
    }

    /** Picks a subcategory tab: its filter is cleared and its rows are loaded. */
    public final void setSubcategory(Category newSubcategory) {
        filterCategory.setValue(null);
        subcategory.setValue(newSubcategory);
        reloadProducts();
    }

    public final void selectSubcategory(Category newSubcategory) {
        setSubcategory(newSubcategory);
    }

    public final MutableLiveData<Category> getFilterCategory() {
        return filterCategory;
    }

    /** Picks a filter tab (null for "Todos") and loads its rows. */
    public final void setFilterCategory(Category filter) {
        filterCategory.setValue(filter);
        reloadProducts();
    }

    // --- rows ---

    public final MutableLiveData<List<Mix>> products() {
        return mixes;
    }

    public final MutableLiveData<List<Mix>> mixes() {
        return mixes;
    }

    public final MutableLiveData<Boolean> isLoading() {
        return loading;
    }

    public final MutableLiveData<Boolean> loadingState() {
        return loading;
    }

    public final MutableLiveData<DisplayMode> displayMode() {
        return displayMode;
    }

    public final MutableLiveData<DisplayMode> getDisplayModeLiveData() {
        return displayMode;
    }

    public final MutableLiveData<SortOrder> getSortOrder() {
        return sortOrder;
    }

    public final MutableLiveData<Boolean> getCartRenewed() {
        return cartRenewed;
    }

    public final MutableLiveData<Boolean> getOffersFlag() {
        return cartRenewed;
    }

    public final MutableLiveData<Boolean> getReloadTrigger() {
        return reloadTrigger;
    }

    public final MutableLiveData<Boolean> getSectionsState() {
        return reloadTrigger;
    }

    /**
     * Loads the rows of the filter, else of the subcategory, else of the section: the offers for
     * the home (0), the offers marked as highlights for the highlights section (-1), and the
     * items of the category otherwise. The rows arrive in the chosen sort order.
     */
    public final void reloadProducts() {
        Category selected = filterCategory.getValue();
        if (selected == null) {
            selected = subcategory.getValue();
        }
        if (selected == null) {
            selected = category.getValue();
        }
        final int sectionId = selected != null ? selected.getId() : 0;
        final boolean highlightsOnly = sectionId == Category.Companion.getFeatured().getId();
        final int requestedId = highlightsOnly ? 0 : sectionId;
        final Category section = category.getValue();
        loading.setValue(Boolean.TRUE);
        final int request = ++rowsRequest;
        MixRepository.selectedSectionId = requestedId;
        ResultCallback showRows = (result, error) -> {
            List<Mix> loaded = result != null ? (List<Mix>) result : Collections.emptyList();
            Category current = category.getValue();
            // A reply for a section or tab left meanwhile is dropped.
            if (current != section || request != rowsRequest) {
                return Unit.INSTANCE;
            }
            // A failed load keeps the rows shown. Rows that come with a note (the recommendation
            // or fallback notes) are shown.
            if (error != null && result == null) {
                loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            if (requestedId == 0) {
                cacheSections(loaded);
            }
            rows.clear();
            for (Mix mix : loaded) {
                Product thumb = mix.getThumbProduct();
                if (!highlightsOnly || (thumb != null && thumb.isHighlight())) {
                    rows.add(mix);
                }
            }
            sortRows();
            loading.setValue(Boolean.FALSE);
            mixes.setValue(rows);
            return Unit.INSTANCE;
        };
        // The offers home passes its offers through the home recommendations (merged in first).
        MixRepository.loadMixes(marketId(), null, requestedId, sectionId == 0 ? new HomeRecommendationRequest(marketId(), showRows) : showRows);
        if (requestedId == 0 && !highlightsOnly) {
            loadBanners();
        }
    }

    /** After a change of address or of sort order: the sections and the rows again. */
    public final void refresh() {
        if (sectionsLiveData.isInitialized()) {
            loadSections(sectionsLiveData.getValue());
        }
        reloadProducts();
    }

    private void sortRows() {
        SortOrder order = sortOrder.getValue();
        if (order == null) {
            return;
        }
        Comparator<Mix> comparator;
        switch (order) {
            case ALPHABETICALLY_ASC:
            case ALPHABETICALLY_DESC:
                comparator = Comparator.comparing(mix -> description(mix), String.CASE_INSENSITIVE_ORDER);
                break;
            default:
                comparator = Comparator.comparingDouble(mix -> mix.getThumbProduct() != null ? mix.getThumbProduct().getPrice() : 0.0);
                break;
        }
        if (order == SortOrder.ALPHABETICALLY_DESC || order == SortOrder.PRICE_DESC) {
            comparator = comparator.reversed();
        }
        Collections.sort(rows, comparator);
    }

    private static String description(Mix mix) {
        Product thumb = mix.getThumbProduct();
        String description = thumb != null ? thumb.getDescription() : null;
        return description != null ? description : "";
    }

    /**
     * Files the offers under their sections for the home: each market category with its offers,
     * plus the highlights (-1) and the sponsored offers (-5).
     */
    private void cacheSections(List<Mix> offers) {
        Map<Integer, List<Mix>> bySection = new LinkedHashMap<>();
        List<Mix> highlights = new ArrayList<>();
        List<Mix> sponsored = new ArrayList<>();
        for (Mix mix : offers) {
            Product thumb = mix.getThumbProduct();
            if (thumb == null) {
                continue;
            }
            if (thumb.isPublicity()) {
                sponsored.add(mix);
            } else if (thumb.isHighlight()) {
                highlights.add(mix);
            } else {
                bySection.computeIfAbsent(thumb.getSectionId(), id -> new ArrayList<>()).add(mix);
            }
        }
        List<Category> cached = new ArrayList<>();
        Category featured = Category.Companion.getFeatured().copy();
        featured.setMixes(highlights);
        cached.add(featured);
        Category exclusive = new Category(-5, "Patrocinados");
        exclusive.setMixes(sponsored);
        cached.add(exclusive);
        for (Category known : MixRepository.categories) {
            List<Mix> sectionMixes = bySection.get(known.getId());
            if (sectionMixes != null) {
                Category copy = known.copy();
                copy.setMixes(sectionMixes);
                cached.add(copy);
            }
        }
        CategoryCache.categories = cached;
    }

    // --- drawer sections ---

    private void loadSections(final MutableLiveData<List<Category>> sections) {
        ServiceLocator.INSTANCE.getApi().loadCustomerSession(marketId(), (result, error) -> {
            List<Category> list = new ArrayList<>();
            list.add(Category.Companion.getDefault());
            if (error == null && result != null) {
                list.addAll((List<Category>) result);
            }
            MixRepository.categories = list;
            sections.setValue(list);
            return Unit.INSTANCE;
        });
    }

    // --- offers home: banners, capture-up, pending Pix order ---

    public final MutableLiveData<List<Banner>> getBanners() {
        return banners;
    }

    private void loadBanners() {
        ServiceLocator.INSTANCE.getApi().loadMarketCategories(marketId(), (result, error) -> {
            banners.setValue(error == null && result != null ? (List<Banner>) result : new ArrayList<>());
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<CaptureUpResponse> getCaptureUp() {
        return captureUp.getValue();
    }

    private void loadCaptureUp(final MutableLiveData<CaptureUpResponse> data) {
        int lastOrderId = CoreApplication.Companion.getDatabase().getInt("LAST_ORDER_ID_V20");
        if (lastOrderId <= 0) {
            return;
        }
        ServiceLocator.INSTANCE.getApi().loadCaptureStatus(String.valueOf(lastOrderId), (response, error) -> {
            if (error == null) {
                data.setValue(response);
            }
            return Unit.INSTANCE;
        });
    }

    /** Accepts the extra value asked for the last order. */
    public final void approveCaptureUp(CaptureUpResponse request) {
        answerCaptureUp(request, "accepted");
    }

    /** Refuses the extra value asked for the last order. */
    public final void refuseCaptureUp(CaptureUpResponse request) {
        answerCaptureUp(request, "denied");
    }

    private void answerCaptureUp(CaptureUpResponse request, final String status) {
        int lastOrderId = CoreApplication.Companion.getDatabase().getInt("LAST_ORDER_ID_V20");
        ServiceLocator.INSTANCE.getApi().loadPaymentInfo(lastOrderId, request != null ? request.getId() : 0, status, new CaptureCallback(() -> {
            captureUpAnswer.setValue(status);
            loadCaptureUp(captureUp.getValue());
            return Unit.INSTANCE;
        }));
    }

    /** The pending Pix order shown on the offers home. */
    public final MutableLiveData<OrderShowResponse> orderShow() {
        return orderShow.getValue();
    }

    private void loadOrderShow(final MutableLiveData<OrderShowResponse> data) {
        int lastPixOrderId = CoreApplication.Companion.getDatabase().getInt("LAST_PIX_ORDER_ID");
        if (lastPixOrderId <= 0) {
            return;
        }
        ServiceLocator.INSTANCE.getApi().loadOrderShow(lastPixOrderId, (order, error) -> {
            if (error == null && order != null) {
                data.setValue(order);
            }
            return Unit.INSTANCE;
        });
    }

    private static String marketId() {
        Market market = BrandMarketCache.getCurrentMarket();
        String id = market != null ? market.getId() : null;
        return id != null ? id : "";
    }
}
