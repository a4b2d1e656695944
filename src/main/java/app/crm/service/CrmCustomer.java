package app.crm.service;

/**
 * A member of the brand's club, as a club service gives it back.
 */
public interface CrmCustomer {
}
