package base;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ViewBindings;

import com.caltanor.core.model.Customer;
import com.firebase.ui.auth.ui.phone.PhoneActivity;
import com.google.firebase.auth.FirebaseAuth;

import customer.dialog.CustomerInfoDialog;

import kotlin.Unit;

/**
 * The screens' common parent: sign-in on request, the customer and cart hooks the screens fill in,
 * and the exit confirmation on back.
 */
public class BaseActivity extends AppCompatActivity {

    /** The request code of the phone sign-in screen. */
    public static final int SIGN_IN_REQUEST = 123;

    /** The customer dialog that requestLogin shows; a screen that asks again while it is open (on
     * resume, back from the phone sign-in) does not stack another. */
    private CustomerInfoDialog customerDialog;

    /**
     * Signs the customer in: without a signed-in phone, the phone sign-in screen first; then the
     * customer dialog, which opens the backend session and creates or updates the account. The
     * saved customer is handed to onCustomerUpdated.
     */
    public void requestLogin() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivityForResult(new Intent(this, PhoneActivity.class), SIGN_IN_REQUEST);
            return;
        }
        if (customerDialog != null && customerDialog.isShowing()) {
            return;
        }
        customerDialog = new CustomerInfoDialog(this, customer -> {
            onCustomerUpdated(customer);
            return Unit.INSTANCE;
        });
        customerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_IN_REQUEST && resultCode == RESULT_OK) {
            requestLogin();
        }
    }

    /**
     * The stored session is no longer accepted, so the customer signs in again.
     */
    public void handleInvalidSession() {
        requestLogin();
    }

    /**
     * Called once a sign-in or an edit has saved the customer.
     */
    public void onCustomerUpdated(Customer customer) {
    }

    /**
     * Called when the cart has changed, so screens that show it redraw.
     */
    public void onCartChanged() {
    }

    /**
     * Screens that list the cart reload it here.
     */
    public void refreshCart() {
    }

    /**
     * Back leaves through confirmExit, which screens override to ask first.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    public void confirmExit() {
        super.onBackPressed();
    }

    /**
     * Shows the message as a long toast, replacing the one on screen.
     */
    public void showMessage(String message) {
        Toast previous = ViewBindings.currentToast;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
    }
}
