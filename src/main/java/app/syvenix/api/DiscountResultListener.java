package app.syvenix.api;

import com.caltanor.core.model.DiscountManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the discounts of an order: (discountManager,
 * null), or (null, message).
 */
public interface DiscountResultListener extends Function2<DiscountManager, String, Unit> {
}
