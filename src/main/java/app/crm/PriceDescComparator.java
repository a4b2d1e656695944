/*
 * Orders Mix elements by their thumb product's price, highest first, by comparing the second
 * argument against the first. A mix without a thumb product passes null and sorts last. Each
 * argument must be a Mix.
 */
package app.crm;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class PriceDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Product thumbProduct = ((Mix) second).getThumbProduct();
        Double d = thumbProduct != null ? Double.valueOf(thumbProduct.getPrice()) : null;
        Product otherThumbProduct = ((Mix) first).getThumbProduct();
        return kotlin.comparisons.ComparisonsKt.compareValues(d, otherThumbProduct != null ? Double.valueOf(otherThumbProduct.getPrice()) : null);
    }
}
