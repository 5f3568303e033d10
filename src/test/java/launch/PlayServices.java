package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.module.push.service.MyFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Stand-in for the phone's Google Play services and Firebase's token servers, which are host, not
 * app: Play services are installed and up to date ({@link Availability}, a shadow of
 * GoogleApiAvailability, named in robolectric.properties), and Firebase Cloud Messaging's token
 * for this phone comes from {@link InstanceId}, the instance-id component FirebaseMessaging asks
 * for its token (getToken) and its deletion (deleteToken), as the Play services' instance id
 * answers them. The app's Firebase starts (FirebaseInitProvider) with the run's options
 * ({@link Options}) as with google-services' values on a phone. A new token (the token: step)
 * reaches the app's messaging service as Firebase hands it (NEW_TOKEN).
 */
public final class PlayServices {

    /** The phone's current FCM token ("" while none is issued) and how many were issued. */
    private static String token = "";
    private static int issued;

    private PlayServices() {
    }

    /** The token Firebase holds for this phone now ("" after a delete, until the next getToken). */
    public static synchronized String token() {
        return token;
    }

    private static synchronized String issue() {
        if (token.isEmpty()) token = "fcm-token-" + (++issued);
        return token;
    }

    /** A new phone: Firebase not started yet, no token issued (before each test's Application). */
    public static void reset() {
        FirebaseApp.clearInstancesForTest();
        synchronized (PlayServices.class) {
            token = "";
            issued = 0;
        }
    }

    /**
     * Firebase rotates this phone's token: the new one is issued and handed to the app's messaging
     * service, as Firebase hands it (NEW_TOKEN).
     */
    public static String newToken() {
        String fresh;
        synchronized (PlayServices.class) {
            token = "";
            fresh = issue();
        }
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", fresh);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(intent);
        return fresh;
    }

    /**
     * The run's Firebase options, which google-services' values give FirebaseInitProvider on a
     * phone; the instance id's registrar joins the components Firebase then discovers, as a
     * library's manifest adds it.
     */
    @Implements(FirebaseOptions.class)
    public static class Options {
        @Implementation
        protected static FirebaseOptions fromResource(Context context) {
            for (ServiceInfo service : shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).services) {
                if (!service.name.equals("com.google.firebase.components.ComponentDiscoveryService")) continue;
                if (service.metaData == null) service.metaData = new Bundle();
                service.metaData.putString("com.google.firebase.components:" + Registrar.class.getName(),
                    "com.google.firebase.components.ComponentRegistrar");
            }
            return new FirebaseOptions.Builder()
                .setApplicationId(System.getProperty("firebase.app_id", "1:100000000001:android:0000000000000001"))
                .setApiKey(System.getProperty("firebase.api_key", "standin-api-key"))
                .setProjectId(System.getProperty("firebase.project_id", "standin-project"))
                .setGcmSenderId(System.getProperty("firebase.sender_id", "100000000001"))
                .build();
        }
    }

    /** The phone has Play services, installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Play services' instance id: the phone's FCM token, issued on the first ask, dropped by a delete. */
    public static final class InstanceId implements FirebaseInstanceIdInternal {
        @Override
        public String getId() {
            return "fid-standin";
        }

        @Override
        public String getToken() {
            String current = token();
            return current.isEmpty() ? null : current;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(issue());
        }

        @Override
        public void deleteToken(String senderId, String scope) {
            synchronized (PlayServices.class) {
                token = "";
            }
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
        }
    }

    /** Registers {@link InstanceId} with Firebase's components. */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return List.of(Component.of(new InstanceId(), FirebaseInstanceIdInternal.class));
        }
    }
}
