/*
 * Sends a share request for the activity's list to updateMarketList. The request carries the typed
 * phone trimmed (or an empty string for null), the current customer's phone passed through
 * digitsOnly, and a ShareResultListener for the reply.
 */
package com.caltanor.core.activities

import callbacks.ShareResultListener
import com.caltanor.core.model.Customer
import network.HtmlFormatter
import services.ServiceLocator

class ShareListHandler(
    private val activity: ProductListDetailActivity
) : (String?) -> Unit {
    override fun invoke(phone: String?) {
        val message = phone?.trim() ?: ""
        val ftr = HtmlFormatter.digitsOnly(Customer.Companion.getCurrent().phoneNumber)

        // Mostrar progress
        com.google.gson.internal.b.u(activity)
        ServiceLocator.instance.api.updateMarketList(
            activity.receivedList.id,
            ftr,
            message,
            ShareResultListener(activity, message)
        )
    }
}
