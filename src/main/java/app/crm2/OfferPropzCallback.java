package app.crm2;

import com.caltanor.core.model.crm.OfferCRMPropz;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives a page of Propz offers as they came from the club: (offers, error).
 */
public interface OfferPropzCallback extends Function2<List<OfferCRMPropz>, String, Unit> {
}
