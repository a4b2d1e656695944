/*
 * Maps an offer to its product inclusion id, or to an empty string when the offer has no
 * properties or no id. OfferInclusionFilter uses the shared INSTANCE as the transform when joining
 * ids.
 */
package app.crm2;

import com.caltanor.core.model.crm.OfferCRMPropz;
import com.caltanor.core.model.crm.PropertiesProduct;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductInclusionSelector extends Lambda implements Function1 {
    public static final ProductInclusionSelector INSTANCE = new ProductInclusionSelector();

    public ProductInclusionSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String productIdInclusion;
        OfferCRMPropz offerCRMPropz = (OfferCRMPropz) o;
        Intrinsics.checkNotNullParameter(offerCRMPropz, "it");
        PropertiesProduct properties = offerCRMPropz.getProperties();
        // Returning "" rather than null keeps joinToString from writing "null" into the id list.
        return (properties == null || (productIdInclusion = properties.getProductIdInclusion()) == null) ? "" : productIdInclusion;
    }
}
