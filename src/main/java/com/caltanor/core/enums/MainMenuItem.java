/*
 * Lists the main menu entries in declaration order. Each entry holds a fixed Portuguese title, a
 * one-line description and an Android framework drawable id, and getImage turns that id into a
 * Drawable through the Context it is given.
 */
package com.caltanor.core.enums;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Entries of the main menu: a title, a one-line description and an icon.
 */
public enum MainMenuItem {
    /**
     * Declaration order is the order values() returns, and MainMenuActivity passes that array to
     * its adapter, so moving a constant moves its menu row.
     */
    PROFILE("Meu perfil", "Edite seus dados de cadastro", android.R.drawable.ic_menu_myplaces),
    ORDERS("Meus pedidos", "Acompanhe seus pedidos", android.R.drawable.ic_menu_recent_history),
    LISTS("Minhas listas", "Suas listas de compras", android.R.drawable.ic_menu_agenda),
    CARDS("Meus cartões", "Cartões salvos para pagamento", android.R.drawable.ic_menu_manage),
    COUPONS("Meus cupons", "Cupons de desconto disponíveis", android.R.drawable.ic_menu_today),
    MARKET_INFO("Informações da loja", "Horários, pagamentos e avaliações", android.R.drawable.ic_menu_info_details),
    PRIVACY("Privacidade", "Política, termos e seus dados", android.R.drawable.ic_lock_lock);

    private final String displayName;
    private final String descriptionText;
    private final int imageRes;

    MainMenuItem(String displayName, String descriptionText, int imageRes) {
        this.displayName = displayName;
        this.descriptionText = descriptionText;
        this.imageRes = imageRes;
    }

    /**
     * The context is not used; the title is the fixed string given to the constant.
     */
    public final String getDisplayName(Context context) {
        return displayName;
    }

    public final String getDescriptionText() {
        return descriptionText;
    }

    /**
     * Looks the resource up on every call through ContextCompat, which picks the right drawable
     * lookup for the running platform version.
     */
    public final Drawable getImage(Context context) {
        return ContextCompat.getDrawable(context, imageRes);
    }
}
