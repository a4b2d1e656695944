package app.catalog;

import kotlin.comparisons.ComparisonsKt;
import com.caltanor.core.orders.model.Banner;

import java.util.Comparator;

/**
 * Orders banners by getPosition, compared through ComparisonsKt.compareValues.
 */
public final class BannerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Banner) obj).getPosition(), ((Banner) obj2).getPosition());
    }
}
