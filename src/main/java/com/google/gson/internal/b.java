package com.google.gson.internal;

import android.app.Dialog;
import android.content.Context;

import app.checkout.LoadingDialog;

import http.ApiRequest;
import http.HttpMethod;

import java.util.List;

import kotlin.Pair;

import network.RequestFactory;

/**
 * The app's shared helpers that the shrinker placed in this package: the one loading dialog that
 * screens show while a request runs (their callbacks dismiss a_4), GET requests for tracking and
 * lookup URLs, and the rounding of the barcode readers.
 */
public final class b {
    /** The loading dialog shown last by u(), or null before the first one. */
    public static Dialog a_4;

    private b() {
    }

    /** Shows a new loading dialog with the default text on context, closing one still shown. */
    public static void u(Context context) {
        Dialog dialog = a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        a_4 = new LoadingDialog(context, null);
        a_4.show();
    }

    /** A GET request for url with the query parameters params (null for none). */
    public static ApiRequest D(String url, List<? extends Pair<String, ?>> params) {
        return RequestFactory.createRequest(url, HttpMethod.GET, params, 0);
    }

    /**
     * Called by the cart screens after the variant check request is sent, while the loading dialog
     * stays up until its callback; nothing in the callers depends on an effect of it.
     */
    public static void A() {
    }

    /** Rounds half away from zero, e.g. 2.5 gives 3 and -2.5 gives -3. */
    public static int M(float d) {
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }
}
