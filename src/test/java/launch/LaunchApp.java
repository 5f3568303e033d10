package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import app.config.ConfigStore;
import com.module.push.service.MyFirebaseMessagingService;
import network.DeviceHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would, under Robolectric: the manifest's providers and Application,
 * then the launcher activity, following every activity the app starts. Optional steps, comma
 * separated in -Dlaunch.steps: click:ID (click:ID*N: N quick taps), type:ID=TEXT (ID may be PARENT/CHILD, ID#N for the N-th such view, or text:TEXT: a view showing TEXT, else one whose content description is TEXT), back, route:/PATH,
 * push:KEY=VALUE;KEY=VALUE (a push's data), token (Firebase gives the phone a new token), ring:DID[@CHANNEL] (a doorbell rings), siren:DID[@CHANNEL][=TYPE] (a siren sounds, for a motion alarm or TYPE),
 * relaunch, revoke:EMAIL, network:off|on, fingerprint:on|ok|fail, pick:N (the gallery hands back picture N),
 * deny (the user denies the permission request in front), deny:NAME;NAME (the user denies them when the app
 * asks; a request that asks for none of them stays unanswered), tap:ID (a touch at the view's centre),
 * grant:NAME;NAME (the user allows android.permission.NAMEs), scan:PATH (the scan screen's camera sees the picture file),
 * page:TYPE;KEY=VALUE (the web page shown sends the app a message), wifi:SSID;SSID (the Wi-Fi networks
 * the phone's scan finds), join:SSID (the user joins that Wi-Fi network in the phone's settings), request:SSID
 * (the user connects to SSID in the system's dialog for the app's Wi-Fi network request), home (the home key), launcher
 * (the launcher icon), turn:land|port (the phone turned), wait:MS. Each screen is
 * printed (views, ids, texts, bounds) and saved to target/screenshots/. Run:
 * mvn -B test-compile exec:exec@run-app -Dlaunch.steps=...
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private ActivityController<? extends Activity> current;
    private final ArrayDeque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    /** Permissions (android.permission.NAME) the user denies in the system's dialog (deny: step). */
    private final java.util.Set<String> denied = new java.util.HashSet<>();
    private int shots;
    private android.net.NetworkInfo networkOn;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println("== failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String steps = System.getProperty("launch.steps", "");
        if (steps.startsWith("network:off")) network(false);
        launchLauncher();
        show();
        for (String step : steps.split(",")) {
            if (step.isBlank()) continue;
            System.out.println("== step " + step);
            // quick:STEP : the user acts again within a second (before a card that hides after 3 s goes)
            boolean quick = step.trim().startsWith("quick:");
            step(quick ? step.trim().substring(6) : step.trim());
            settle(quick ? 8 : 40);
            show();
        }
    }

    /** Starts the manifest's launcher activity as Android would and lets it settle; returns the activity in front. */
    public Activity launchLauncher() throws Exception {
        // Frames come at vsync, as the clock moves (an animation that redraws every frame, such as
        // the doorbell's ripple, would otherwise keep the looper busy for ever)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Application app = ApplicationProvider.getApplicationContext();
        // The stand-in's HTTP host listens on this run's port: the manifest's URLs that name it point there
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (String key : meta.keySet()) {
            if (meta.get(key) instanceof String url && url.contains("127.0.0.1:18460"))
                meta.putString(key, url.replace("18460", System.getProperty("sdkstandin.http.port", "18460")));
        }
        // a device being added answers on the stand-in's HTTP host: its hotspot address and a wired device's port
        String port = String.valueOf(Integer.getInteger("sdkstandin.http.port", 18460));
        ConfigStore.Companion.requireAccountConfig().put(DeviceHost.AP_URL_KEY, "http://127.0.0.1:" + port + "/");
        ConfigStore.Companion.requireAccountConfig().put(DeviceHost.LAN_PORT_KEY, port);
        // the phone is on Wi-Fi with a DHCP lease, as a phone at home is
        shadowOf(app.getSystemService(android.net.wifi.WifiManager.class)).setDhcpInfo(new android.net.DhcpInfo());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== application " + app.getClass().getName() + ", launching " + launcher.getComponent().getClassName());
        start(launcher);
        settle();
        return current.get();
    }

    /** The activity in front. */
    public Activity current() {
        return current.get();
    }

    /** The texts shown in the activity in front, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.get().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Starts the SDK stand-in from a copy of stubs/sdk-state.json with FROM replaced by TO (which must match). */
    public static void useChangedState(String from, String to) throws java.io.IOException {
        String state = new String(java.nio.file.Files.readAllBytes(new File("stubs/sdk-state.json").toPath()), java.nio.charset.StandardCharsets.UTF_8);
        String changed = state.replace(from, to);
        org.junit.Assert.assertNotEquals(state, changed);
        File file = File.createTempFile("sdk-state", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), changed.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty("sdkstandin.state", file.getPath());
        sdkstandin.Responder.reset();
    }

    /** The text of the last toast, from its own text or, for a toast with a view of its own, from that view. */
    public static String lastToast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collect(ShadowToast.getLatestToast().getView(), texts);
        return String.join(" ", texts);
    }

    private static void collect(View view, List<String> texts) {
        List<View> shown = new ArrayList<>();
        shown(view, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, shown);
        for (View v : shown) texts.add(((TextView) v).getText().toString());
    }

    /** Runs the main looper while background threads (SDK callbacks, Rx, coroutines) answer, following started activities. */
    public void settle() throws Exception {
        settle(40);
    }

    /** As settle(), for rounds of 100 ms of the main looper's clock. */
    public void settle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (current != null) Surfaces.update(current.get().getWindow().getDecorView());
            // Intents started together (startActivities) come back newest first; they are
            // started oldest first, so the last one ends on top as on Android.
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) started.add(0, next);
            if (started.isEmpty() && current != null) {
                for (Intent next; (next = shadowOf(current.get()).getNextStartedActivity()) != null; ) started.add(0, next);
            }
            for (Intent next : started) start(next);
            if (current != null) orient();
            if (started.isEmpty() && current != null && current.get().isFinishing() && !below.isEmpty()) returnToPrevious();
        }
        // -Dlaunch.shots=true: a test's screens too are printed and saved to target/screenshots/
        if (Boolean.getBoolean("launch.shots")) show();
    }

    /** The activity in front finished: it is destroyed and the one below gets its result and resumes. */
    private void returnToPrevious() {
        Activity finished = current.get();
        current.pause().stop().destroy();
        current = below.pop();
        System.out.println("== back to " + current.get().getClass().getName());
        Intent result = shadowOf(finished).getResultIntent();
        shadowOf(current.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), result);
        current.restart().resume();
    }

    private void start(Intent intent) throws Exception {
        String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && current != null
                && names != null && java.util.Arrays.stream(names).anyMatch(denied::contains)) {
            // The system's permission dialog: what a grant: step allowed is granted, the user denies the rest.
            int[] results = new int[names == null ? 0 : names.length];
            for (int i = 0; i < results.length; i++) results[i] = current.get().checkSelfPermission(names[i]);
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            System.out.println("== permission dialog answered: " + java.util.Arrays.toString(names) + " -> " + java.util.Arrays.toString(results));
            shadowOf(current.get()).receiveResult(intent, Activity.RESULT_OK, answer);
            return;
        }
        if (intent.getComponent() == null) {
            System.out.println("== not started (no component): " + intent);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== start " + cls.getName());
        if (current != null && !current.get().isFinishing()) {
            current.pause().stop();
            // as Android's stop: the window below lays out no more (Robolectric's stop keeps it running)
            android.view.WindowManagerGlobal.getInstance().setStoppedState(current.get().getActivityToken(), true);
            below.push(current);
        } else if (current != null) {
            current.pause().stop().destroy(); // a finished activity ends as the next one starts, as on Android
        }
        // the extras reach the started activity as a parcelled copy, as Android hands them on
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        intent.setExtrasClassLoader(cls.getClassLoader());
        current = Robolectric.buildActivity(cls, intent).setup();
    }

    private Activity oriented;
    private int askedBefore;

    /** An activity that asks for landscape or portrait gets it, as the phone's screen turns for it (turn: gives it too). */
    private void orient() {
        Activity activity = current.get();
        int asked = activity.getRequestedOrientation();
        if (activity == oriented && asked == askedBefore) return;
        oriented = activity;
        askedBefore = asked;
        boolean land = activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        if (java.util.List.of(0, 6, 8, 11).contains(asked) && !land) turn("+land");
        else if (java.util.List.of(1, 7, 9, 12).contains(asked) && land) turn("+port");
    }

    private void turn(String qualifiers) {
        Activity before = current.get();
        org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers);
        current.configurationChange(ApplicationProvider.getApplicationContext().getResources().getConfiguration());
        if (current.get() != before) current.visible(); // a recreated activity's window is shown, as Android shows it
    }

    public void step(String step) throws Exception {
        Activity activity = current.get();
        if (step.equals("back")) {
            // the back key goes to the window in front: a dialog or a focusable popup showing gets it (it closes if it may), else the activity
            View top = topRoot(activity);
            if (top != activity.getWindow().getDecorView() && (((android.view.WindowManager.LayoutParams) top.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
                for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) top.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
            else
                activity.onBackPressed();
        } else if (step.startsWith("click:")) {
            // as a tap: the view, or the nearest clickable view holding it (a list row);
            // click:ID*N is N quick taps in a row
            String[] times = step.substring(6).split("\\*(?=\\d+$)");
            View view = find(activity, times[0]);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            for (int i = times.length > 1 ? Integer.parseInt(times[1]) : 1; i > 0; i--) {
                // a disabled view takes the tap and does nothing, as on a phone
                if (view.isEnabled()) view.performClick();
                else System.out.println("== click:" + times[0] + ": the view is disabled, nothing happens");
            }
        } else if (step.startsWith("tap:")) {
            // a finger's touch (down, then up) at the view's centre, given to the window as the screen gives it
            View view = find(activity, step.substring(4));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
            View window = view.getRootView(), popup = topRoot(activity);
            // a popup or dialog in front that holds the touches (a dropdown, a menu, an alert) takes it, as the screen gives it: outside it, it closes
            if (popup != window && popup.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) popup.getLayoutParams();
                int[] from = onScreen(activity, window), to = onScreen(activity, popup);
                if ((lp.flags & (lp.FLAG_NOT_FOCUSABLE | lp.FLAG_NOT_TOUCH_MODAL)) == 0) { window = popup; x += from[0] - to[0]; y += from[1] - to[1]; }
            }
            long time = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        } else if (step.startsWith("drag:")) {
            // drag:ID=ID2 : a finger held on ID (a long press), moved onto ID2 and lifted there
            String[] ids = step.substring(5).split("=", 2);
            View from = find(activity, ids[0]), to = find(activity, ids[1]), window = from.getRootView();
            int[] a = new int[2], b = new int[2];
            from.getLocationInWindow(a);
            to.getLocationInWindow(b);
            float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f;
            // the finger ends a little past ID2's centre, as a finger does: the held view has passed it
            float x2 = b[0] + to.getWidth() / 2f + Math.signum(b[0] - a[0]) * to.getWidth() / 4f;
            float y2 = b[1] + to.getHeight() / 2f + Math.signum(b[1] - a[1]) * to.getHeight() / 4f;
            long down = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
            for (int i = 1; i <= 10; i++) {
                long now = android.os.SystemClock.uptimeMillis();
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, now, android.view.MotionEvent.ACTION_MOVE,
                    x + (x2 - x) * i / 10, y + (y2 - y) * i / 10, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            long up = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
        } else if (step.startsWith("slide:")) {
            // slide:ID=VALUE : a finger put on the seek bar at ID (or in the row holding ID) slides
            // along it, back and forth as it reads the bar, until it shows VALUE, and is lifted there
            String[] kv = step.substring(6).split("=", 2);
            View bar = seekBar(find(activity, kv[0])), window = bar.getRootView();
            int value = Integer.parseInt(kv[1]), lo = 0, hi = bar.getWidth() - 1, x = hi / 2;
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            float y = at[1] + bar.getHeight() / 2f;
            // the finger lands on the bar's track: a bar that draws it off its middle keeps where (IndicatorSeekBar's trackCenter)
            try {
                java.lang.reflect.Field track = bar.getClass().getDeclaredField("trackCenter");
                track.setAccessible(true);
                y = at[1] + ((android.graphics.Point) track.get(bar)).y;
            } catch (NoSuchFieldException ignored) {
            }
            long down = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + x, y, 0));
            java.lang.reflect.Method progress = bar.getClass().getMethod("getProgress");
            for (int shown; lo <= hi && (shown = (int) progress.invoke(bar)) != value; x = (lo + hi) / 2) {
                if (shown < value) lo = x + 1; else hi = x - 1;
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, at[0] + (lo + hi) / 2, y, 0));
            }
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, at[0] + x, y, 0));
        } else if (step.startsWith("deny:")) {
            for (String name : step.substring(5).split(";")) denied.add("android.permission." + name);
        } else if (step.startsWith("grant:")) {
            // the user allows these permissions (android.permission.NAME;NAME) in the app's settings
            for (String name : step.substring(6).split(";")) {
                shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission." + name);
            }
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((TextView) find(activity, kv[0])).setText(kv.length > 1 ? kv[1] : "");
        } else if (step.startsWith("route:")) {
            // route:/PATH?KEY=V&KEY=V opens the route with those string extras
            String[] route = step.substring(6).split("\\?", 2);
            com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route[0]);
            if (route.length > 1) for (String pair : route[1].split("&")) {
                String[] kv = pair.split("=", 2);
                postcard.withString(kv[0], kv.length > 1 ? kv[1] : "");
            }
            postcard.navigation(activity);
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (step.equals("token")) {
            // Firebase gives the phone a new token and hands it to the app's messaging service
            System.out.println("== new Firebase token " + PlayServices.newToken());
        } else if (step.startsWith("ring:")) {
            // A visitor presses the doorbell DID's button (ring:DID or ring:DID@CHANNEL); the fake cloud pushes the ring
            String[] ring = step.substring(5).split("@", 2);
            sdkstandin.Responder.ring(ring[0], ring.length > 1 ? Integer.parseInt(ring[1]) : 0);
        } else if (step.startsWith("siren:")) {
            // The siren of DID sounds on a channel for a motion alarm (siren:DID or siren:DID@CHANNEL; =TYPE: for that alarm type); the fake cloud pushes it
            String[] typed = step.substring(6).split("=", 2);
            String[] siren = typed[0].split("@", 2);
            sdkstandin.Responder.siren(siren[0], siren.length > 1 ? Integer.parseInt(siren[1]) : 0, typed.length > 1 ? typed[1] : "Motion");
        } else if (step.startsWith("upgrade:")) {
            // The firmware upgrade of DID reaches PROGRESS % (upgrade:DID@PROGRESS; 0 as it starts); the fake cloud pushes it
            String[] upgrade = step.substring(8).split("@", 2);
            sdkstandin.Responder.upgrade(upgrade[0], upgrade.length > 1 ? Integer.parseInt(upgrade[1]) : 0);
        } else if (step.startsWith("network:")) {
            network(step.equals("network:on"));
        } else if (step.startsWith("fingerprint:")) {
            // fingerprint:on the phone has a fingerprint enrolled; fingerprint:ok|fail the finger on the open prompt is the user's or not
            if (step.equals("fingerprint:on")) ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(activity.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
            else if (step.equals("fingerprint:ok")) org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            else org.robolectric.shadows.ShadowBiometricPrompt.failCurrentSessionOnce();
        } else if (step.startsWith("revoke:")) {
            // the account's password is changed on another phone: the cloud revokes its tokens
            sdkstandin.Responder.revoke(step.substring(7));
        } else if (step.equals("relaunch")) {
            // the app is closed (its activities end, and the process's signed-in flag with it) and started again
            for (ActivityController<? extends Activity> c : below) c.destroy();
            below.clear();
            current.pause().stop().destroy();
            current = null;
            app.util.AppUtils.isLoading = app.util.AppUtils.isCancelled = false;
            // as a new process's Application leaves it after its onCreate (the start a cold one)
            com.module.base.app.BaseApplication.Companion.getSInstance().setInitialized(true);
            launchLauncher();
        } else if (step.equals("deny")) {
            // the user denies the system's permission request in front: the activity gets the result
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            int[] denied = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
            System.out.println("== denied " + String.join(";", asked.requestedPermissions) + " (request " + asked.requestCode + ")");
            // as the system hands it back (Activity.dispatchRequestPermissionsResult), so the next request may follow
            Intent result = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied);
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, asked.requestCode, result);
        } else if (step.startsWith("wifi:")) {
            // the Wi-Fi networks around the phone (wifi:SSID;SSID), as its Wi-Fi scan finds them
            List<android.net.wifi.ScanResult> found = new ArrayList<>();
            for (String ssid : step.substring(5).split(";")) {
                android.net.wifi.ScanResult result = new android.net.wifi.ScanResult();
                result.SSID = ssid;
                result.BSSID = String.format("02:00:00:00:%02x:%02x", (ssid.hashCode() >> 8) & 0xFF, ssid.hashCode() & 0xFF);
                result.capabilities = "[WPA2-PSK-CCMP][ESS]";
                result.frequency = 2437;
                result.level = -50;
                found.add(result);
            }
            shadowOf(ApplicationProvider.getApplicationContext().getSystemService(android.net.wifi.WifiManager.class)).setScanResults(found);
        } else if (step.startsWith("join:")) {
            // the user joins the Wi-Fi network SSID in the phone's settings: the phone's Wi-Fi is that network
            android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            org.robolectric.shadows.ShadowWifiInfo wifiInfo = org.robolectric.shadow.api.Shadow.extract(info);
            wifiInfo.setSSID(step.substring(5));
            sdkstandin.HttpHost.phoneWifi(step.substring(5));
            wifiInfo.setNetworkId(1);
            shadowOf(ApplicationProvider.getApplicationContext().getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(info);
            android.net.ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
            android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            org.robolectric.shadows.ShadowNetworkCapabilities shadowCaps = org.robolectric.shadow.api.Shadow.extract(caps);
            shadowCaps.addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
            shadowCaps.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else if (step.startsWith("request:")) {
            // the system's dialog for the app's request of a Wi-Fi network (a device's hotspot): the user
            // picks SSID and connects; the phone joins it and the request's callback gets the network
            String ssid = step.substring(8);
            android.net.ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
            java.lang.reflect.Field registered = org.robolectric.shadows.ShadowConnectivityManager.class.getDeclaredField("networkCallbacks");
            registered.setAccessible(true);
            boolean answered = false;
            for (java.util.Map.Entry<?, ?> e : new java.util.ArrayList<>(((java.util.Map<?, ?>) registered.get(null)).entrySet())) {
                java.lang.reflect.Field field = e.getValue().getClass().getDeclaredField("request");
                field.setAccessible(true);
                android.net.NetworkRequest request = (android.net.NetworkRequest) field.get(e.getValue());
                if (request == null || !(request.getNetworkSpecifier() instanceof android.net.wifi.WifiNetworkSpecifier)) continue;
                java.lang.reflect.Field pattern = android.net.wifi.WifiNetworkSpecifier.class.getDeclaredField("ssidPatternMatcher");
                pattern.setAccessible(true);
                if (!ssid.equals(((android.os.PatternMatcher) pattern.get(request.getNetworkSpecifier())).getPath())) continue;
                step("join:" + ssid);
                ((android.net.ConnectivityManager.NetworkCallback) e.getKey()).onAvailable(cm.getActiveNetwork());
                answered = true;
            }
            System.out.println(answered ? "== the phone joins " + ssid + " for the app's request" : "== no request for the Wi-Fi network " + ssid);
        } else if (step.startsWith("page:")) {
            page(activity, step.substring(5));
        } else if (step.startsWith("scan:")) {
            scan(activity, step.substring(5));
        } else if (step.startsWith("pick:")) {
            pick(activity, step.substring(5));
        } else if (step.startsWith("scroll:")) {
            // a finger's swipe up over a list or scroll view: scroll:ID=PX moves its content PX pixels on,
            // scroll:ID by most of its height
            String[] kv = step.substring(7).split("=", 2);
            View view = find(activity, kv[0]);
            view.scrollBy(0, kv.length > 1 ? Integer.parseInt(kv[1]) : view.getHeight() * 3 / 4);
        } else if (step.equals("home")) {
            // the home key: the app goes to the background (the activity in front is paused and stopped)
            current.pause().stop();
        } else if (step.equals("launcher")) {
            // the app's launcher icon, with the app in the background: its task comes to the front as it was
            current.restart().resume();
        } else if (step.startsWith("turn:")) {
            // the phone is turned to landscape (turn:land) or back (turn:port); the activity in front gets the new configuration
            turn(step.equals("turn:land") ? "+land" : "+port");
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The phone's network is switched on or off, for the phone and the cloud (a leading network:off step: the phone starts without one). */
    public void network(boolean on) {
        android.net.ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
        if (networkOn == null) networkOn = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? networkOn : null);
        sdkstandin.Responder.network(on);
    }

    /**
     * The gallery that the app opened for a result (ACTION_PICK) hands back the user's choice as
     * Android's does: picture N of the media store, a content:// URI in the result's data, whose
     * bytes (a small JPEG) the content resolver gives.
     */
    private void pick(Activity activity, String n) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/" + n);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | (n.hashCode() * 0x2F6B9D));
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
        System.out.println("== picked " + uri + " for " + asked.intent);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * The web page shown sends the app a message through its "Android" bridge, as the app's pages do:
     * page:TYPE;KEY=VALUE;... is {"Type": TYPE, "Data": {KEY: VALUE, ...}} (a tapped Finish of a guide).
     */
    private void page(Activity activity, String message) throws Exception {
        String[] parts = message.split(";");
        org.json.JSONObject data = new org.json.JSONObject();
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            data.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String json = new org.json.JSONObject().put("Type", parts[0]).put("Data", data).toString();
        List<View> webs = new ArrayList<>();
        shown(activity.getWindow().getDecorView(), v -> v instanceof android.webkit.WebView, webs);
        if (webs.isEmpty()) throw new IllegalStateException("no web page on " + activity.getClass().getName());
        Object bridge = shadowOf((android.webkit.WebView) webs.get(0)).getJavascriptInterface("Android");
        System.out.println("== the page sends " + json);
        bridge.getClass().getMethod("JSSendMessageToApp", String.class).invoke(bridge, json);
    }

    /**
     * The camera of the scan screen in front sees the picture file PATH: CameraX hands the frame to the
     * analysis callback that camera-scan set up (its BaseCameraScan), which runs the screen's analyzer.
     */
    private void scan(Activity activity, String path) throws Exception {
        com.king.camera.scan.BaseCameraScanFragment<?> scanner = scanFragment(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager());
        if (scanner == null) throw new IllegalStateException("no scan screen on " + activity.getClass().getName());
        for (java.lang.reflect.Method m : com.king.camera.scan.BaseCameraScan.class.getDeclaredMethods()) {
            if (m.getName().startsWith("lambda$startCamera$") && java.util.Arrays.equals(m.getParameterTypes(), new Class<?>[] {androidx.camera.core.ImageProxy.class})) {
                m.setAccessible(true);
                System.out.println("== the camera sees " + path);
                m.invoke(scanner.getCameraScan(), new CameraFrame(path));
                return;
            }
        }
        throw new IllegalStateException("camera-scan has no analysis callback");
    }

    private static com.king.camera.scan.BaseCameraScanFragment<?> scanFragment(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof com.king.camera.scan.BaseCameraScanFragment && f.isResumed()) return (com.king.camera.scan.BaseCameraScanFragment<?>) f;
            com.king.camera.scan.BaseCameraScanFragment<?> inner = scanFragment(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * A push as Firebase delivers it (data "KEY=VALUE;KEY=VALUE", e.g. type=Motion;did=...;cloud_id=...):
     * the app's messaging service handles it, and the notification it posts is tapped.
     */
    private void push(String data) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (String pair : data.split(";")) {
            String[] kv = pair.split("=", 2);
            message.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        Application app = ApplicationProvider.getApplicationContext();
        List<Notification> before = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(message);
        List<Notification> posted = new ArrayList<>(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications());
        posted.removeIf(n -> before.stream().anyMatch(b -> b == n)); // the notification this push posted
        Notification notification = posted.get(posted.size() - 1);
        System.out.println("== notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\", tapped");
        notification.contentIntent.send();
    }

    /** Settles until done holds, within a wait's bound (as a step waits for its view): a busy machine answers late. */
    public void settleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (double waited = 0; waited < 100 && !done.getAsBoolean(); waited += round()) settle(4);
    }

    /**
     * The view a step names (findNow); one not shown yet (a dialog whose answer is still coming on a
     * busy machine) is waited for, settling the activity in front, within a wait's bound.
     */
    private View find(Activity activity, String idName) throws Exception {
        for (double waited = 0; ; waited += round()) {
            try {
                return findNow(activity, idName);
            } catch (IllegalArgumentException notYet) {
                if (waited >= 100) throw notYet;
                settle(4);
                activity = current.get();
            }
        }
    }

    /**
     * What a round of settle(4) (100 ms of real time for the app's other threads, 400 ms of the looper's
     * clock) counts towards a wait's bound of 100: 1 on an idle machine (about 10 s in all), 1 / its load
     * per core on a busy one (the one-minute load average), where those threads get that share of each
     * second: the wait lasts longer there, not their work less.
     */
    private static double round() {
        double load = java.lang.management.ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage()
            / Runtime.getRuntime().availableProcessors();
        return load > 1 ? 1 / load : 1;
    }

    /** A view by id name; "parent/child" finds the child inside the parent (an included layout). */
    private View findNow(Activity activity, String idName) {
        if (idName.startsWith("text:")) {
            // the first shown view with that text (a tab, a row), as the user reads it
            List<View> found = new ArrayList<>();
            withText(topRoot(activity), idName.substring(5), found);
            if (found.isEmpty()) withText(activity.getWindow().getDecorView(), idName.substring(5), found);
            // else the first shown view whose content description is that text (an image-only control's word)
            for (View root : new View[] {topRoot(activity), activity.getWindow().getDecorView()})
                if (found.isEmpty()) shown(root, v -> idName.substring(5).contentEquals(String.valueOf(v.getContentDescription())), found);
            if (found.isEmpty()) throw new IllegalArgumentException("no view with text \"" + idName.substring(5) + "\" on " + activity.getClass().getName());
            return found.get(0);
        }
        View top = topRoot(activity);
        int topId = idOf(activity, idName.split("/")[0]);
        if (top != activity.getWindow().getDecorView() && topId != 0 && top.findViewById(topId) != null) {
            View view = top.findViewById(topId);
            if (!idName.contains("/")) return view;
            return view.findViewById(activity.getResources().getIdentifier(idName.split("/", 2)[1], "id", activity.getPackageName()));
        }
        if (idName.contains("/")) {
            String[] path = idName.split("/", 2);
            View parent = findNow(activity, path[0]);
            View child = parent.findViewById(idOf(activity, path[1]));
            if (child == null) throw new IllegalArgumentException("no view @id/" + idName + " on " + activity.getClass().getName());
            return child;
        }
        // ID#N: the N-th view with that id in view order (rows of a list), counted from 1
        String[] nth = idName.split("#", 2);
        int id = idOf(activity, nth[0]);
        List<View> found = new ArrayList<>();
        if (id != 0) withId(top, id, found);
        if (found.isEmpty()) withId(top, activity.getResources().getIdentifier(nth[0], "id", "android"), found); // an AlertDialog's button1
        if (id != 0 && found.isEmpty()) withId(activity.getWindow().getDecorView(), id, found);
        int index = nth.length > 1 ? Integer.parseInt(nth[1]) - 1 : 0;
        if (index >= found.size()) throw new IllegalArgumentException("no view @id/" + idName + " on " + activity.getClass().getName());
        return found.get(index);
    }

    /** The seek bar at or inside view, else the first one in the rows holding it (a row's label). */
    private static View seekBar(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            List<View> found = new ArrayList<>();
            shown(v, c -> c instanceof android.widget.AbsSeekBar || c.getClass().getSimpleName().endsWith("SeekBar"), found);
            if (!found.isEmpty()) return found.get(0);
        }
        throw new IllegalArgumentException("no seek bar at " + view);
    }

    /** An id of the app, or of the framework when written android:NAME (a dialog's android:button1). */
    private static int idOf(Activity activity, String name) {
        if (name.startsWith("android:")) return activity.getResources().getIdentifier(name.substring(8), "id", "android");
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void withText(View view, String text, List<View> found) {
        shown(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
    }

    private static void withId(View view, int id, List<View> found) {
        shown(view, v -> v.getId() == id, found);
    }

    /** The shown views under view, in view order, that match. */
    private static void shown(View view, java.util.function.Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    private void show() throws Exception {
        if (current == null) return;
        Activity activity = current.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen of " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        print(root, "  ");
        if (topRoot(activity) != root) {
            System.out.println(popupRoot() != null ? "== popup in front" : "== dialog in front");
            print(topRoot(activity), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== last toast \"" + lastToast() + "\"");
        }
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file.getAbsolutePath());
    }

    /** The content of the last PopupWindow showing (a popup menu), else null. */
    @SuppressWarnings("unchecked")
    private static View popupRoot() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                if (root.getClass().getName().startsWith("android.widget.PopupWindow") && root.isShown()) return root;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** Where a window's root lies on the screen: placed by its gravity and x, y, as the window manager places it (Robolectric leaves each at 0,0). */
    private static int[] onScreen(Activity activity, View root) {
        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
        View screen = activity.getWindow().getDecorView();
        Rect at = new Rect();
        android.view.Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, at);
        return new int[] {at.left, at.top};
    }

    /** The root of the popup or dialog showing in front, else the activity's window. */
    private View topRoot(Activity activity) {
        View popup = popupRoot();
        if (popup != null) return popup;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i).getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && view.getContentDescription() != null) {
            line.append(" desc \"").append(view.getContentDescription()).append('"'); // an image-only control's word
        }
        Rect r = new Rect();
        // a view clipped away by its parents (a collapsed row, a list row below the list's end) is not on the screen
        if (!view.getGlobalVisibleRect(r) && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) line.append(" (clipped)");
        line.append(" [").append(r.left).append(',').append(r.top).append(' ').append(r.width()).append('x').append(r.height()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
