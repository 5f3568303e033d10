package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.module.fenvatec.bean.PosItem;
import com.module.fenvatec.bean.RuleInfo;
import com.module.fenvatec.event.activityzone.EvriVoActivity;
import com.obrora.uikit.quavolix.QuavoLixView;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The zone and line editor over the live image, from the intrusion and line-crossing pages of an
 * NVR channel: the channel's zone (line) shows, drawn where it lies on the image (the range's 1000
 * by 1000); deleted and drawn anew (the editor's default square or line), it is sent with the
 * editor's Save and shows again, with the new corners and drawn there, when the editor is opened
 * from the start again.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZoneEditorTest {

    @Test
    public void zoneDrawnIsSentAndShowsAgain() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        String[] toEditor = {"click:text:Smart event", "wait:1000", "click:text:Intrusion detection",
                "wait:1000", "click:text:Activity zone", "wait:1000"};
        steps(app, "wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "tap:video_pager", "click:iv_end2", "wait:2000");
        steps(app, toEditor);
        assertEquals(EvriVoActivity.class, app.current().getClass());
        assertEquals(List.of(100, 100, 900, 100, 900, 900, 100, 900), corners(app));
        assertTrue(drawnAt(app, 100, 100) && drawnAt(app, 900, 900));
        // the editor's tools lie below the live image, within the screen
        View add = app.current().findViewById(com.module.fenvatec.R.id.iv_add);
        View video = app.current().findViewById(com.module.fenvatec.R.id.video_fl);
        int[] at = new int[2];
        add.getLocationOnScreen(at);
        assertTrue(at[1] >= video.getBottom() && at[1] + add.getHeight() <= 1280);
        // Full turns the editor to landscape, the zone shown whole, and Full again back
        steps(app, "click:text:Full");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, app.current().getResources().getConfiguration().orientation);
        assertTrue(drawnAt(app, 100, 100) && drawnAt(app, 900, 900));
        // the landscape toolbar's tools carry their words, as the portrait ones (that row hidden there)
        for (String word : List.of("Add", "Delete", "Undo")) {
            ArrayList<View> found = new ArrayList<>();
            app.current().getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(word, 1, found.size());
        }
        steps(app, "click:text:Full");

        steps(app, "click:iv_delete");
        assertFalse(drawnAt(app, 100, 100));
        // Undo puts the deleted zone back
        steps(app, "click:iv_reset");
        assertTrue(drawnAt(app, 100, 100));
        steps(app, "click:iv_delete");
        steps(app, "click:iv_add", "click:text:Save", "wait:1000");
        assertEquals("Saved", LaunchApp.lastToast());
        // the intrusion page then takes the saved zone as its own: it is left without a question
        leave(app);

        // line crossing: the channel's line, deleted and drawn anew (the editor's default line)
        String[] toLine = {"click:text:Line crossing detection", "wait:1000", "click:text:Activity zone", "wait:1000"};
        steps(app, toLine);
        assertEquals(EvriVoActivity.class, app.current().getClass());
        assertEquals(List.of(200, 500, 800, 500), corners(app));
        steps(app, "click:iv_delete", "click:iv_add", "click:text:Save", "wait:1000");
        assertEquals("Saved", LaunchApp.lastToast());
        leave(app);

        // both show again, as sent, when their editors are opened from the start again
        steps(app, "back", "wait:500");
        steps(app, toEditor);
        // (the square's lower edge, 338 on the image, is sent as 339: the page rounds the view's
        // fractional pixels back up, ceil)
        assertEquals(List.of(302, 238, 402, 238, 402, 339, 302, 339), corners(app));
        assertTrue(drawnAt(app, 302, 238) && drawnAt(app, 402, 339));
        assertFalse(drawnAt(app, 100, 100));
        leave(app);
        steps(app, toLine);
        assertEquals(List.of(252, 288, 452, 288), corners(app));
        assertTrue(drawnAt(app, 252, 288) && drawnAt(app, 452, 288));
        assertFalse(drawnAt(app, 500, 500));

        // the line's direction: each direction button lights itself alone (tapped in landscape too,
        // on the image's foot), and the one tapped is sent with Save (A->B shows again from the start)
        steps(app, "click:text:Full", "tap:text:B → A");
        assertEquals(List.of(false, false, true), lit(app));
        steps(app, "tap:text:A ↔ B", "click:text:Full");
        assertEquals(List.of(false, true, false), lit(app));
        steps(app, "click:text:A → B");
        assertEquals(List.of(true, false, false), lit(app));
        steps(app, "click:text:Save", "wait:1000");
        assertEquals("Saved", LaunchApp.lastToast());
        leave(app);
        steps(app, toLine);
        assertEquals("A->B", direction(app));
        assertEquals(List.of(true, false, false), lit(app));
    }

    private static String direction(LaunchApp app) {
        return ((EvriVoActivity) app.current()).getViewModel().getRepository().getRules().get(0).getRuleDirection();
    }

    /** Whether the A->B, A<->B and B->A buttons (the frames around their labels) are lit. */
    private static List<Boolean> lit(LaunchApp app) {
        List<Boolean> lit = new ArrayList<>();
        for (int id : new int[] {com.module.fenvatec.R.id.iv_line_a_to_b, com.module.fenvatec.R.id.iv_line_a_and_b,
                com.module.fenvatec.R.id.iv_line_b_to_a})
            lit.add(((View) app.current().findViewById(id).getParent()).isSelected());
        return lit;
    }

    /** Back from the editor and from its page, leaving the page without saving when it asks. */
    private static void leave(LaunchApp app) throws Exception {
        steps(app, "back", "wait:500", "back");
        try {
            app.step("click:android:button2");
            app.settle();
        } catch (IllegalArgumentException noDialog) {
            // the page had nothing to save
        }
        steps(app, "wait:500");
    }

    /** Whether the zone view draws anything at (x, y) of the image's 1000 by 1000. */
    private static boolean drawnAt(LaunchApp app, int x, int y) {
        List<View> found = new ArrayList<>();
        zoneView(app.current().getWindow().getDecorView(), found);
        View zone = found.get(0);
        Bitmap drawn = Bitmap.createBitmap(zone.getWidth(), zone.getHeight(), Bitmap.Config.ARGB_8888);
        zone.draw(new Canvas(drawn));
        return Color.alpha(drawn.getPixel(Math.min(x * zone.getWidth() / 1000, zone.getWidth() - 1),
                Math.min(y * zone.getHeight() / 1000, zone.getHeight() - 1))) != 0;
    }

    private static void zoneView(View view, List<View> into) {
        if (view instanceof QuavoLixView) into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) zoneView(((ViewGroup) view).getChildAt(i), into);
    }

    private static List<Integer> corners(LaunchApp app) {
        List<Integer> xy = new ArrayList<>();
        List<RuleInfo> rules = ((EvriVoActivity) app.current()).getViewModel().getRepository().getRules();
        assertEquals(1, rules.size());
        for (PosItem p : rules.get(0).getPosList()) {
            xy.add(p.getX());
            xy.add(p.getY());
        }
        return xy;
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
