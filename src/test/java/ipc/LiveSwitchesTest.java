package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.devicesettings.ui.ItemConfig;

import com.client.ipc.IpcActivity;
import com.module.basicfunction.adapter.BottomMenuAdapter;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * G1: no panel over the live video, the Sound icon on and off, the menu's handle by its state.
 * G5, G8: Garden Cam's horizontal flip (the Mirror panel), spotlight and siren (after its question)
 * are switched on from the live menu, and show on when the live view opens again (the device
 * reports them); its tool bar opens the device's settings and sharing (G13). G7: the Lullaby panel
 * lists the camera's lullabies; one played shows as playing (the device reports it), and is stopped;
 * one recorded is added to the device's list, renamed and deleted.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveSwitchesTest {

    @Test
    public void flipSpotlightAndSirenShowOnWhenTheLiveViewReopens() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "click:item_iv_live", "wait:2000", "tap:live_play_video_fl", "click:icon_three", "wait:500");
        // no panel lies over the video; the Sound icon reads on once opened, off once closed
        assertFalse(app.current().findViewById(com.client.ipc.R.id.lullaby_content_fl).isShown());
        com.client.ipc.fragment.IpcPreviewFragment live = androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.client.ipc.R.id.live_play_video_fl));
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_sound_on), live.getViewModel().getSoundIconLive().getValue());
        steps(app, "click:icon_three", "wait:500");
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_sound), live.getViewModel().getSoundIconLive().getValue());
        steps(app, "click:text:Mirror", "wait:1000");
        assertEquals(Boolean.FALSE, ((IpcActivity) app.current()).getViewModel().getMirrorHorizontal().getValue());
        steps(app, "click:mirror_horizontal_text", "wait:1000", "click:text:Mirror");
        // the menu's handle offers More while collapsed, Less once expanded
        com.client.ipc.viewmodel.IpcCtrlViewModel ctrl = ((com.client.ipc.fragment.IpcCtrlFragment) androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.client.ipc.R.id.rv))).getViewModel();
        assertEquals(Integer.valueOf(com.client.ipc.R.drawable.ic_expand), ctrl.getIconLiveData().getValue());
        steps(app, "tap:expand_handle", "wait:500");
        assertEquals(Integer.valueOf(com.client.ipc.R.drawable.ic_collapse), ctrl.getIconLiveData().getValue());
        assertEquals(List.of(), on(app));
        steps(app, "click:text:Spotlight", "wait:1000", "click:text:Alarm", "wait:1000");
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The siren will sound for 10 seconds. Continue?") != null);
        steps(app, "click:android:button1", "wait:1000", "back", "wait:1000", "click:item_iv_live", "wait:2000", "tap:expand_handle", "wait:500");
        assertEquals(IpcActivity.class, app.current().getClass());
        assertEquals(List.of("Alarm", "Spotlight"), on(app));
        assertEquals(Boolean.TRUE, ((IpcActivity) app.current()).getViewModel().getMirrorHorizontal().getValue());
        // the second row is on the screen once expanded
        View alarm = find(app.current().getWindow().getDecorView(), "Alarm");
        int[] at = new int[2];
        alarm.getLocationOnScreen(at);
        assertTrue(at[1] > 613 && at[1] + alarm.getHeight() <= 1280);
        // G13: the live view's tool bar opens the device's settings and its sharing
        steps(app, "click:iv_end2", "wait:500");
        assertEquals(com.module.fenvatec.FenvaTecActivity.class, app.current().getClass());
        steps(app, "back", "click:iv_end", "wait:500");
        assertEquals(com.module.device.shared.ShareDevicesActivity.class, app.current().getClass());
        // G7: the lullaby list from the menu; the second one plays, then stops
        steps(app, "back", "click:text:Lullaby", "wait:1500");
        assertEquals(List.of("Brahms' Lullaby", "Twinkle Twinkle Little Star", "Rock-a-bye Baby", "Add recording"), lullabies(app, false));
        steps(app, "click:play_button#2", "wait:1500");
        assertEquals(List.of("Twinkle Twinkle Little Star"), lullabies(app, true));
        steps(app, "wait:600", "click:play_button#2", "wait:1500");
        assertEquals(List.of(), lullabies(app, true));
        // a recorded lullaby (held button, its name) is sent in parts and listed; renamed from its edit button
        steps(app, "grant:RECORD_AUDIO", "click:text:Add recording", "wait:1000", "tap:start_icon", "wait:1500",
            "click:confirm_button", "type:input_edit=Night Song");
        // the name dialog's buttons stand whole under the name, within the dialog's window
        View confirm = ShadowDialog.getLatestDialog().findViewById(com.module.basicfunction.R.id.confirm_button);
        View name = ShadowDialog.getLatestDialog().findViewById(com.module.basicfunction.R.id.input_edit);
        assertTrue(confirm.getHeight() >= 80 && confirm.getTop() >= name.getBottom()
            && confirm.getBottom() <= ((View) confirm.getParent()).getHeight());
        steps(app, "click:confirm_button", "wait:3000");
        assertEquals("Night Song", lullabies(app, false).get(3));
        steps(app, "scroll:lullaby_recycler", "click:setting_button", "click:edit_button", "type:edit_content=Evening Song",
            "click:btn_confirm", "wait:2000");
        assertEquals(List.of("Brahms' Lullaby", "Twinkle Twinkle Little Star", "Rock-a-bye Baby", "Evening Song", "Add recording"), lullabies(app, false));
        // ... and deleted from its delete button, after the question
        steps(app, "click:setting_button", "click:delete_button", "click:text:Delete", "wait:2000");
        assertEquals(List.of("Brahms' Lullaby", "Twinkle Twinkle Little Star", "Rock-a-bye Baby", "Add recording"), lullabies(app, false));
    }

    /** The lullaby panel's rows (playing: those shown with the stop button; the add row has none). */
    private static List<String> lullabies(LaunchApp app, boolean playing) {
        RecyclerView list = app.current().findViewById(com.module.basicfunction.R.id.lullaby_recycler);
        List<String> names = new ArrayList<>();
        for (menu.MenuItemState item : ((com.module.basicfunction.lullaby.LullabiesAdapter) list.getAdapter()).getData())
            if (!playing || Boolean.TRUE.equals(item.getSelected().getValue()) && !item.getExpanded()) names.add(item.getLabel());
        return names;
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    /** The menu items drawn as switched on. */
    private static List<String> on(LaunchApp app) {
        RecyclerView menu = app.current().findViewById(com.client.ipc.R.id.rv);
        List<String> names = new ArrayList<>();
        for (ItemConfig item : ((BottomMenuAdapter) menu.getAdapter()).getData())
            if (item.getChecked() && !item.getItemId().equals("PTZ")) names.add(item.getItemName());
        names.sort(null);
        return names;
    }

    /** The first view under view that shows text (tests of the live and playback screens share it). */
    public static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
