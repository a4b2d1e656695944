/*
 * Orders Mix elements by their thumb product's price, lowest first. The prices are boxed, so a mix
 * without a thumb product passes null and sorts before every priced mix. Each argument must be a
 * Mix.
 */
package app.crm;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class PriceComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Product thumbProduct = ((Mix) first).getThumbProduct();
        Double d = thumbProduct != null ? Double.valueOf(thumbProduct.getPrice()) : null;
        Product otherThumbProduct = ((Mix) second).getThumbProduct();
        return kotlin.comparisons.ComparisonsKt.compareValues(d, otherThumbProduct != null ? Double.valueOf(otherThumbProduct.getPrice()) : null);
    }
}
