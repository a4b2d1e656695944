package testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import network.HttpClientConfig;
import support.ContextInterceptor;

import stubs.server.StubServer;

/**
 * Runs the app under Robolectric against the stubs/ server: starts the server once on a free
 * loopback port and points the app's config (support.AppConfig) at it before the application is
 * created. The server's classes stay outside Robolectric's sandbox, so that tests and the app see
 * the same server state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static StubServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    public static synchronized StubServer startServer() {
        if (server == null && StubServer.running() != null) {
            // A test's own copy of this class (Robolectric's sandbox) takes the server already running.
            server = StubServer.running();
        }
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("the stubs/ server did not start", e);
            }
            String base = server.getBaseUrl();
            System.setProperty("caltanor.apiUrl", server.getApiUrl());
            System.setProperty("caltanor.apiHost", server.getApiUrl());
            System.setProperty("caltanor.cepUrl", base + "/cep");
            System.setProperty("caltanor.crmUrl", base + "/crm");
            System.setProperty("caltanor.collectorUrl", base + "/collector");
            System.setProperty("caltanor.billingUrl", base + "/billing");
            System.setProperty("caltanor.websocketUrl", server.getWebSocketUrl());
        }
        return server;
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /** The HTTP client's settings and the shared loading dialog are static and outlive each
     * test's application: only this test's application signs the calls with its session, and a
     * loading dialog of an earlier test's screen is not dismissed again. */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void prepareTest(Object test) {
            HttpClientConfig.Holder.getInstance().interceptors.removeIf(
                    i -> i instanceof ContextInterceptor && ((ContextInterceptor) i).context != RuntimeEnvironment.getApplication());
            com.google.gson.internal.b.a_4 = null;
            super.prepareTest(test);
        }

        /** Answers still on their way when a test ends land while its application lives: left in
         * the main looper, they would run at the next test's start, before its application exists. */
        @Override
        public void afterTest(java.lang.reflect.Method method) {
            okhttp3.Dispatcher calls = HttpClientConfig.Holder.getInstance().client().dispatcher();
            Screens.settleUntil(() -> calls.runningCallsCount() == 0, 3000);
            Screens.settle(0);
            super.afterTest(method);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }
}
