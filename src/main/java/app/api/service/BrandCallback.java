package app.api.service;

import com.caltanor.core.model.brand.Brand;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /brands/{b}, read by BrandParser: the brand. The callback gets (brand, null), or (null,
 * message) on failure.
 */
public final class BrandCallback extends ModelReply<Brand> {
    public BrandCallback(Function2<? super Brand, ? super String, Unit> callback) {
        super(callback, null);
    }
}
