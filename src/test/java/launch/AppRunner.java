package launch;

import java.lang.reflect.Method;
import java.security.Security;

import keystorestandin.AndroidKeyStoreProvider;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner with the manifest's content providers installed before Application.onCreate,
 * as Android does (RSLogProvider and ConfigProvider prepare the log and the configuration the app
 * reads at start), and with a stand-in for the system's "AndroidKeyStore" provider, which Android
 * registers and Robolectric lacks.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Test classes run side by side in forks: each fork's stand-in HTTP host gets a port of its own,
        // one free on the machine (a second run beside this one has forks of the same numbers)
        if (System.getProperty("sdkstandin.fork") != null && System.getProperty("sdkstandin.http.port") == null) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                System.setProperty("sdkstandin.http.port", String.valueOf(free.getLocalPort()));
            } catch (java.io.IOException e) {
                throw new InitializationError(e);
            }
        }
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // a new phone for each test: Firebase starts anew (FirebaseInitProvider) and has issued no token
        sandbox.bootstrappedClass(PlayServices.class).getMethod("reset").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Android runs the app in the process named after its package, and says so in its ApplicationInfo
        // (WorkManager runs work only in that process)
        Object app = sandbox.bootstrappedClass(org.robolectric.RuntimeEnvironment.class).getMethod("getApplication").invoke(null);
        Object info = app.getClass().getMethod("getApplicationInfo").invoke(app);
        info.getClass().getField("processName").set(info, app.getClass().getMethod("getPackageName").invoke(app));
        sandbox.bootstrappedClass(org.robolectric.shadows.ShadowApplication.class).getMethod("setProcessName", String.class)
            .invoke(null, info.getClass().getField("processName").get(info));
        // a phone's shared storage is mounted (Robolectric's default is removed)
        sandbox.bootstrappedClass(org.robolectric.shadows.ShadowEnvironment.class).getMethod("setExternalStorageState", String.class)
            .invoke(null, "mounted");
    }
}
