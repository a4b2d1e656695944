package testsupport;

import com.caltanor.core.CoreApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Brand 1 stored as the app keeps it, with its club (crm_module) switched to another company. */
public final class Club {
    private Club() {
    }

    /** Stores brand 1 with the club company (propz, mercafacil, izio, zoombox, extrabom) and password setting. */
    public static void company(String company, boolean usesPassword) throws Exception {
        JsonObject brand = JsonParser.parseString(SignedIn.call("GET", "/mapp/v2/brands/1", null)).getAsJsonObject();
        JsonObject module = brand.getAsJsonObject("crm_module");
        module.addProperty("company", company);
        module.addProperty("uses_password", usesPassword);
        CoreApplication.getDatabase().putString("CURRENT_BRAND_V20", brand.toString());
        app.crm.BrandMarketCache.currentBrand = null;
    }
    /** The club's (Izio) record of the person with that CPF, as JSON text. */
    public static String izioPerson(String cpf) throws Exception {
        return izio("ConsultarPessoa/token", "{\"cod_cpf\":\"" + cpf + "\"}");
    }

    /** A call to the club's (Izio) person service, as the club's own back office would make it. */
    public static String izio(String path, String json) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("caltanor.crmUrl") + "/PessoaRest/api/Pessoa/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
