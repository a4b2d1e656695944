package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.caltanor.core.enums.CRMWebViewKind;

/**
 * How the club's web pages are shown in the app.
 */
@Keep
public final class CRMWebViewConfig {
    private CRMWebViewKind kind;

    public final CRMWebViewKind getKind() {
        return kind;
    }
}
