package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * The zone editors' tools told apart as a user tells them: each shows a word of its own (also its
 * content description, which the start's text: step finds) on an image of its own. Garden Cam's
 * privacy zone editor: Back, Add and Delete, whose Delete removes the zone (Save becomes possible);
 * Garden Cam's and Front Door's activity zone editors: Clear, Erase and Draw, whose Erase looks
 * different while on.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoneToolWordsTest {

    @Test
    public void toolsShowTheirOwnWords() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_setting", "click:text:Camera settings", "wait:500",
                "click:text:Privacy zone", "wait:500", "click:next", "wait:1000");
        apart(app, "Back", "Add", "Delete");
        assertFalse(described(app, "Save").isEnabled());
        steps(app, "click:text:Delete", "wait:200");
        assertTrue(described(app, "Save").isEnabled());

        steps(app, "back", "click:android:button2", "scroll:setting_list", "click:text:Motion detection", "wait:500", "click:text:Activity zone", "wait:1000");
        eraseTools(app);

        steps(app, "back", "back", "back", "scroll:rv_device_list=300", "click:item_iv_setting#2", "click:text:Camera settings", "wait:500",
                "scroll:setting_list", "click:text:Motion detection", "wait:500", "click:text:Activity zone", "wait:1000");
        eraseTools(app);
    }

    /** Clear, Erase and Draw apart; Erase looks different while on. */
    private static void eraseTools(LaunchApp app) throws Exception {
        apart(app, "Clear", "Erase", "Draw");
        View erase = described(app, "Erase");
        Bitmap off = look(erase);
        steps(app, "click:text:Erase");
        assertTrue(erase.isSelected());
        assertFalse(off.sameAs(look(erase)));
    }

    /** Each word names one shown view, and no two of them look the same. */
    private static void apart(LaunchApp app, String... words) {
        for (int i = 0; i < words.length; i++)
            for (int j = i + 1; j < words.length; j++)
                assertFalse(words[i] + " looks as " + words[j], look(described(app, words[i])).sameAs(look(described(app, words[j]))));
    }

    /** The one shown view with that word, as its text or as its content description. */
    private static View described(LaunchApp app, String word) {
        ArrayList<View> found = new ArrayList<>();
        app.current().getWindow().getDecorView().findViewsWithText(found, word,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(v -> !v.isShown() || !(word.equals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && word.contentEquals(((TextView) v).getText())));
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    private static Bitmap look(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
