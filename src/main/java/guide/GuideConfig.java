/*
 * Carries settings for a guide: a list of pages that starts empty, a style callback, a key and an
 * auto-show flag. Only the activity is fixed at construction.
 */
package guide;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.style.FragmentStyleCallback;

import java.util.ArrayList;

public final class GuideConfig {

    public final Activity activity;
    public final ArrayList pages = new ArrayList<>();
    public FragmentStyleCallback callback;
    public String key;
    public boolean autoShow;

    public GuideConfig(FragmentActivity activity) {
        this.activity = activity;
    }
}
