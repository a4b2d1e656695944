package support;

/**
 * The app's settings: its brand, the hosts it calls and its service keys. Each value comes from a
 * Java system property of the same name with the prefix "caltanor." (for example
 * -Dcaltanor.apiUrl=http://127.0.0.1:8080/api), so that runs and tests point every host at this
 * machine; without one, the default below is used.
 */
public final class AppConfig {
    /** The brand; 349 selects the V2 screens. */
    public Integer brandId = Integer.valueOf(setting("brandId", "1"));
    /** Base of the backend: the app adds /mapp/v2 and /mapp/v3. */
    public String apiUrl = setting("apiUrl", "http://localhost:8080/api");
    /** Base of the second backend client (SyvenixApiClient). */
    public String apiHost = setting("apiHost", "http://localhost:8080/api");
    public Boolean testMode = Boolean.valueOf(setting("testMode", "true"));
    /** An empty key leaves AppsFlyer off. */
    public String appsFlyerDevKey = setting("appsFlyerDevKey", "");
    public String oneSignalAppId = setting("oneSignalAppId", "00000000-0000-0000-0000-000000000000");
    public boolean strictCardValidation = Boolean.parseBoolean(setting("strictCardValidation", "true"));
    public String applicationId = setting("applicationId", "caltanor.fgl.com.maerainha");
    public String appVersion = setting("appVersion", "1.0");
    /** The CEP lookup service: {cepUrl}/ws/{cep}/json/. */
    public String cepUrl = setting("cepUrl", "http://localhost:8080/cep");
    /** The club (CRM) services. */
    public String crmUrl = setting("crmUrl", "http://localhost:8080/crm");
    /** The behaviour-event and recommendation collector. */
    public String collectorUrl = setting("collectorUrl", "http://localhost:8080/collector");
    /** The card authoriser. */
    public String billingUrl = setting("billingUrl", "http://localhost:8080/billing");
    /** The order websocket; the order id is appended. */
    public String websocketUrl = setting("websocketUrl", "ws://localhost:8081/websockets/orders/");

    private static String setting(String name, String fallback) {
        return System.getProperty("caltanor." + name, fallback);
    }
}
