/*
 * Decides whether a user counts as logged in by checking the current Customer, the Firebase user
 * and the stored refresh token together.
 */
package app.crm2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.caltanor.core.ServiceLocator;
import com.caltanor.core.model.Customer;

import app.crm.PreferencesStore;
import network.HtmlFormatter;

public final class SessionChecker {
    public static PreferencesStore storage;

    public static boolean isUserLoggedIn() {
        Customer customer = Customer.Companion.getCurrent();
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        PreferencesStore prefsStore = ServiceLocator.Companion.getDatabase();
        String refreshToken = prefsStore.getString("REFRESH_ACCESS_TOKEN_V2");
        Integer id = customer.getId();
        // The document passes when it is non-blank with 11 digits, or when its digits alone number
        // 14. "123.456.789-09" passes, and a missing id or a blank name fails.
        if (id == null || customer.getName() == null || kotlin.text.StringsKt.isBlank(customer.getName()) || !(!kotlin.text.StringsKt.isBlank(customer.getDocument()) && HtmlFormatter.digitsOnly(customer.getDocument()).length() == 11 || HtmlFormatter.digitsOnly(customer.getDocument()).length() == 14)) {
            return false;
        }
        String email = customer.getEmail();
        if (email == null || kotlin.text.StringsKt.isBlank(email)) {
            return false;
        }
        // True only when the refresh token is non-empty and Firebase has a signed-in user.
        return (refreshToken.length() <= 0 || firebaseUser == null) ? false : true;
    }
}
