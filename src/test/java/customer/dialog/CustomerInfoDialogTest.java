/*
 * Tests that a new customer completes their data in CustomerInfoDialog and is created on the stub
 * server. The test signs in by phone through the privacy step and submits the dialog's fields. It
 * then checks that the dialog closed, the current customer's name, the logged-in session and the
 * server's lookup by phone. Teardown puts customer 1's phone number back and signs out of
 * Firebase.
 */
package customer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltanor.core.model.Customer;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.crm2.SessionChecker;
import testsupport.AppTestRunner;
import testsupport.SignedIn;

@RunWith(AppTestRunner.class)
public class CustomerInfoDialogTest {

    @After
    public void signOut() throws Exception {
        // Customer 1's phone number is written back on the server, and the Firebase session ends,
        // so later tests start signed out.
        SignedIn.call("PUT", "/mapp/v3/customers/1", "{\"customer\":{\"phone_number\":\"11987654321\"}}");
        FirebaseAuth.getInstance().signOut();
    }

    /** A8: a new customer's data are completed in the dialog and the customer is created (POST v3 /customers). */
    @Test
    public void newCustomerIsCreated() throws Exception {
        // Signs in with the new phone number, which no customer has yet.
        SignedIn.fromPrivacy("21912345678");
        CustomerInfoDialog dialog = SignedIn.customerDialog();
        // Fills the dialog with a document number, name, e-mail, the same phone and a birth date,
        // then submits it.
        SignedIn.submit(dialog, "39053344705", "Ana Ribeiro", "ana@example.com", "21912345678", "02021985");

        assertFalse(dialog.isShowing());
        Customer saved = Customer.Companion.getCurrent();
        assertEquals("Ana Ribeiro", saved.getName());
        assertTrue(SessionChecker.isUserLoggedIn());
        // The server's lookup by that phone must now return the document number that was
        // submitted.
        assertTrue(SignedIn.call("GET", "/mapp/v3/customers/by_phone?q=21912345678", null).contains("39053344705"));
    }
}
