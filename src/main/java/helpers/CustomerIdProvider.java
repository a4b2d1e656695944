package helpers;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.model.Customer;

/**
 * The signed-in customer's id, the string joins the API clients and messages use, and the plain
 * alert with one button.
 */
public final class CustomerIdProvider {

    private CustomerIdProvider() {}

    /**
     * The stored customer's id, or null while nobody is signed in.
     */
    public static Integer getCustomerId(Customer.Companion companion) {
        return companion.getCurrent().getId();
    }

    /**
     * Appends both parts to the builder and returns the whole text, e.g. a base url and a path.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Adds the positive button (textId, listener; a null listener only closes) and shows the
     * alert. mask is the caller's default-argument mask and is not read.
     */
    public static void showAlert(DialogInterface.OnClickListener listener, int mask, AlertDialog.Builder builder, int textId) {
        builder.setPositiveButton(textId, listener);
        builder.show();
    }
}
