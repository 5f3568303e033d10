package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.FenvaTecActivity;
import com.module.fenvatec.alarm.deterrence.DeterrenceActivity;
import com.module.fenvatec.functionsettings.autocalibration.AutoCalibrationActivity;
import com.module.fenvatec.functionsettings.bellazo.BellaZoActivity;
import com.module.fenvatec.functionsettings.continuousrecording.RecordingActivity;
import com.module.fenvatec.functionsettings.doorbellaudiosettings.LanlaNexSettingsActivity;
import com.module.fenvatec.alarm.messagenotification.MessageNotificationActivity;
import com.module.fenvatec.debugmode.DeviceDebugActivity;
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationActivity;
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsActivity;
import com.module.fenvatec.functionsettings.nightvision.NightVisionActivity;
import com.module.fenvatec.functionsettings.powermanagement.PowerManageActivity;
import com.module.fenvatec.functionsettings.wifi.WifiSettingActivity;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeActivity;
import com.obrora.uikit.progress.IndicatorSeekBar;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Garden Cam's function pages behind the settings home: a value changed on each shows again when the page reopens. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmFunctionPagesTest {

    private LaunchApp app;

    private void steps(String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    @Test
    public void functionPagesKeepTheirValues() throws Exception {
        app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps("wait:3000", "click:negative_button", "click:btn_guide_got_it", "click:item_iv_setting", "click:text:Camera settings", "wait:500");
        // the top menu's two columns are equally wide
        androidx.recyclerview.widget.RecyclerView grid = app.current().findViewById(com.module.fenvatec.R.id.grid_rv);
        assertEquals(grid.getChildAt(0).getWidth(), grid.getChildAt(1).getWidth());

        // Night vision: the device's mode (Auto) and LED (Invisible) are checked; Color is saved and checked on reopening.
        steps("click:text:Night vision mode", "wait:500");
        assertEquals(NightVisionActivity.class, app.current().getClass());
        assertTrue(checked("Auto"));
        assertTrue(checked("Infrared (invisible)"));
        onScreen(button("Smart"));
        steps("click:text:Full color", "click:night_vision_top_bar/tv_end", "wait:500", "back", "click:text:Night vision mode", "wait:500");
        assertEquals(NightVisionActivity.class, app.current().getClass());
        assertTrue(checked("Full color"));
        steps("back");

        // Mobile notification (the alarm notification icon): on, as the device has it; switched off and saved, off on reopening.
        click("Mobile notifications", 0);
        assertEquals(MobileNotificationActivity.class, app.current().getClass());
        assertTrue(texts().contains("Notification schedule"));
        // the types the device offers stand under their heading
        assertTrue(texts().toString(), texts().containsAll(List.of("Notify me of", "Motion detection", "Sound detection")));
        CompoundButton notify = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(notify.isChecked());
        // the alarm interval's bar (its track above its middle) slid to 120 is sent
        steps("slide:text:Alarm interval=120");
        notify.performClick();
        steps("click:app_bar/tv_end", "wait:500");
        assertTrue(sdkstandin.Responder.snapshot().contains("\"notification_interval\":120"));
        if (app.current() instanceof MobileNotificationActivity) steps("back");
        click("Mobile notifications", 0);
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        steps("back");

        // Debug mode (first row, as the device lists a debug page): off with its port; switched on with a typed port and
        // saved (Save says so, and back leaves without a question), on with that port after reopening.
        click("Debug mode", 0);
        assertEquals(DeviceDebugActivity.class, app.current().getClass());
        CompoundButton debug = firstSwitch(app.current().getWindow().getDecorView());
        assertFalse(debug.isChecked());
        debug.performClick();
        app.settle();
        assertTrue("debug checked", debug.isChecked());
        assertTrue(texts().contains("Port"));
        assertTrue(texts().contains("2222"));
        // 80 is refused on Save (under the device's 1024): nothing is sent; then 65535, the device's max, is taken and sent
        int before = org.robolectric.shadows.ShadowToast.shownToastCount();
        steps("type:edit_content/et_input=80", "click:app_bar/tv_end", "wait:500");
        assertEquals(before, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertTrue(sdkstandin.Responder.snapshot().contains("\"ssh_port\":2222"));
        steps("type:edit_content/et_input=65535", "click:app_bar/tv_end", "wait:500");
        assertFalse(texts().toString(), texts().contains("Max is 65535"));
        assertTrue(sdkstandin.Responder.snapshot().contains("\"ssh_port\":65535"));
        steps("type:edit_content/et_input=2345");
        assertTrue("save enabled", app.current().findViewById(com.module.fenvatec.R.id.tv_end).isEnabled());
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals(shown + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals("Saved", LaunchApp.lastToast());
        assertTrue(sdkstandin.Responder.snapshot().contains("\"ssh_port\":2345"));
        steps("back");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        click("Debug mode", 0);
        assertTrue(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        assertTrue(texts().contains("2345"));
        steps("back");

        // Which alarms are pushed: the device's switch is on; switched off and saved, it shows off on reopening.
        steps("scroll:setting_list=5000");
        clickLast("Mobile notifications");
        assertEquals(MessageNotificationActivity.class, app.current().getClass());
        assertTrue(texts().containsAll(List.of("Person", "Motor vehicle", "Motion")));
        // a type switched off (Person, the first) is sent and shows off on reopening; Motion stays on
        assertTrue(typeChecked(0));
        steps("tap:text:Person", "click:app_bar/tv_end", "wait:500");
        assertTrue(sdkstandin.Responder.snapshot().contains("\"notification_type\":[\"Motion\"]"));
        steps("scroll:setting_list=5000");
        clickLast("Mobile notifications");
        assertFalse(typeChecked(0));
        assertTrue(typeChecked(2));
        CompoundButton push = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(push.isChecked());
        push.performClick();
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        steps("scroll:setting_list=5000");
        clickLast("Mobile notifications");
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        steps("back");

        // Audio: microphone on, as the device has it; switched off and saved, it shows off on reopening.
        click("Audio settings", 0);
        assertEquals(AudioSettingsActivity.class, app.current().getClass());
        assertTrue(texts().containsAll(List.of("Microphone", "Speaker", "Speaker volume")));
        CompoundButton mic = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(mic.isChecked());
        mic.performClick();
        steps("click:app_bar/tv_end", "wait:500");
        if (app.current() instanceof AudioSettingsActivity) steps("back");
        click("Audio settings", 0);
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        steps("back");

        // Prompt volume: the device's 60; slid to 80 and saved, it reads 80 on reopening.
        click("Audio settings", -1);
        assertEquals(PromptVolumeActivity.class, app.current().getClass());
        IndicatorSeekBar volume = seekBar(app.current().getWindow().getDecorView());
        assertEquals(60, volume.getProgress());
        steps("slide:text:Prompt volume=80");
        assertEquals(80, volume.getProgress());
        steps("click:app_bar/tv_end", "wait:500");
        if (app.current() instanceof PromptVolumeActivity) steps("back");
        click("Audio settings", -1);
        assertEquals(80, seekBar(app.current().getWindow().getDecorView()).getProgress());
        steps("back");

        // Power management: the device's battery-saving mode is selected; the optimal mode, saved, is selected on reopening.
        click("Power management", -1);
        assertEquals(PowerManageActivity.class, app.current().getClass());
        assertTrue(modeSelected("Battery saving"));
        assertFalse(modeSelected("Optimal"));
        onScreen(find("Custom"));
        // the loaded page's ring shows the device's free of total size; the Custom card's Edit opens its page with its values
        com.obrora.uikit.progress.CircleProgress ring = app.current().findViewById(com.module.fenvatec.R.id.power_progress);
        assertTrue(ring.isShown());
        assertEquals(30000f, ring.getMaxValue(), 0);
        assertEquals(28800f, ring.getValue(), 0);
        click("Custom", 0);
        steps("click:text:Edit", "wait:500");
        assertTrue(texts().toString(), texts().containsAll(List.of("Clip length", "5S", "Interval between alarms", "30S")));
        steps("click:text:Clip length", "click:text:20S", "wait:300");
        assertTrue(texts().toString(), texts().contains("20S"));
        steps("back");
        click("Optimal", 0);
        steps("click:app_bar/tv_end", "wait:500");
        if (app.current() instanceof PowerManageActivity) steps("back");
        click("Power management", -1);
        assertTrue(modeSelected("Optimal"));
        assertFalse(modeSelected("Battery saving"));
        steps("back");

        // Wi-Fi change: the device's network is shown; another one with an empty password is sent, and shows on reopening.
        steps("scroll:setting_list=5000", "click:text:Wi-Fi settings", "wait:500");
        assertEquals(WifiSettingActivity.class, app.current().getClass());
        assertEquals("HomeNet", ssidShown());
        steps("back");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        steps("scroll:setting_list=5000", "click:text:Wi-Fi settings", "wait:500", "type:edit_ssid/et_input=GardenShed", "click:btn_save", "wait:500", "click:android:button1");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        steps("scroll:setting_list=5000", "click:text:Wi-Fi settings", "wait:500");
        assertEquals("GardenShed", ssidShown());
        steps("back");

        // Continuous recording: on, with its schedule row, which opens the schedule (through its guide); a schedule cell and the switch
        // changed and saved: off on reopening.
        steps("scroll:setting_list=5000");
        click("Continuous recording", -1);
        assertEquals(RecordingActivity.class, app.current().getClass());
        CompoundButton recording = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(recording.isChecked());
        click("Recording schedule", 0);
        steps("click:btn_got_it", "wait:500");
        assertNotNull(app.current().findViewById(com.module.fenvatec.R.id.schedule_view));
        // A tap in the middle of the week clears Wednesday's 11 o'clock hour; back on the page, the switch goes off; both are saved.
        steps("tap:schedule_view", "wait:300", "back", "wait:500");
        firstSwitch(app.current().getWindow().getDecorView()).performClick();
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals("Saved", LaunchApp.lastToast());
        assertTrue(sdkstandin.Responder.snapshot().contains("{\"weekday\":\"Wednesday\",\"day_value\":[1,1,1,1,1,1,1,1,1,1,1,0,1,"));
        steps("back", "wait:500");
        if (app.current() instanceof RecordingActivity) steps("click:android:button2");
        steps("scroll:setting_list=5000");
        click("Continuous recording", -1);
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        steps("back", "wait:500");

        // Deterrence: the white light on with its brightness, the siren switch and the schedule; the light switched off and saved, off on reopening.
        steps("scroll:setting_list=-5000", "scroll:setting_list=1500");
        click("Deterrence", 0);
        assertEquals(DeterrenceActivity.class, app.current().getClass());
        assertTrue(texts().containsAll(List.of("White light brightness", "Siren")));
        CompoundButton light = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(light.isChecked());
        light.performClick();
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals("Saved", LaunchApp.lastToast());
        steps("back", "wait:500");
        if (app.current() instanceof DeterrenceActivity) steps("click:android:button2");
        click("Deterrence", 0);
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        assertFalse(texts().contains("White light brightness"));
        // Its schedule (through the guide): the white light's tab over the week.
        click("Deterrence schedule", 0);
        steps("click:btn_got_it", "wait:500");
        assertTrue(texts().contains("White light"));
        assertNotNull(app.current().findViewById(com.module.fenvatec.R.id.schedule_view));
        steps("back", "wait:500", "back", "wait:500");

        // Automatic maintenance: every 7 days, 2:00-4:00 AM; every 3 days in the PM slot, saved, is checked on reopening.
        steps("scroll:setting_list=5000");
        click("Automatic maintenance", -1);
        assertEquals(BellaZoActivity.class, app.current().getClass());
        assertTrue(checked("7 days"));
        assertTrue(checked("2:00-4:00"));
        click("PM", 0);
        click("3 days", 0);
        steps("click:app_bar/tv_end", "wait:500");
        steps("back", "wait:500");
        steps("scroll:setting_list=5000");
        click("Automatic maintenance", -1);
        assertTrue(checked("3 days"));
        assertTrue(checked("PM"));
        assertTrue(checked("2:00-4:00"));
        steps("back", "wait:500");

        // Auto calibration: the device is asked to calibrate its channel, and the calibration's wait ends with its answer.
        steps("scroll:setting_list=5000");
        click("Auto calibration", -1);
        assertEquals(AutoCalibrationActivity.class, app.current().getClass());
        steps("click:btn_auto_calibration", "wait:500");
        assertEquals(View.GONE, app.current().findViewById(com.module.fenvatec.R.id.auto_calibration_loading).getVisibility());
        assertTrue(sdkstandin.Responder.snapshot().contains("/API/FunctionSetting/AutoCalibration/Get\":{\"channel_info\":{\"CH1\""));
        steps("back", "wait:500");

        // Front Door's ring notification (the bell notice), on as the device has it, is switched off on the settings home;
        // its doorbell audio: volumes, ringtones and audio recording; recording switched off, saved on leaving, off on reopening.
        steps("back", "click:item_iv_setting#2", "click:text:Camera settings", "wait:500", "scroll:setting_list=5000");
        CompoundButton notice = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(notice.isChecked());
        notice.performClick();
        app.settle();
        click("Doorbell audio settings", 0);
        assertEquals(LanlaNexSettingsActivity.class, app.current().getClass());
        assertTrue(texts().containsAll(List.of("Doorbell volume", "Ding Dong 1", "Base station volume", "Relaxed")));
        CompoundButton record = firstSwitch(app.current().getWindow().getDecorView());
        assertTrue(record.isChecked());
        record.performClick();
        steps("back", "click:android:button1", "wait:500");
        assertEquals("Saved", LaunchApp.lastToast());
        steps("back", "wait:500");
        steps("scroll:setting_list=5000");
        click("Doorbell audio settings", 0);
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());
        steps("back", "back", "click:item_iv_setting#2", "click:text:Camera settings", "wait:500", "scroll:setting_list=5000");
        assertFalse(firstSwitch(app.current().getWindow().getDecorView()).isChecked());

        // The doorbell audio page's Save is on; unchanged, its tap sends nothing; with the
        // recording switched on it saves
        click("Doorbell audio settings", 0);
        assertTrue(app.current().findViewById(com.module.fenvatec.R.id.tv_end).isEnabled());
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        firstSwitch(app.current().getWindow().getDecorView()).performClick();
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals("Saved", LaunchApp.lastToast());

        // Hall Base, a base station: its ring settings; the ringtone page lists its ringtones, and
        // the one tapped is played on the base station (RingSetting/Test) and kept for the page's Save
        steps("back", "wait:300", "back", "scroll:rv_device_list=5000", "click:item_iv_setting#1", "click:text:Camera settings", "wait:500");
        click("Doorbell audio settings", 0);
        assertTrue(texts().toString(), texts().containsAll(List.of("Doorbell volume", "Base station volume", "Relaxed")));
        assertFalse(app.current().findViewById(com.module.fenvatec.R.id.tv_end).isEnabled());
        steps("click:text:Ringtone", "wait:500");
        assertTrue(texts().toString(), texts().containsAll(List.of("Relaxed", "Happy time", "Christmas song")));
        steps("tap:text:Happy time", "wait:500");
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentById(com.module.fenvatec.R.id.frame_layout);
        Object played = ((com.module.fenvatec.functionsettings.doorbellaudiosettings.RingtoneFragment) page).getViewModel()
                .getAudioSettings().getRingViewModel().getTestRingEvent().getValue().getContent();
        assertTrue(String.valueOf(played), played instanceof app.result2.Resource.Success);
        steps("back", "wait:500");
        assertTrue(texts().toString(), texts().contains("Happy time"));
        assertTrue(app.current().findViewById(com.module.fenvatec.R.id.tv_end).isEnabled());
        steps("click:app_bar/tv_end", "wait:500");
        assertEquals("Saved", LaunchApp.lastToast());
        steps("back", "wait:300");
        click("Doorbell audio settings", 0);
        assertTrue(texts().toString(), texts().contains("Happy time"));
    }


    private String ssidShown() {
        CustomEditLayout ssid = app.current().findViewById(com.module.fenvatec.R.id.edit_ssid);
        return ssid.getInputText();
    }

    /** A power mode card shows its select mark (the card's first image). */
    private boolean modeSelected(String title) {
        ViewGroup card = (ViewGroup) find(title).getParent();
        return card.getChildAt(0).isSelected();
    }

    private TextView find(String text) {
        List<TextView> found = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), text, found);
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    /** Whether the index-th type row of the alarm types page is checked (its check icon selected). */
    private boolean typeChecked(int index) {
        List<View> checks = new ArrayList<>();
        views(app.current().getWindow().getDecorView(), com.module.fenvatec.R.id.iv_check, checks);
        return checks.get(index).isSelected();
    }

    private static void views(View view, int id, List<View> into) {
        if (view.getId() == id) into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, into);
    }

    private static IndicatorSeekBar seekBar(View view) {
        if (view instanceof IndicatorSeekBar) return (IndicatorSeekBar) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                IndicatorSeekBar found = seekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the index-th view showing this text (from the end when negative), through its clickable parent. */
    private void click(String text, int index) throws Exception {
        List<TextView> found = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), text, found);
        assertFalse(text, found.isEmpty());
        View view = found.get(index < 0 ? found.size() + index : index);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
        steps("wait:500");
    }

    /** Taps the last view showing this text (a row further down the settings home), through its clickable parent. */
    private void clickLast(String text) throws Exception {
        List<TextView> found = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), text, found);
        assertFalse(text, found.isEmpty());
        View view = found.get(found.size() - 1);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
        steps("wait:500");
    }

    private List<String> texts() {
        List<TextView> all = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), null, all);
        List<String> texts = new ArrayList<>();
        for (TextView v : all) texts.add(v.getText().toString());
        return texts;
    }

    private static void collect(View view, String text, List<TextView> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && (text == null || text.contentEquals(((TextView) view).getText()))) into.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, into);
    }

    private static CompoundButton firstSwitch(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof SwitchCompat) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = firstSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean checked(String text) {
        return button(text).isChecked();
    }

    private CompoundButton button(String text) {
        CompoundButton found = find(app.current().getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    private void onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View root = app.current().getWindow().getDecorView();
        assertTrue(at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight() && at[0] + view.getWidth() <= root.getWidth());
    }

    private static CompoundButton find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof CompoundButton && text.contentEquals(((TextView) view).getText())) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
