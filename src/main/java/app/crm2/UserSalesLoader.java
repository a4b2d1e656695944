package app.crm2;

import app.crm.service.ClubMember;
import app.crm.service.CrmService;
import kotlin.jvm.functions.Function3;

/**
 * The Zoombox club as the offers screen uses it: no offers of its own; the member is the CPF that
 * signed in to the club.
 */
public final class UserSalesLoader implements CrmService {
    public static final UserSalesLoader INSTANCE = new UserSalesLoader();

    private UserSalesLoader() {
    }

    @Override
    public boolean providesOffers() {
        return false;
    }

    @Override
    public void fetchOffers(Integer page, String source, Function3 callback) {
        callback.invoke(null, new ClubMember(source), null);
    }
}
