package app.crmapi;

/**
 * A club member answered by a club API call (the Izio person, for one).
 */
public interface CrmCustomer extends app.crm.service.CrmCustomer {
}
