package app.crm;

import app.crm.service.CrmService;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the club offers in step when the home section is shown: reloads the brand CRM's offers for
 * the customer of the last load (CrmOffers.source), which renews CrmOffers.offersByBarcode.
 */
public final class CrmController {
    public static final CrmController INSTANCE = new CrmController();

    private CrmController() {
    }

    public final void refresh() {
        CrmService service = CrmOffers.getCrmService();
        if (service == null || !service.providesOffers() || CrmOffers.source == null) {
            return;
        }
        final class Ignored extends Lambda implements Function4 {
            Ignored() {
                super(4);
            }

            @Override
            public final Object invoke(Object offers, Object mixes, Object customer, Object error) {
                return Unit.INSTANCE;
            }
        }
        CrmOffers.loadOffers(CrmOffers.source, false, null, new Ignored());
    }
}
