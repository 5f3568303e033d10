package person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AccountConfiguration;
import app.config.ConfigStore;
import com.module.home.MainActivity;
import com.module.personcenter.PersonCenterActivity;
import prefs.PreferenceHelper;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The app-rating prompt and its timing, on the home screen at a start (the app started again, signed
 * in with its stored token): put off 13 days ago it stays away, 14 days ago it shows; confirmed
 * without four stars it thanks and offers feedback, whose button opens the person center's feedback
 * page.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingPromptTest {

    @Test
    public void ratingPromptLeadsToFeedback() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        PersonCenterTest.walk(app, PersonCenterTest.SIGN_IN);
        AccountConfiguration account = ConfigStore.ConfigHolder.INSTANCE.getAccountConfig();
        long day = 24L * 3600 * 1000;

        // the first start put the prompt off (the install's time); 13 days on, a start shows none
        PreferenceHelper.putValue(account.getContext(), account.getTableName(), "app_evaluation_start_time", System.currentTimeMillis() - 13 * day - 3600_000);
        PersonCenterTest.walk(app, List.of("relaunch", "wait:3000"));
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("put off 13 days ago: no prompt", 0, rating());

        PreferenceHelper.putValue(account.getContext(), account.getTableName(), "app_evaluation_start_time", System.currentTimeMillis() - 14 * day - 60_000);
        PersonCenterTest.walk(app, List.of("relaunch", "wait:3000"));
        // the stored-token sign-in may answer later on a busy machine
        app.settleUntil(() -> rating() > 0);
        assertEquals("put off 14 days ago: the start (one stored-token sign-in) shows the prompt once", 1, rating());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        withText(prompt.getWindow().getDecorView(), "Rate").performClick();
        app.settle();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertNotNull(withText(thanks.getWindow().getDecorView(), "Thank you!"));
        View feedback = withText(thanks.getWindow().getDecorView(), "Feedback");
        while (!feedback.isClickable()) feedback = (View) feedback.getParent();
        feedback.performClick();
        app.settle();
        assertEquals(PersonCenterActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("Feedback", "Submit")));
        PersonCenterTest.onScreen(app.current(), "btn_submit");
    }

    /** How many rating prompts show (dialogs with their Rate button). */
    private static int rating() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "Rate") != null) shown++;
        return shown;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
