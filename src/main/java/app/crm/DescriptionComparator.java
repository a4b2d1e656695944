/*
 * Orders Mix elements by their thumb product's description in ascending order. A mix with no thumb
 * product, or with a null description, sorts before any text, because compareValues ranks null
 * lowest.
 */
package app.crm;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class DescriptionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Mix instances, or the cast throws ClassCastException.
        Product thumbProduct = ((Mix) first).getThumbProduct();
        String s1 = thumbProduct != null ? thumbProduct.getDescription() : null;
        Product otherThumbProduct = ((Mix) second).getThumbProduct();
        return kotlin.comparisons.ComparisonsKt.compareValues(s1, otherThumbProduct != null ? otherThumbProduct.getDescription() : null);
    }
}
