package settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneActivity;
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneActivity;
import com.module.fenvatec.general.quavolix.QuavoLixActivity;
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment;
import com.obrora.uikit.areasetting.ActivityZoneView;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;
import motiondetection.activityzone.MotionRectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

/**
 * Zones drawn over the live image, from the settings home as a user reaches them: Garden Cam's
 * privacy zone, deleted and saved, stays gone when its editor opens again (through its guide), and
 * zones added up to the range's limit (a further one refused) show again; the motion
 * activity zone of Garden Cam (its grid cleared) and of Front Door (a cell more) is saved on
 * leaving and shows so on reopening; the device's zone flags go row by row.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZoneSettingsTest {

    @Test
    public void zonesAreSavedOnTheDevice() throws Exception {
        // zone cells: the device's flags, one per cell row by row, give the drawn cells and back
        int[] flags = new int[8 * 6];
        flags[0] = 1;
        flags[7] = 1;
        flags[8 * 5 + 3] = 1;
        HashSet<Point> drawn = MotionRectUtils.INSTANCE.toPointSet(8, 48, flags);
        assertEquals(new HashSet<>(List.of(new Point(0, 0), new Point(7, 0), new Point(3, 5))), drawn);
        assertArrayEquals(flags, MotionRectUtils.INSTANCE.pointsToFlags(8, 6, drawn));
        drawn.add(new Point(8, 0)); // outside the grid: not sent
        assertArrayEquals(flags, MotionRectUtils.INSTANCE.pointsToFlags(8, 6, drawn));

        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_setting", "click:text:Camera settings", "wait:500",
                "click:text:Privacy zone", "wait:500", "click:next", "wait:1000");

        // Garden Cam's privacy zone: the guide's Next opens the editor with the device's zone,
        // which deleted and saved is gone when the editor opens again
        assertEquals(QuavoLixActivity.class, app.current().getClass());
        PrivacyZoneFragment privacy = privacyZone(app);
        assertEquals(1, privacy.getViewModel().getCurrentChannel().getZoneInfo().size());
        assertFalse(privacy.getBinding().textView.isEnabled());
        privacy.getBinding().privacyZoneClear.performClick();
        steps(app, "wait:200");
        assertTrue(privacy.getBinding().textView.isEnabled());
        steps(app, "click:text:Save", "wait:500");
        assertEquals("Saved", LaunchApp.lastToast());
        steps(app, "back", "click:text:Privacy zone", "wait:500", "click:next", "wait:1000");
        privacy = privacyZone(app);
        assertTrue(privacy.getViewModel().getCurrentChannel().getZoneInfo().isEmpty());
        // zones added up to the range's four; a fifth is refused; saved, the four show again
        for (int i = 0; i < 5; i++) privacy.getBinding().privacyZoneAdd.performClick();
        steps(app, "wait:200");
        assertEquals("No more privacy zones can be added", LaunchApp.lastToast());
        assertEquals(4, privacy.getViewModel().getCurrentChannel().getZoneInfo().size());
        // the editor is in the landscape it asks for; the zones lie on the image (the range's 704 x 576), and show again where they lay
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, app.current().getResources().getConfiguration().orientation);
        List<com.module.fenvatec.bean.PrivacyZoneData.ZoneInfo> added = new ArrayList<>(privacy.getViewModel().getCurrentChannel().getZoneInfo());
        for (com.module.fenvatec.bean.PrivacyZoneData.ZoneInfo z : added) {
            assertTrue(z.toString(), z.getRect().getX() >= 0 && z.getRect().getY() >= 0 && z.getRect().getX() + z.getRect().getW() <= 704 && z.getRect().getY() + z.getRect().getH() <= 576);
        }
        steps(app, "click:text:Save", "wait:500", "back", "click:text:Privacy zone", "wait:500", "click:next", "wait:1000");
        assertEquals(added, privacyZone(app).getViewModel().getCurrentChannel().getZoneInfo());
        steps(app, "back", "scroll:setting_list", "click:text:Motion detection", "wait:500", "click:text:Activity zone", "wait:500");

        // Garden Cam's grid: all 48 cells of 8 x 6, cleared, saved on leaving
        assertEquals(ActivityZoneActivity.class, app.current().getClass());
        assertEquals(48, zone(app).getActivityZoneData().size());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Detection area", "No detection")));
        steps(app, "click:zone_start_image");
        settleTimer(app);
        // saved, the motion page leaves without a question (it keeps its loaded copy); read again, it shows the cleared zone
        steps(app, "back", "click:android:button1", "wait:500", "back", "back");
        assertEquals(com.module.fenvatec.FenvaTecActivity.class, app.current().getClass());
        steps(app, "click:text:Motion detection", "wait:500", "click:text:Activity zone", "wait:500");
        assertEquals(ActivityZoneActivity.class, app.current().getClass());
        assertTrue(zone(app).getActivityZoneData().isEmpty());
        steps(app, "back", "back", "back");

        // Front Door's zone: its lower half, and a tapped cell at the top left, saved on leaving
        steps(app, "scroll:rv_device_list=300", "click:item_iv_setting#2", "click:text:Camera settings", "wait:500",
                "scroll:setting_list", "click:text:Motion detection", "wait:500", "click:text:Activity zone", "wait:500");
        assertEquals(DoorbellZoneActivity.class, app.current().getClass());
        ActivityZoneView door = zone(app);
        assertEquals(24, door.getActivityZoneData().size());
        long t = SystemClock.uptimeMillis();
        door.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        door.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        settleTimer(app);
        // the device keeps it: the page read again from the settings home shows it
        steps(app, "back", "click:android:button1", "wait:500", "back");
        steps(app, "click:text:Motion detection", "wait:500", "click:text:Activity zone", "wait:500");
        HashSet<Point> cells = zone(app).getActivityZoneData();
        assertEquals(25, cells.size());
        assertTrue(cells.contains(new Point(0, 0)));
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    /** A drawn change reaches the page's data after 200 ms of real time. */
    private static void settleTimer(LaunchApp app) throws Exception {
        Thread.sleep(400);
        steps(app, "wait:300");
    }

    private static PrivacyZoneFragment privacyZone(LaunchApp app) {
        return (PrivacyZoneFragment) ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentById(app.current().getResources().getIdentifier("frame_layout", "id", app.current().getPackageName()));
    }

    private static ActivityZoneView zone(LaunchApp app) {
        return (ActivityZoneView) first(app.current(), v -> v instanceof ActivityZoneView);
    }

    static View first(Activity activity, Predicate<View> match) {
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
}
