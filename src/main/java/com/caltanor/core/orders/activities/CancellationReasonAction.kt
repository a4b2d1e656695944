/*
 * Opens a text-input dialog titled and hinted with the cancellation reason strings, and leaves
 * handling of its result to a callback bound to the order detail activity.
 */
package com.caltanor.core.orders.activities

import app.crm.AlertDialogs
import app.orders.callbacks.CancelReasonCallback
import caltanor.fgl.com.maerainha.R

class CancellationReasonAction(val activity: OrderDetailActivity) : () -> Unit {
    override fun invoke() {
        AlertDialogs.showEditTextDialog(
            activity,
            activity.getString(R.string.cancellation_reason),
            activity.getString(R.string.cancellation_reason_hint),
            null,
            CancelReasonCallback(activity)
        )
    }
}
