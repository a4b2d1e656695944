package services;

import api.MarketApi;

import app.api.service.MarketApiService;

import com.caltanor.core.AppEnvironment;

import support.AppConfig;

/**
 * Gives every screen the one backend client, MarketApiService. The client is made on first use
 * from the app's config and made again when config.apiUrl has changed since.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final ServiceLocator api = INSTANCE;
    public static final Companion Companion = new Companion();
    public static final Companion instance = Companion;

    private MarketApi client;
    private String clientApiUrl;

    private ServiceLocator() {
    }

    public final synchronized MarketApi getApi() {
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        String apiUrl = config != null ? config.apiUrl : null;
        if (client == null || (apiUrl != null && !apiUrl.equals(clientApiUrl))) {
            client = new MarketApiService();
            clientApiUrl = apiUrl;
        }
        return client;
    }

    public final MarketApi getService() {
        return getApi();
    }

    public static MarketApi api() {
        return INSTANCE.getApi();
    }

    public static final class Companion {
        private Companion() {
        }

        public final MarketApi getApi() {
            return INSTANCE.getApi();
        }
    }
}
