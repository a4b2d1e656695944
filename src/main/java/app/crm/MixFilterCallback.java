/*
 * Two-argument callback for a mix load. It strips excluded product ids from every mix in
 * MixRepository.currentMixes(), then builds the list for section 0 of MixRepository.mixesBySection
 * and passes that same list instance to the callback.
 */
package app.crm;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the loaded mixes followed by the current mixes, without the excluded products, as section 0
 * and hands them on; on error hands on the fallback mixes.
 */
public final class MixFilterCallback extends Lambda implements Function2 {
    public final Function2<List<Mix>, String, Unit> callback;
    public final List<Mix> fallbackMixes;
    public final int[] excludedProductIds;

    @Override
    public final Object invoke(Object o, Object o1) {
        List mixes = (List) o;
        String error = (String) o1;
        Function2<List<Mix>, String, Unit> callback = this.callback;
        if (error == null) {
            // setProducts is called on each Mix that currentMixes yields, so the filtering changes
            // those objects rather than copies made here.
            Iterable currentMixes = (Iterable) MixRepository.currentMixes();
            ArrayList filteredMixes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentMixes, 10));
            for (Mix mix : (Iterable<Mix>) currentMixes) {
                Iterable<Product> products = (Iterable) mix.getProducts();
                ArrayList keptProducts = new ArrayList<>();
                for (Product product : products) {
                    int productId = product.getProductId();
                    int index = -1;
                    // Linear search of the id array for each product. Example: with excluded ids
                    // {4, 9}, products 3, 4, 9 and 7 leave 3 and 7.
                    for (int i = 0; i < excludedProductIds.length; i++) {
                        if (productId == excludedProductIds[i]) {
                            index = i;
                            break;
                        }
                    }
                    // Keep only products that are not excluded
                    if (index < 0) {
                        keptProducts.add(product);
                    }
                }
                mix.setProducts(keptProducts);
                filteredMixes.add(mix);
            }
            List sectionMixes = (List) MixRepository.mixesBySection.get(0);
            List mergedMixes;
            if (sectionMixes != null) {
                // When section 0 has no entry, a new list is started so the loaded mixes are still
                // stored and passed on.
                mergedMixes = CollectionsKt.toMutableList((Collection) sectionMixes);
            } else {
                mergedMixes = new ArrayList<>();
            }
            if (mergedMixes != null) {
                // The copy of section 0 is cleared at once, so none of its old contents survive.
                // The result is the loaded mixes followed by the filtered current mixes: 2 loaded
                // and 3 current give 5 stored, with the loaded ones at indices 0 and 1.
                mergedMixes.clear();
            }
            if (mergedMixes != null) {
                mergedMixes.addAll((Collection) mixes);
            }
            if (mergedMixes != null) {
                mergedMixes.addAll(filteredMixes);
            }
            if (mergedMixes == null) {
                mergedMixes = EmptyList.INSTANCE;
            }
            MixRepository.mixesBySection.put(0, mergedMixes);
            callback.invoke(mergedMixes, null);
        } else {
            // On error nothing is stored, and the fixed error text replaces the incoming one.
            callback.invoke(fallbackMixes, "Storelink Error");
        }
        return Unit.INSTANCE;
    }

    public MixFilterCallback(Function2<? super List<Mix>, ? super String, Unit> callback, List<Mix> fallbackMixes, int[] excludedProductIds) {
        super(2);
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) callback;
        this.fallbackMixes = fallbackMixes;
        this.excludedProductIds = excludedProductIds;
    }
}
