/*
 * Keeps an in-memory, process-wide cache of product categories and of mix lists keyed by section
 * id. loadMixes fetches a section's mixes through the service API and stores them. getCurrentMixes
 * returns the list for selectedSectionId, which falls back to section 0. removeProductFromMixes
 * edits the cached lists after a product is removed. reset drops the section map and the
 * categories. All state is static and unsynchronized, so callers share one view of it.
 */
package app.crm;

import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.ServiceLocator;

public final class MixRepository {
    public static List<Category> categories = EmptyList.INSTANCE;
    /**
     * Section id to mixes; section 0 is the default section that getCurrentMixes and
     * removeProductFromMixes fall back to.
     */
    public static LinkedHashMap<Integer, List<Mix>> mixesBySection = new LinkedHashMap<>();
    public static Integer selectedSectionId;
    public static final ArrayList<Object> cachedMixes = new ArrayList<>();
    public static final ArrayList<Object> cachedProducts = new ArrayList<>();

    /**
     * Linear search for the first category whose id matches. Returns that category's color, or
     * null when no category matches.
     */
    public static String getCategoryColor(final int id) {
        final Iterator<Category> iterator = categories.iterator();

        Object element;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            element = null;
            if (!hasNext) {
                break;
            }

            final Object next = iterator.next();
            if (((Category) next).getId() == id) {
                element = next;
                break;
            }
        }

        final Category category = (Category) element;
        String s;
        if (category != null) {
            s = category.getColor();
        } else {
            s = null;
        }

        return s;
    }

    /** getCurrentMixes under the name the recommendation filter uses. */
    public static List currentMixes() {
        return getCurrentMixes();
    }

    /**
     * The stored list itself is returned, not a copy. A missing entry, or any exception thrown
     * during the lookup, gives an empty list.
     */
    public static List getCurrentMixes() {
        List mixes = EmptyList.INSTANCE;
        try {
            Integer sectionId = selectedSectionId;
            // A null selection reads section 0.
            List<Mix> sectionMixes = mixesBySection.get(sectionId != null ? sectionId : 0);
            if (sectionMixes != null) {
                mixes = sectionMixes;
            }
        } catch (final Exception ignored) {
        }

        return mixes;
    }

    /**
     * The loaded mixes are stored under sectionId, but the caller then receives the selected
     * section's list. For example, loading section 5 while the selection is null stores the mixes
     * under 5 and returns section 0's mixes.
     */
    public static void loadMixes(final String query, final int[] sectionIds, final int sectionId, final Function2 callback) {
        // Stores successfully loaded mixes for the section and hands the selected section's mixes to the caller.
        final class MixesLoadedCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
                List mixes = (List) first;
                String error = (String) second;
                // The mixes argument must be non-null even when an error is reported.
                Intrinsics.checkNotNullParameter(mixes, "mixes");
                List result;
                if (error == null) {
                    mixesBySection.put(sectionId, mixes);
                    result = getCurrentMixes();
                    error = null;
                } else {
                    // On error nothing is cached, and the caller gets an empty list together with
                    // the error.
                    result = EmptyList.INSTANCE;
                }
                callback.invoke(result, error);
                return Unit.INSTANCE;
            }

            public MixesLoadedCallback() {
                super(2);
            }
        }
        ServiceLocator.INSTANCE.getApi().loadCartItems(query, sectionIds, sectionId, new MixesLoadedCallback());
    }

    /**
     * Removes the product, found by equals, from the first cached mix that contains it in each
     * affected section. A mix left empty is then dropped from its section.
     */
    public static void removeProductFromMixes(final Product productToRemove) {
        Intrinsics.checkNotNullParameter(productToRemove, "productToRemove");
        // Updates both the product's own section and the default section (0).
        final int[] sectionIds = {productToRemove.getSectionId(), 0};
        // One pass when the product's section is 0, so section 0 is not processed twice; otherwise
        // two passes, for example section 3 and then section 0.
        for (int i = 0; i < (sectionIds[0] == 0 ? 1 : 2); i++) {
            final int sectionId = sectionIds[i];
            final List<Mix> sectionMixes = mixesBySection.get(sectionId);
            if (sectionMixes == null) {
                continue;
            }

            Mix mix = null;
            for (final Mix candidate : sectionMixes) {
                if (candidate.getProducts().contains(productToRemove)) {
                    mix = candidate;
                    break;
                }
            }
            if (mix == null) {
                continue;
            }

            final ArrayList<Product> remainingProducts = new ArrayList<>();
            for (final Product product : mix.getProducts()) {
                if (!Intrinsics.areEqual(product, productToRemove)) {
                    remainingProducts.add(product);
                }
            }
            // Replaces the product list on the shared Mix object, so any other list holding that
            // same mix sees the change.
            mix.setProducts(remainingProducts);

            final boolean empty = mix.getProducts().isEmpty();
            List updatedMixes = EmptyList.INSTANCE;
            // Example: a mix with [A, B] becomes [B] and stays; a mix with only [A] becomes empty
            // and is filtered out by id.
            if (empty) {
                final List<Mix> currentMixes = mixesBySection.get(sectionId);
                if (currentMixes != null) {
                    final ArrayList<Mix> filteredMixes = new ArrayList<>();
                    updatedMixes = filteredMixes;
                    for (final Mix other : currentMixes) {
                        if (other.getId() != mix.getId()) {
                            filteredMixes.add(other);
                        }
                    }
                }
            } else {
                final List<Mix> currentMixes = mixesBySection.get(sectionId);
                if (currentMixes != null) {
                    // Rebuilds the list with the same elements, so a new list object is stored
                    // even though its contents are unchanged.
                    final ArrayList<Mix> replacedMixes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentMixes, 10));
                    updatedMixes = replacedMixes;
                    for (Mix other : currentMixes) {
                        if (other == mix) {
                            other = mix;
                        }
                        replacedMixes.add(other);
                    }
                }
            }
            mixesBySection.put(sectionId, updatedMixes);
        }
    }

    /**
     * selectedSectionId and the two cached lists are left as they are.
     */
    public static void reset() {
        mixesBySection = new LinkedHashMap<>();
        categories = EmptyList.INSTANCE;
    }
}
