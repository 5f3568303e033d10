package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.module.fenvatec.FenvaTecActivity;
import com.module.fenvatec.general.aboutdevice.AboutDeviceActivity;
import com.module.fenvatec.general.sdcardstorage.SDCardStorageActivity;
import com.module.fenvatec.general.watermark.WaterMarkActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Garden Cam's settings home (from its live view) and its general pages as a user reaches them: the rows lie below the
 * toolbar and within the screen; the watermark without its logo is saved and shows so on reopen;
 * about shows the firmware, and a newer one after its upgrade ran to 100 %; the SD card and the NVR's disks show their capacity, and empty once formatted.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GeneralSettingsPagesTest {

    @Test
    public void generalPagesOpenWithTheDevicesValues() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // the settings home from the camera's live view, its title bar's settings icon
        for (String step : List.of("wait:3000", "click:negative_button", "click:item_iv_live", "wait:1000", "click:iv_end2", "wait:500")) {
            run(app, step);
        }
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        // the rows read one below another, under the toolbar
        View toolbar = view(app, "app_bar");
        View name = byText(app, "Device name"), time = byText(app, "Time settings");
        assertTrue(top(name) >= bottom(toolbar));
        assertTrue(top(time) >= bottom(name));
        assertWithinScreen(app.current(), name);

        // watermark: both shown; the logo turned off is saved and shows off when the page opens again
        run(app, "click:text:Watermark");
        run(app, "wait:500");
        assertEquals(WaterMarkActivity.class, app.current().getClass());
        assertTrue(view(app, "iv_check#1").isSelected());
        run(app, "tap:text:Logo");
        run(app, "click:iv_start");
        run(app, "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("Timestamp"));
        run(app, "click:text:Watermark");
        run(app, "wait:500");
        assertFalse(view(app, "iv_check#1").isSelected());
        // the unselected row shows its empty check
        assertTrue(((android.widget.ImageView) view(app, "iv_check#1")).getDrawable().getCurrent().getOpacity() != android.graphics.PixelFormat.TRANSPARENT);
        assertTrue(view(app, "iv_check#2").isSelected());
        run(app, "back");

        // about: the device's firmware
        run(app, "scroll:setting_list");
        // a lower row: the switch row reads below the row above it, within the screen; the toolbar shows its back icon
        assertTrue(top(byText(app, "Status light")) >= bottom(byText(app, "Privacy zone")));
        assertWithinScreen(app.current(), byText(app, "Status light"));
        person.PersonCenterTest.onScreen(app.current(), "iv_start");
        assertTrue(((android.widget.ImageView) view(app, "iv_start")).getDrawable() != null);
        run(app, "click:text:About device");
        run(app, "wait:500");
        assertEquals(AboutDeviceActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("V2.1.0"));
        assertWithinScreen(app.current(), byText(app, "V2.1.0"));
        // its newer firmware: the upgrade reports its progress to the end, then about shows it
        run(app, "click:check_version");
        run(app, "click:android:button1");
        waitFor(app, "Upgrade complete");
        assertEquals(100f, ((com.obrora.uikit.progress.CircleProgress) view(app, "progress")).getValue(), 0f);
        run(app, "click:android:button1");
        run(app, "click:text:About device");
        run(app, "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("V2.2.0"));
        run(app, "back");

        // storage: the SD card's capacity and its format button
        run(app, "click:text:Storage");
        run(app, "wait:500");
        assertEquals(SDCardStorageActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("1.17GB/29.30GB"));
        assertWithinScreen(app.current(), view(app, "btn_format"));
        // formatted, the card shows empty
        run(app, "click:btn_format");
        run(app, "click:android:button1");
        waitFor(app, "Formatting finished");
        run(app, "tap:btn_got");
        run(app, "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("0.00GB/29.30GB"));

        // the NVR's disks (its storage page, as the storage push and the live view's shortcut open it), formatted
        for (String step : List.of("push:type=Storage;did=did-nvr-warehouse;cloud_id=RSNVR0000000003;channel=0", "wait:500")) {
            run(app, step);
        }
        assertTrue(app.texts().toString(), app.texts().contains("439.45GB/1953.13GB"));
        run(app, "click:btn_format");
        run(app, "click:android:button1");
        waitFor(app, "Formatting finished");
        run(app, "tap:btn_got");
        run(app, "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("0.00GB/1953.13GB"));
    }

    private static void run(LaunchApp app, String step) throws Exception {
        app.step(step);
        app.settle();
    }

    /** The format's progress is polled every 2 s of real time: waits until the text shows. */
    private static void waitFor(LaunchApp app, String text) throws Exception {
        for (int i = 0; i < 20 && !app.texts().contains(text); i++) {
            Thread.sleep(250);
            run(app, "wait:250");
        }
        assertTrue(app.texts().toString(), app.texts().contains(text));
    }

    private static View view(LaunchApp app, String id) throws Exception {
        String[] nth = id.split("#");
        int resId = app.current().getResources().getIdentifier(nth[0], "id", app.current().getPackageName());
        List<View> found = new java.util.ArrayList<>();
        collect(app.current().getWindow().getDecorView(), v -> v.getId() == resId, found);
        return found.get(nth.length > 1 ? Integer.parseInt(nth[1]) - 1 : 0);
    }

    private static View byText(LaunchApp app, String text) {
        List<View> found = new java.util.ArrayList<>();
        collect(app.current().getWindow().getDecorView(),
                v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()), found);
        return found.get(0);
    }

    private static void collect(View v, java.util.function.Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) found.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), match, found);
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    private static void assertWithinScreen(Activity activity, View v) {
        Rect screen = new Rect(0, 0, activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v + " outside the screen", v.getWidth() > 0 && screen.contains(new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight())));
    }
}
