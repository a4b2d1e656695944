package app.crm.service;

import kotlin.jvm.functions.Function3;

/**
 * The brand's club service as the club offers screen uses it (CrmOffers.getCrmService): whether it
 * has club offers of its own, and one page of them (or, for a service without offers, the club
 * member) for a customer, answered as (offers, member, error).
 */
public interface CrmService {
    boolean providesOffers();

    void fetchOffers(Integer page, String source, Function3 callback);
}
