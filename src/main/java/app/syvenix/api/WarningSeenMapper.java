package app.syvenix.api;

import com.caltanor.core.model.BrandCustomer;
import com.google.gson.Gson;

/**
 * PUT v2 /brand_customers: the customer's record at the brand, with the warning marked as seen.
 */
public final class WarningSeenMapper extends GsonMapper<BrandCustomer> {
    public WarningSeenMapper(Gson gson) {
        super(gson, BrandCustomer.class);
    }
}
