/*
 * Drives a sectioned product list with three kinds of rows, chosen from which field of each
 * ProductSectionedAdapterItem is set. The kinds are a category header, a mix row bound by
 * MixViewHolder, and a sponsored block that shows its products through two inner MixAdapters, one
 * grid pager and one list pager. The current DisplayMode and the three click functions are stored
 * at construction. They are handed to holders on every bind, together with one RecycledViewPool
 * shared by all mix rows. setDisplayMode only replaces the stored mode, so rows pick up a change
 * when they are bound again.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.i3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.catalog.MixQuantityAction;
import app.catalog.ProductOpenAction;
import app.catalog.ProductSelectAction;
import app.ui.binding.ProductImageBinding;

import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import app.util.DimensionUtil;
import common.ListItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

import paging.PageSnapHelper;

public final class ProductSectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DisplayModeListener {
    /**
     * Read by position in every method; the adapter keeps the reference it was given and never
     * edits the list itself.
     */
    public final List<ProductSectionedAdapterItem> items;
    /**
     * Mutable: replaced by setDisplayMode and read at each bind, both for mix rows and for
     * choosing which sponsored pager is visible.
     */
    public DisplayMode displayMode;
    public final Function2<Mix,Integer,Unit> onMixClick;
    public final Function1<Product,Unit> onProductClick;
    public final Function1<Product,Unit> onProductAction;
    /**
     * Created once per adapter and passed to every MixViewHolder bind, so all mix rows receive the
     * same pool.
     */
    public final RecyclerView.RecycledViewPool viewPool;

    public ProductSectionedAdapter(ArrayList arrayList, DisplayMode displayMode2,
                                   MixQuantityAction mixClick
                                   , ProductOpenAction productClick, ProductSelectAction productAction
    ) {
        // The action objects are stored in function-typed fields, so they must implement those
        // Kotlin function interfaces.
        this.items = arrayList;
        this.displayMode = displayMode2;
        this.onMixClick = mixClick;
        this.onProductClick = productClick;
        this.onProductAction = productAction;
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        this.viewPool = recycledViewPool;
    }

    /**
     * The same adapter for callers that hand the three row actions as plain functions: a tap on a
     * product (mix and position), the add button and the minus button.
     */
    public ProductSectionedAdapter(List<ProductSectionedAdapterItem> items, DisplayMode displayMode,
                                   Function2<? super Mix, ? super Integer, Unit> onMixClick,
                                   Function1<? super Product, Unit> onProductClick, Function1<? super Product, Unit> onProductAction) {
        this.items = items;
        this.displayMode = displayMode;
        this.onMixClick = (Function2<Mix, Integer, Unit>) onMixClick;
        this.onProductClick = (Function1<Product, Unit>) onProductClick;
        this.onProductAction = (Function1<Product, Unit>) onProductAction;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public final void setDisplayMode(DisplayMode displayMode2) {
        Intrinsics.checkNotNullParameter(displayMode2, "newDisplayMode");
        // No notify call here: rows already on screen keep the old mode until they are rebound.
        this.displayMode = displayMode2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Category wins when several fields are set, then sponsoredMixes. Anything else is type 3,
        // including an item with only a mix and an item with nothing set.
        return this.items.get(position).category != null ? 1 : this.items.get(position).sponsoredMixes != null ? 4 : 3;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // RecyclerView uses this only when stable ids are enabled; items that are equal by value
        // get the same id.
        return (long)this.items.get(position).hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i10) {
        RecyclerView.ViewHolder viewHolder;

        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Type 1 falls through to the header layout at the end. Type 2 builds a
        // ProductViewHolder4, type 4 a sponsored block, and every other value, including 3, a mix
        // row.
        if (i10 != 1) {
            if (i10 != 2) {
                if (i10 != 4) {
                    Context context = recyclerView.getContext();
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    com.facebook.j0_2 inflate = com.facebook.j0_2.c(layoutInflater, recyclerView);
                    // The holder is created with null as its second argument; mix data and
                    // callbacks arrive later through bind.
                    MixViewHolder mixViewHolder = new MixViewHolder(inflate, null);

                    viewHolder = mixViewHolder;
                    RecyclerView product_recycler_view = (RecyclerView)mixViewHolder.viewBinding.d_3;

                    // Each mix row's inner recycler gets its own LinearSnapHelper, which settles
                    // scrolling with an item aligned to the centre.
                    androidx.recyclerview.widget.LinearSnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
                    snapHelper.attachToRecyclerView(product_recycler_view);
                } else {
                    View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.product_sponsored_recycler_item, recyclerView, false);
                    // i14 follows each lookup, so a failure names the first missing child; all six
                    // views are required.
                    int i14 = R.id.gridCircleIndicator;
                    AnyViewIndicator gridCircleIndicator = (AnyViewIndicator) ViewBindings.findChildViewById(inflate3, R.id.gridCircleIndicator);
                    if (gridCircleIndicator != null) {
                        i14 = R.id.gridCircleIndicatorContainer;
                        LinearLayout gridCircleIndicatorContainer = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.gridCircleIndicatorContainer);
                        if (gridCircleIndicatorContainer != null) {
                            i14 = R.id.gridViewPager;
                            RecyclerView gridViewPager = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.gridViewPager);
                            if (gridViewPager != null) {
                                i14 = R.id.listCircleIndicator;
                                AnyViewIndicator listCircleIndicator = (AnyViewIndicator) ViewBindings.findChildViewById(inflate3, R.id.listCircleIndicator);
                                if (listCircleIndicator != null) {
                                    i14 = R.id.listCircleIndicatorContainer;
                                    LinearLayout listCircleIndicatorContainer = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.listCircleIndicatorContainer);
                                    if (listCircleIndicatorContainer != null) {
                                        i14 = R.id.listViewPager;
                                        RecyclerView listViewPager = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.listViewPager);
                                        if (listViewPager != null) {
                                            // The root of the sponsored layout must be a
                                            // ConstraintLayout.
                                            ConstraintLayout root = (ConstraintLayout) inflate3;
                                            ListItemBinding listItemBinding = new ListItemBinding(root, gridCircleIndicator, gridCircleIndicatorContainer, gridViewPager, listCircleIndicator, listCircleIndicatorContainer, listViewPager, 2);
                                            return new ListItemViewHolder(listItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    String id = inflate3.getResources().getResourceName(i14);
                    throw new NullPointerException("Missing required view with ID: ".concat(id));
                }
            } else {
                ProductImageBinding inflate2 = ProductImageBinding
                        .inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                // This holder receives the product click and product action functions but not the
                // mix click function.
                viewHolder = new ProductViewHolder4(inflate2, onProductClick, onProductAction);
            }
            return viewHolder;
        }
        // Header rows: the layout's root is itself the TextView, used in both slots of the
        // binding.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.section_item_header, recyclerView, false);
        if (inflate != null) {
            TextView textView = (TextView)inflate;
            i3_2 binding = new i3_2(4, textView, textView);
            return new SimpleTextViewHolder2(binding);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductSectionedAdapterItem item = this.items.get(position);
        RecyclerView.ViewHolder viewHolder = holder;
        // Binding dispatches on holder class, and each branch also needs its item field to be
        // non-null. So a type-3 item without a mix binds nothing.
        if (viewHolder instanceof SimpleTextViewHolder2) {
            Category category = item.category;
            if (category != null) {
                // The header shows the category's display name and is made visible (0) on each
                // bind.
                i3_2 binding = ((SimpleTextViewHolder2)viewHolder).binding;
                ((TextView)binding.c).setText(category.getDisplayName());
                ((TextView)binding.c).setVisibility(0);
            }
        }

        // Mix rows hand everything to MixViewHolder.bind: the shared pool, the current mode and
        // all three callbacks.
        if (viewHolder instanceof MixViewHolder) {
            Mix mix = (Mix)item.mix;
            if (mix != null) {
                ((MixViewHolder)viewHolder).bind(mix, viewPool, displayMode, onMixClick, onProductClick, onProductAction);
            }
        }

        if (viewHolder instanceof ListItemViewHolder) {
            List<Mix> sponsoredMixes = (List<Mix>)item.sponsoredMixes;
            if (sponsoredMixes != null) {
                ListItemViewHolder listHolder = (ListItemViewHolder)viewHolder;

                DisplayMode displayMode2 = displayMode;
                Function2 function2 = onMixClick;

                Function1<Product, Unit> onProductClick2 = onProductClick;
                Function1<Product, Unit> onProductAction2 = onProductAction;

                // A null display mode throws here, before any view is touched.
                Intrinsics.checkNotNullParameter(displayMode2, "displayMode");

                ArrayList<Mix> arrayList = listHolder.items;
                // The holder's list is emptied and rebuilt on every bind, so it reflects only the
                // item currently bound.
                arrayList.clear();

                // every product of every sponsored mix becomes a mix of its own
                Iterable<Mix> sponsoredMixes2 = (Iterable)sponsoredMixes;
                // Example: sponsored mixes A(p1, p2) and B(p3) flatten to three single-product
                // mixes. Their ids are those of p1, p2 and p3, in that order.
                ArrayList flattened = new ArrayList();
                for ( Mix item2 : sponsoredMixes2) {
                    Iterable<Product> products = (Iterable)item2.getProducts();
                    // Presized to the product count, or to 10 when the iterable is not a
                    // collection with a known size.
                    Collection destination$iv$iv = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10)));
                    for ( Product item3 : products) {
                        Product mix_product = (Product)item3;

                        int id = mix_product.getId();
                        List<Product> l2 = CollectionsKt.listOf(item3);
                        Mix mix_mix = new Mix(id, l2);
                        Mix item$iv$iv2 = (Mix)mix_mix;
                        destination$iv$iv.add(item$iv$iv2);
                     }

                    List productMixes = (List)destination$iv$iv;
                    CollectionsKt.addAll(flattened, productMixes);
                }
                arrayList.addAll((Collection)flattened);

                // Inner pagers are built once per holder. A recycled holder keeps its adapters and
                // only refreshes them further down.
                if (listHolder.selectedCard == null) {
                    RecyclerView viewPager = (RecyclerView)listHolder.binding.gridViewPager;
                    DisplayMode gridDisplayMode = DisplayMode.GRID;
                    Category.Companion.getClass();
                    Category category = Category.Companion.getDefault();
                   // Both inner adapters are built from listHolder.items, the list refilled above,
                   // with the default category. The grid one gets GRID mode and true as its last
                   // argument.
                   MixAdapter mixAdapter = new MixAdapter(listHolder.items, gridDisplayMode, category, function2, onProductClick2, onProductAction2, true);

                    // With no item animator, the full refresh from notifyDataSetChanged redraws
                    // the pager without change animations.
                    viewPager.setItemAnimator(null);
                    listHolder.selectedCard = (MixAdapter)mixAdapter;
                    viewPager.setAdapter((RecyclerView.Adapter)mixAdapter);
                    Context context = viewPager.getContext();
                    // Span count 2 with orientation 0 (horizontal): cards fill two rows and the
                    // pager scrolls sideways.
                    viewPager.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(context, 2, 0, false)));
                    // Nested scrolling is off, so this horizontal pager does not pass its scroll
                    // on to the enclosing list.
                    viewPager.setNestedScrollingEnabled(false);
                    // Fixed size tells RecyclerView that content changes do not alter the pager's
                    // own size.
                    viewPager.setHasFixedSize(true);
                    AnyViewIndicator indicator = (AnyViewIndicator)listHolder.binding.gridCircleIndicator;


                    // Grid pages hold 6 cards, so 13 cards give ceil(13/6) = 3 dots. The count is
                    // set here and again on every bind below.
                    int count = (int)Math.ceil((double)listHolder.items.size() / (double)6);
                    indicator.setItemCount(count);
                    // A newly built pager starts with its first dot selected.
                    indicator.setCurrentPosition(0);
                    int maxColumns = 6;
                    // The 6 handed to PageSnapHelper is the same page size used for the dot count.
                    PageSnapHelper pageSnapHelper = new PageSnapHelper(maxColumns);
                    pageSnapHelper.attachToRecyclerView(viewPager);
                    SixColumnPageListener sixColumnPageListener = new SixColumnPageListener(indicator);
                    viewPager.addOnScrollListener(sixColumnPageListener);
                }
                ((AnyViewIndicator)listHolder.binding.gridCircleIndicator).setItemCount((int)Math.ceil((double)listHolder.items.size() / (double)6));

                // The list pager repeats the grid setup, with LIST mode, false as the last adapter
                // argument and a page size of 2.
                if (listHolder.pendingCard == null) {
                    RecyclerView viewPager = (RecyclerView)listHolder.binding.listViewPager;
                    DisplayMode listDisplayMode = DisplayMode.LIST;
                    Category.Companion.getClass();
                    Category category = Category.Companion.getDefault();
                    MixAdapter mixAdapter3 = new MixAdapter(listHolder.items, listDisplayMode, category, function2, onProductClick2, onProductAction2, false);
                    listHolder.pendingCard = (MixAdapter)mixAdapter3;
                    viewPager.setItemAnimator(null);
                    viewPager.setAdapter((RecyclerView.Adapter)listHolder.pendingCard);
                    Context context2 = viewPager.getContext();
                    RecyclerView.LayoutManager LayoutManager2 = new GridLayoutManager(context2, 2, 0, false);
                    RecyclerView.LayoutManager lm = (RecyclerView.LayoutManager)LayoutManager2;
                    viewPager.setLayoutManager(lm);
                    viewPager.setNestedScrollingEnabled(false);
                    viewPager.setHasFixedSize(true);

                    AnyViewIndicator anyViewIndicator2 = (AnyViewIndicator)listHolder.binding.listCircleIndicator;

                    // List pages hold 2 cards, so 5 cards give ceil(5/2) = 3 dots. This is also
                    // set again on every bind below.
                    int listItemCount = (int)Math.ceil((double)listHolder.items.size() / (double)2);
                    anyViewIndicator2.setItemCount(listItemCount);
                    anyViewIndicator2.setCurrentPosition(0);

                    int maxColumns = 2;
                    PageSnapHelper pageSnapHelper2 = new PageSnapHelper(maxColumns);
                    pageSnapHelper2.attachToRecyclerView(viewPager);

                    TwoColumnPageListener pageListener = new TwoColumnPageListener(anyViewIndicator2);
                    viewPager.addOnScrollListener(pageListener);
                }
                ((AnyViewIndicator)listHolder.binding.listCircleIndicator).setItemCount((int)Math.ceil((double)listHolder.items.size() / (double)2));

                // Exactly one pager and its indicator end up visible (8 is View.GONE, 0 is
                // View.VISIBLE), and only the visible pager's adapter is refreshed.
                if (displayMode == DisplayMode.GRID) {
                    RecyclerView listViewPager = (RecyclerView)listHolder.binding.listViewPager;
                    Intrinsics.checkNotNullExpressionValue(listViewPager, "viewBinding.listViewPager");
                    listViewPager.setVisibility(8);
                    AnyViewIndicator listCircleIndicator = (AnyViewIndicator)listHolder.binding.listCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(listCircleIndicator, "viewBinding.listCircleIndicator");
                    listCircleIndicator.setVisibility(8);
                    RecyclerView gridViewPager = (RecyclerView)listHolder.binding.gridViewPager;
                    Intrinsics.checkNotNullExpressionValue(gridViewPager, "viewBinding.gridViewPager");
                    gridViewPager.setVisibility(0);
                    AnyViewIndicator gridCircleIndicator = (AnyViewIndicator)listHolder.binding.gridCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(gridCircleIndicator, "viewBinding.gridCircleIndicator");
                    gridCircleIndicator.setVisibility(0);
                    if ((MixAdapter)listHolder.selectedCard != null) {
                        MixAdapter mixAdapter4 = (MixAdapter)listHolder.selectedCard;
                        mixAdapter4.notifyDataSetChanged();
                    }
                } else {
                    RecyclerView listViewPager2 = (RecyclerView)listHolder.binding.listViewPager;
                    Intrinsics.checkNotNullExpressionValue(listViewPager2, "viewBinding.listViewPager");
                    listViewPager2.setVisibility(0);
                    AnyViewIndicator listCircleIndicator2 = (AnyViewIndicator)listHolder.binding.listCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(listCircleIndicator2, "viewBinding.listCircleIndicator");
                    listCircleIndicator2.setVisibility(0);
                    RecyclerView gridViewPager2 = (RecyclerView)listHolder.binding.gridViewPager;
                    Intrinsics.checkNotNullExpressionValue(gridViewPager2, "viewBinding.gridViewPager");
                    gridViewPager2.setVisibility(8);
                    AnyViewIndicator gridCircleIndicator2 = (AnyViewIndicator)listHolder.binding.gridCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(gridCircleIndicator2, "viewBinding.gridCircleIndicator");
                    gridCircleIndicator2.setVisibility(8);
                    MixAdapter mixAdapter5 = listHolder.pendingCard;
                    if (mixAdapter5 != null) {
                        MixAdapter mixAdapter6 = mixAdapter5;
                        mixAdapter6.notifyDataSetChanged();
                    }
                }

                // Six cards or fewer fit on one grid page, so the grid dots are hidden. Seven
                // cards give 2 dots, which stay visible.
                if (arrayList.size() <= 6 && displayMode == DisplayMode.GRID) {
                    AnyViewIndicator gridCircleIndicator3 = (AnyViewIndicator)listHolder.binding.gridCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(gridCircleIndicator3, "viewBinding.gridCircleIndicator");
                    gridCircleIndicator3.setVisibility(8);
                }

                // The same rule applies in list mode, with its page size of 2: 3 cards give 2 dots
                // and stay visible.
                if (arrayList.size() <= 2 && displayMode == DisplayMode.LIST) {
                    AnyViewIndicator listCircleIndicator3 = (AnyViewIndicator)listHolder.binding.listCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(listCircleIndicator3, "viewBinding.listCircleIndicator");
                    listCircleIndicator3.setVisibility(8);
                }

                // Grid height is 230 dp for exactly one card and 390 dp otherwise, including an
                // empty block with 0 cards, whose dot count is ceil(0/6) = 0.
                if (arrayList.size() == 1 && displayMode == DisplayMode.GRID) {
                    ViewGroup.LayoutParams v4 = (ViewGroup.LayoutParams)listHolder.binding.getRoot().getLayoutParams();
                    Context context3 = listHolder.binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "viewBinding.root.context");
                    // The height is written into the existing layout params; nothing is measured
                    // again until requestLayout at the end.
                    v4.height = DimensionUtil.dpToPx(context3, 230);
                } else if (displayMode == DisplayMode.GRID) {
                    ViewGroup.LayoutParams v6 = (ViewGroup.LayoutParams)listHolder.binding.getRoot().getLayoutParams();
                    Context context4 = listHolder.binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "viewBinding.root.context");
                    v6.height = DimensionUtil.dpToPx(context4, 390);
                }

                // List-mode sizing runs last and keeps the indicator hidden when every card fits
                // on one page.
                if (arrayList.size() == 1 && displayMode == DisplayMode.LIST) {
                    ViewGroup.LayoutParams v5 = (ViewGroup.LayoutParams)listHolder.binding.getRoot().getLayoutParams();
                    Context context5 = listHolder.binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "viewBinding.root.context");
                    v5.height = DimensionUtil.dpToPx(context5, 230);
                    AnyViewIndicator listCircleIndicator4 = (AnyViewIndicator)listHolder.binding.listCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(listCircleIndicator4, "viewBinding.listCircleIndicator");
                    listCircleIndicator4.setVisibility(8);
                } else if (displayMode == DisplayMode.LIST) {
                    ViewGroup.LayoutParams v7 = (ViewGroup.LayoutParams)listHolder.binding.getRoot().getLayoutParams();
                    Context context6 = listHolder.binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "viewBinding.root.context");
                    v7.height = DimensionUtil.dpToPx(context6, 390);
                    AnyViewIndicator listCircleIndicator5 = (AnyViewIndicator)listHolder.binding.listCircleIndicator;
                    Intrinsics.checkNotNullExpressionValue(listCircleIndicator5, "viewBinding.listCircleIndicator");
                    // Example: 5 cards give 390 dp and 3 visible dots, while 2 cards give 390 dp
                    // with the indicator gone.
                    listCircleIndicator5.setVisibility(arrayList.size() <= 2 ? 8 : 0);
                }

                // Needed because the heights above were changed in the layout params directly,
                // which does not by itself start a new layout pass.
                listHolder.binding.getRoot().requestLayout();
            }
        }

    }
}
