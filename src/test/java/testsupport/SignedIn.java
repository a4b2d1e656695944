package testsupport;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The stub's customer 1 (its seeded phone put back, as screens may have saved another) signed in as the app keeps it (current customer, access token, market 1),
 * and plain HTTP calls to the stub server to set up or read its side. */
public final class SignedIn {
    public static final String TOKEN = "local-token-customer-1";

    private SignedIn() {
    }

    public static Customer customer1() throws Exception {
        call("PUT", "/mapp/v3/customers/1", "{\"customer\":{\"phone_number\":\"11987654321\"}}");
        CoreApplication.getDatabase().putString("CURRENT_ACCESS_TOKEN_V2", TOKEN);
        CoreApplication.getDatabase().putString("REFRESH_ACCESS_TOKEN_V2", "local-refresh-customer-1");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCredential(
                com.google.firebase.auth.PhoneAuthProvider.getCredential("+5511987654321", "123456"));
        Customer customer = new Gson().fromJson(call("GET", "/mapp/v2/customers/me", null), Customer.class);
        customer.createOrUpdateStorage();
        CoreApplication.getDatabase().putString("CURRENT_MARKET_V20", call("GET", "/mapp/v2/markets/1", null));
        app.crm.BrandMarketCache.market = null;
        return customer;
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
