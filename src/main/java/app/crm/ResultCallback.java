package app.crm;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives a catalog section's mixes as (mixes, error).
 */
public interface ResultCallback extends Function2<List<Mix>, String, Unit> {
}
