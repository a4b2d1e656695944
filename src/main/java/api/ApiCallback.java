/*
 * Declares three callback methods, each taking an integer identifier and a handler object; the
 * order and payment variants also carry status fields.
 */
package api;

import app.crm.CacheMixesOrEmptyCallback;
import app.crm.PagedImpulseCallback;

import app.listeners2.BrandCrmHandler;

public interface ApiCallback {
    void onOrderResult(int identifier, int status, String message, int code, CacheMixesOrEmptyCallback callback);
    void onResult(int identifier, BrandCrmHandler callback);
    void onPaymentResult(int identifier, int status, PagedImpulseCallback callback);
}
