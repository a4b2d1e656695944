package brand;

import com.caltanor.core.api.responses.BrandAcceptancesResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the notification channels the customer accepts:
 * (response, null), or (null, message).
 */
public interface AcceptancesListener extends Function2<BrandAcceptancesResponse, String, Unit> {
}
