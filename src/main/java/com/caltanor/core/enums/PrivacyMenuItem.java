/*
 * Privacy centre entries, each a fixed title and an Android framework drawable id that is resolved
 * into a Drawable on request.
 */
package com.caltanor.core.enums;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Entries of the privacy centre, in the order PrivacyActivity lists them.
 */
public enum PrivacyMenuItem {
    /**
     * The constant order is the listing order, so adding or moving a constant changes the screen.
     */
    PRIVACY_POLICY("Política de privacidade", android.R.drawable.ic_menu_info_details),
    TERMS_OF_USE("Termos de uso", android.R.drawable.ic_menu_agenda),
    REQUEST_DATA("Solicitar meus dados", android.R.drawable.ic_menu_send),
    ERASE_DATA("Excluir meus dados", android.R.drawable.ic_menu_delete);

    private final String displayName;
    private final int imageRes;

    PrivacyMenuItem(String displayName, int imageRes) {
        this.displayName = displayName;
        this.imageRes = imageRes;
    }

    /**
     * The context argument is ignored; the title is the fixed string.
     */
    public final String getDisplayName(Context context) {
        return displayName;
    }

    public final Drawable getImage(Context context) {
        return ContextCompat.getDrawable(context, imageRes);
    }
}
