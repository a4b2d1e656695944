/*
 * Two-argument callback that receives a CustomReview and an error string from a review request. It
 * first closes a shared progress dialog if one is showing. Then, with no error, it opens a
 * CustomReviewDialog for the stored market and order; with an error, it replaces any current toast
 * with one naming the error.
 */
package com.caltanor.core;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.checkout.CustomReviewDialog;

import com.caltanor.core.model.customreviews.CustomReview;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import textutil.Strings;

import app.ui.ViewBindings;

public final class ReviewResultHandler extends Lambda implements Function2 {
    public final String orderId;
    public final Activity activity;
    public final String marketId;

    @Override
    public final Object invoke(Object review, Object errorValue) {
        CustomReview customerReview = (CustomReview) review;
        String error = (String) errorValue;
        Dialog progressDialog = com.google.gson.internal.b.a_4;
        // Closed before either outcome so it does not stay over the review dialog or toast.
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog currentDialog = com.google.gson.internal.b.a_4;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }

        if (error == null) {
            String tag = CoreApplication.currentTag;
            int lastOrderCustomerId = CoreApplication.ServiceLocator.getDatabase().getInt("LAST_ORDER_CUSTOMER_ID_V20");
            // parseInt throws NumberFormatException when orderId is not a plain integer string,
            // before any dialog is built.
            int orderIdValue = Integer.parseInt(this.orderId);
            CustomReviewDialog dialogReviewAvaliacao = new CustomReviewDialog(this.activity, customerReview, this.marketId,
                    Integer.valueOf(lastOrderCustomerId), Integer.valueOf(orderIdValue));
            dialogReviewAvaliacao.show();
        } else {
            String errorMessage = Strings.concat("Ocorreram erros ao avaliar seu pedido (", error, ")");
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            Log.d("A", String.valueOf(errorMessage));
            // The toast slot is shared: cancelling the previous toast first means a new error
            // replaces an older one instead of queueing behind it.
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }

            ViewBindings.currentToast = null;
            Toast newToast = Toast.makeText(context, errorMessage, 1);
            ViewBindings.currentToast = newToast;
            if (newToast != null) {
                newToast.show();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Arguments come in activity, orderId, marketId order.
     */
    public ReviewResultHandler(Activity activity, String orderId, String marketId) {
        super(2);
        this.orderId = orderId;
        this.activity = activity;
        this.marketId = marketId;
    }
}
