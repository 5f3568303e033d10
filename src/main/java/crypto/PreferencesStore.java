/*
 * Lazily creates one instance whose constructor sets the static preferences field to the app's
 * private SharedPreferences file, named after the package plus "_preferences". Callers run
 * getInstance before they read preferences.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {

    public static PreferencesStore instance;
    public static SharedPreferences preferences;

    public PreferencesStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferencesStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesStore(context);
        }
        return instance;
    }

}
