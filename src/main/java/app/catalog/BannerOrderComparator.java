package app.catalog;

import app.util.Comparisons;
import com.caltanor.core.orders.model.Banner;

import java.util.Comparator;

/**
 * Orders banners by getPosition, compared through Comparisons.compareValues.
 */
public final class BannerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((Banner) obj).getPosition(), ((Banner) obj2).getPosition());
    }
}
