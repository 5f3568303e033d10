/*
 * Walks from sign-in through the live view to the NVR channel's settings, then opens the Exception
 * and Smart event lists and checks each page by activity class and shown texts. The disk-error
 * switch is found by searching the window's view tree, flipped, saved with tv_end, and searched
 * for again after the page reopens, since the earlier view belonged to the closed page. within
 * asserts a view lies wholly inside the window; steps settles after every step.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.event.misario.MisaRioActivity;
import com.module.fenvatec.general.exception.ExceptionActivity;
import com.module.fenvatec.subpage.SubPageActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The NVR settings' Exception row lists the channel's exception pages; the disk-error switch,
 * turned off and saved, stays off when the page opens again. The Smart event row lists the
 * channel's smart events with their switches, and the intrusion row opens its page.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrEventPagesTest {

    @Test
    public void exceptionSwitchHoldsAndSmartEventsOpen() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "tap:video_pager", "click:iv_end2", "wait:2000", "click:text:Exception", "wait:1000");
        assertEquals(SubPageActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Disk error", "Video loss")));

        steps(app, "click:text:Disk error", "wait:1000");
        assertEquals(ExceptionActivity.class, app.current().getClass());
        SwitchCompat disk = switchOf(app.current().getWindow().getDecorView());
        assertTrue(disk.isChecked());
        // The switch must lie wholly on screen, as a user's finger needs; performClick below works
        // either way.
        within(app.current(), disk);
        disk.performClick();
        // tv_end saves; leaving and reopening Disk error builds the page anew, so its off switch
        // can only come from the saved value.
        steps(app, "click:tv_end", "wait:1000", "back", "click:text:Disk error", "wait:1000");
        assertEquals(ExceptionActivity.class, app.current().getClass());
        assertFalse(switchOf(app.current().getWindow().getDecorView()).isChecked());

        // Two backs leave the Exception page and its list, returning to the settings.
        steps(app, "back", "back", "click:text:Smart event", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Intrusion detection",
                "Pedestrian and vehicle detection", "Region entrance",
                "Region exit", "Line crossing detection")));
        steps(app, "click:text:Intrusion detection", "wait:1000");
        assertEquals(MisaRioActivity.class, app.current().getClass());
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    /**
     * Compares the view's on-screen top-left and far edges with the decor view's size; any part
     * outside, negative offsets included, fails the test.
     */
    private static void within(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View root = activity.getWindow().getDecorView();
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                && at[1] + view.getHeight() <= root.getHeight());
    }

    /**
     * Depth-first, children in index order, returning the first visible SwitchCompat; a hidden
     * view skips its whole subtree, and null means none was found.
     */
    private static SwitchCompat switchOf(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof SwitchCompat) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
