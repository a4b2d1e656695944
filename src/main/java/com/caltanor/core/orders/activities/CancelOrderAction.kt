/*
 * Opens a cancellation dialog for the activity's loaded order with a reschedule callback; a null
 * order throws when invoked.
 */
package com.caltanor.core.orders.activities

import app.orders.callbacks.RescheduleOrderCallback
import app.checkout.CancelOrderDialog

class CancelOrderAction(val activity: OrderDetailActivity) : () -> Unit {
    override fun invoke() =
        CancelOrderDialog(
            activity,
            activity.model.order!!,
            RescheduleOrderCallback(activity)
        ).show()
}
