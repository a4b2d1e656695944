/*
 * Orders Mix elements by their thumb product's description, in descending order. The arguments are
 * read in swapped order, which reverses the ascending result, so mixes with a null description
 * come last.
 */
package app.crm;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class DescriptionDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Product thumbProduct = ((Mix) second).getThumbProduct();
        String s1 = thumbProduct != null ? thumbProduct.getDescription() : null;
        Product otherThumbProduct = ((Mix) first).getThumbProduct();
        return kotlin.comparisons.ComparisonsKt.compareValues(s1, otherThumbProduct != null ? otherThumbProduct.getDescription() : null);
    }
}
