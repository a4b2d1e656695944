package customer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.PrivacyActivity;
import com.caltanor.core.model.Customer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.crm2.SessionChecker;
import network.HttpClientConfig;
import support.ContextInterceptor;
import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

@RunWith(AppTestRunner.class)
public class CustomerInfoDialogTest {

    /** The stub-era HTTP client outlives each test's application; only this test's session header may sign calls. */
    @Before
    public void onlyThisApplicationSignsCalls() {
        HttpClientConfig.Holder.getInstance().interceptors.removeIf(
                i -> i instanceof ContextInterceptor && ((ContextInterceptor) i).context != RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() throws Exception {
        SignedIn.call("PUT", "/mapp/v3/customers/1", "{\"customer\":{\"phone_number\":\"11987654321\"}}");
        CoreApplication.getDatabase().putString("CURRENT_CUSTOMER", "");
        FirebaseAuth.getInstance().signOut();
    }

    /** Signed out, with the phone verified; "request my data" in the privacy centre asks for the customer's data. */
    private static CustomerInfoDialog openFromPrivacy(String phone) throws Exception {
        SignedIn.customer1();
        CoreApplication.getDatabase().putString("CURRENT_CUSTOMER", "");
        CoreApplication.getDatabase().putString("CURRENT_ACCESS_TOKEN_V2", "");
        CoreApplication.getDatabase().putString("REFRESH_ACCESS_TOKEN_V2", "");
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(phone, "123456"));
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ((RecyclerView) screen.findViewById(R.id.menuItemsRecyclerView)).getChildAt(2).performClick();
        Screens.settle(300);
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof CustomerInfoDialog) {
                return (CustomerInfoDialog) shown;
            }
        }
        throw new AssertionError("no customer dialog");
    }

    /** Types the form (document, name, e-mail, phone, birth date), confirms it and waits for the dialog to close. */
    private static void submit(CustomerInfoDialog dialog, String... fields) {
        int[] ids = {R.id.documentEditText, R.id.nameEditText, R.id.emailEditText, R.id.phoneEditText, R.id.birthDateEditText};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
        }
        dialog.findViewById(R.id.confirmButton).performClick();
        Screens.settleUntil(() -> !dialog.isShowing(), 5000);
    }

    /** A7: a known customer signs in with the document: the session tokens are stored and the app sees a signed-in customer. */
    @Test
    public void knownCustomerSignsIn() throws Exception {
        CustomerInfoDialog dialog = openFromPrivacy("+5511987654321");
        submit(dialog, "52998224725", "Maria Souza", "maria.souza@example.com", "11987654321", "15041990");

        assertFalse(dialog.isShowing());
        assertEquals("local-refresh-customer-1", CoreApplication.getDatabase().getString("REFRESH_ACCESS_TOKEN_V2"));
        assertEquals(Integer.valueOf(1), Customer.Companion.getCurrent().getId());
        assertTrue(SessionChecker.isUserLoggedIn());
    }

    /** A8: a new customer's data are completed in the dialog and the customer is created (POST v3 /customers). */
    @Test
    public void newCustomerIsCreated() throws Exception {
        CustomerInfoDialog dialog = openFromPrivacy("+5521912345678");
        submit(dialog, "39053344705", "Ana Ribeiro", "ana@example.com", "21912345678", "02021985");

        assertFalse(dialog.isShowing());
        Customer saved = Customer.Companion.getCurrent();
        assertEquals("Ana Ribeiro", saved.getName());
        assertTrue(SessionChecker.isUserLoggedIn());
        assertTrue(SignedIn.call("GET", "/mapp/v3/customers/by_phone?q=5521912345678", null).contains("39053344705"));
    }
}
