package app.crm2;

import com.caltanor.core.model.crm.OfferCRM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the club offers ready to show: (offers, error).
 */
public interface OfferListCallback extends Function2<List<OfferCRM>, String, Unit> {
}
