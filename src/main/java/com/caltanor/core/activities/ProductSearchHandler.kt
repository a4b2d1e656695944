/*
 * Passes the typed text through HtmlFormatter.digitsOnly and sends the result to
 * findCustomerByPhone, with a SearchResultListener that gets this activity and the same value.
 */
package com.caltanor.core.activities

import callbacks.SearchResultListener
import network.HtmlFormatter
import services.ServiceLocator

class ProductSearchHandler(
    private val activity: ProductListDetailActivity
) : (String) -> Unit {
    override fun invoke(typed: String) {
        val sanitized = HtmlFormatter.digitsOnly(typed)
        val defaultValue = ProductListDetailActivity.defaultValue

        com.google.gson.internal.b.u(activity)
        ServiceLocator.instance.api.findCustomerByPhone(sanitized, SearchResultListener(activity, sanitized))
    }
}
