package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.module.fenvatec.FenvaTecActivity;
import com.module.fenvatec.alertdetection.lanrara.LanraRaActivity;
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionActivity;
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionActivity;
import com.obrora.uikit.progress.IndicatorSeekBar;
import com.google.gson.JsonParser;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import sdkstandin.Responder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Detection pages from the settings home as a user reaches them: Garden Cam's motion sensitivity
 * and sound sensitivity slid to an end of their range (slide: step), saved, show so when the page
 * opens again; an untouched page is left without a question; Front Door's package detection opens
 * with the device's values below the toolbar.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetectionSettingsTest {

    @Test
    public void detectionValuesAreSavedOnTheDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it", "click:item_iv_setting",
                "click:text:Camera settings", "wait:500", "scroll:setting_list")) {
            run(app, step);
        }

        // motion detection: sensitivity 3 of 1..5, slid to the highest, saved
        run(app, "click:text:Motion detection");
        run(app, "wait:500");
        assertEquals(MotionDetectionActivity.class, app.current().getClass());
        IndicatorSeekBar sensitivity = (IndicatorSeekBar) first(app.current(), v -> v instanceof IndicatorSeekBar);
        assertEquals(3, sensitivity.getProgress());
        run(app, "slide:text:Sensitivity=5");
        assertEquals(5, sensitivity.getProgress());
        run(app, "click:tv_end");
        run(app, "wait:500");
        if (app.current() instanceof MotionDetectionActivity) run(app, "back");
        run(app, "click:text:Motion detection");
        run(app, "wait:500");
        assertEquals(5, ((IndicatorSeekBar) first(app.current(), v -> v instanceof IndicatorSeekBar)).getProgress());
        run(app, "back");

        // sound detection: left untouched, it closes without asking; its sensitivity slid to the
        // lowest, saved
        run(app, "click:text:Sound detection");
        run(app, "wait:500");
        assertEquals(LanraRaActivity.class, app.current().getClass());
        run(app, "back");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        run(app, "click:text:Sound detection");
        run(app, "wait:500");
        IndicatorSeekBar level = (IndicatorSeekBar) first(app.current(), v -> v instanceof IndicatorSeekBar);
        assertEquals(3, level.getProgress());
        run(app, "slide:text:Sensitivity=1");
        run(app, "click:tv_end");
        run(app, "wait:500");
        if (app.current() instanceof LanraRaActivity) run(app, "back");
        run(app, "click:text:Sound detection");
        run(app, "wait:500");
        assertEquals(1, ((IndicatorSeekBar) first(app.current(), v -> v instanceof IndicatorSeekBar)).getProgress());
        // All sounds switched off and saved: the device gets Crying as its AI type and no normal type,
        // Crying alone on when the page reopens
        run(app, "click:text:All sounds");
        run(app, "click:tv_end");
        run(app, "wait:500");
        assertTrue(soundTypes(), soundTypes().contains("\"ai_type\":[\"Crying\"]"));
        assertTrue(soundTypes(), soundTypes().contains("\"normal_type\":[]"));
        if (app.current() instanceof LanraRaActivity) run(app, "back");
        run(app, "click:text:Sound detection");
        run(app, "wait:500");
        assertTrue(checkOf(app, "Crying").isSelected());
        assertFalse(checkOf(app, "All sounds").isSelected());
        // All sounds switched on while Crying is on: Crying shows off, as the device then holds All sounds alone
        run(app, "click:text:All sounds");
        assertFalse(checkOf(app, "Crying").isSelected());
        run(app, "click:tv_end");
        run(app, "wait:500");
        assertTrue(soundTypes(), soundTypes().contains("{\"normal_type\":[\"All_Sound\"],\"ai_type\":[]}"));
        if (app.current() instanceof LanraRaActivity) run(app, "back");
        run(app, "back");

        // package detection on Front Door: on, below the toolbar
        run(app, "scroll:rv_device_list=400");
        run(app, "click:item_iv_setting#2");
        run(app, "click:text:Camera settings");
        run(app, "wait:500");
        run(app, "scroll:setting_list");
        run(app, "click:text:Package detection (beta)");
        run(app, "wait:500");
        assertEquals(PackageDetectionActivity.class, app.current().getClass());
        View onOff = first(app.current(), v -> v instanceof CompoundButton);
        assertTrue(((CompoundButton) onOff).isChecked());
        View toolbar = first(app.current(), v -> v.getId() == app.current().getResources().getIdentifier("app_bar", "id", app.current().getPackageName()));
        assertTrue(top(onOff) >= top(toolbar) + toolbar.getHeight());
        View label = first(app.current(), v -> v instanceof TextView && "Sensitivity".contentEquals(((TextView) v).getText()));
        assertTrue(top(label) + label.getHeight() <= app.current().getWindow().getDecorView().getHeight());
    }

    /** Garden Cam's sound detection types, as the device holds them. */
    private static String soundTypes() {
        for (var device : JsonParser.parseString(Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (device.getAsJsonObject().get("did").getAsString().equals("did-ipc-garden"))
                return device.getAsJsonObject().getAsJsonObject("params").getAsJsonObject("/API/AlertDetection/LanraRa/Get")
                        .getAsJsonObject("channel_info").getAsJsonObject("CH1").get("sound_detection_type").toString();
        return "";
    }

    /** The check mark of the sound type row showing this text. */
    private static View checkOf(LaunchApp app, String type) {
        View label = first(app.current(), v -> v instanceof TextView && type.contentEquals(((TextView) v).getText()));
        return ((View) label.getParent()).findViewById(com.module.fenvatec.R.id.iv_check);
    }

    private static void run(LaunchApp app, String step) throws Exception {
        app.step(step);
        app.settle();
    }

    private static View first(Activity activity, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), match, found);
        if (found.isEmpty()) throw new AssertionError("no such view on " + activity.getClass().getName());
        return found.get(0);
    }

    private static void collect(View v, Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}
