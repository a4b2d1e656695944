package customer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.PrivacyActivity;
import com.caltanor.core.model.Customer;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.crm2.SessionChecker;
import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

@RunWith(AppTestRunner.class)
public class CustomerInfoDialogTest {

    @After
    public void signOut() throws Exception {
        SignedIn.call("PUT", "/mapp/v3/customers/1", "{\"customer\":{\"phone_number\":\"11987654321\"}}");
        FirebaseAuth.getInstance().signOut();
    }

    /** Signed out: "request my data" in the privacy centre asks to sign in; the phone is verified
     * on the sign-in screen, then the customer dialog asks for the customer's data. */
    private static CustomerInfoDialog openFromPrivacy(String phone) {
        FirebaseAuth.getInstance().signOut();
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ((RecyclerView) screen.findViewById(R.id.menuItemsRecyclerView)).getChildAt(2).performClick();
        Screens.settle(100);
        SignedIn.signIn(screen, phone);
        return SignedIn.customerDialog();
    }

    /** A8: a new customer's data are completed in the dialog and the customer is created (POST v3 /customers). */
    @Test
    public void newCustomerIsCreated() throws Exception {
        CustomerInfoDialog dialog = openFromPrivacy("21912345678");
        SignedIn.submit(dialog, "39053344705", "Ana Ribeiro", "ana@example.com", "21912345678", "02021985");

        assertFalse(dialog.isShowing());
        Customer saved = Customer.Companion.getCurrent();
        assertEquals("Ana Ribeiro", saved.getName());
        assertTrue(SessionChecker.isUserLoggedIn());
        assertTrue(SignedIn.call("GET", "/mapp/v3/customers/by_phone?q=21912345678", null).contains("39053344705"));
    }
}
