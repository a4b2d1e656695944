package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.PrivacyActivity;
import com.caltanor.core.model.Customer;
import com.firebase.ui.auth.ui.phone.PhoneActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import customer.dialog.CustomerInfoDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The stub's customer 1 (its seeded phone put back, as screens may have saved another) signed in
 * through the app's own screens: from the privacy centre's "Solicitar meus dados", the phone
 * sign-in screen (number and code) and the customer dialog; market 1 read as the app reads it.
 * And plain HTTP calls to the stub server to set up or read its side. */
public final class SignedIn {
    public static final String TOKEN = "local-token-customer-1";

    private SignedIn() {
    }

    public static Customer customer1() throws Exception {
        return customer1("15041990");
    }

    /** The same, with the birth date given in the customer dialog ("" leaves it empty). */
    public static Customer customer1(String birthDate) throws Exception {
        call("PUT", "/mapp/v3/customers/1", "{\"customer\":{\"phone_number\":\"11987654321\"}}");
        PrivacyActivity screen = fromPrivacy("11987654321");
        submit(customerDialog(), "52998224725", "Maria Souza", "maria.souza@example.com", "11987654321", birthDate);
        Screens.settle(300);
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        ShadowDialog.reset();
        screen.finish();
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the sign-in's screens are done with
        }
        Catalog.loadMarketOne();
        return Customer.Companion.getCurrent();
    }

    /** Signed out, "Solicitar meus dados" in the privacy centre asks to sign in: the phone is
     * verified on the sign-in screen; the privacy screen, its customer dialog now shown. */
    public static PrivacyActivity fromPrivacy(String phone) {
        FirebaseAuth.getInstance().signOut();
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ((RecyclerView) screen.findViewById(R.id.menuItemsRecyclerView)).getChildAt(2).performClick();
        Screens.settle(100);
        signIn(screen, phone);
        return screen;
    }

    /** On the phone sign-in screen that the activity started: the number, then the code sent; the
     * result goes back to the activity. */
    public static void signIn(Activity activity, String phone) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode != BaseActivity.SIGN_IN_REQUEST);
        PhoneActivity signIn = Robolectric.buildActivity(PhoneActivity.class, started.intent).setup().get();
        View root = signIn.findViewById(android.R.id.content);
        Screens.first(root, EditText.class).setText(phone);
        Screens.withText(root, "Enviar código").performClick();
        Screens.settleUntil(() -> Screens.withText(root, "Confirmar") != null, 5000);
        Screens.first(root, EditText.class).setText("123456");
        Screens.withText(root, "Confirmar").performClick();
        Screens.settleUntil(signIn::isFinishing, 5000);
        shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        Screens.settle(300);
    }

    /** The customer dialog shown. */
    public static CustomerInfoDialog customerDialog() {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof CustomerInfoDialog && shown.isShowing()) {
                return (CustomerInfoDialog) shown;
            }
        }
        throw new AssertionError("no customer dialog");
    }

    /** Types the customer dialog's form (document, name, e-mail, phone, birth date), confirms it
     * and waits for the dialog to close. */
    public static void submit(CustomerInfoDialog dialog, String... fields) {
        int[] ids = {R.id.documentEditText, R.id.nameEditText, R.id.emailEditText, R.id.phoneEditText, R.id.birthDateEditText};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
        }
        dialog.findViewById(R.id.confirmButton).performClick();
        Screens.settleUntil(() -> !dialog.isShowing(), 5000);
    }

    /** A backend call (path under the api url) as customer 1; returns the body. */
    public static String call(String method, String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("caltanor.apiUrl") + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + TOKEN);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        return body.toString("UTF-8");
    }
}
