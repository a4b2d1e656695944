package ui;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the mixes a banner shows: (list, null), or (an
 * empty list, message).
 */
public interface BannerListener extends Function2<List<Mix>, String, Unit> {
}
