/*
 * Reads and writes single values of a private SharedPreferences file, choosing the typed getter or
 * putter from the runtime type of the value passed. Only String, Boolean, Int, Long and Float are
 * handled; any other type, or a null context, makes getValue return the default and putValue do
 * nothing.
 */
package prefs

import android.content.Context

/**
 * Typed access to one SharedPreferences file, chosen by the type of the default or value.
 */
@Suppress("UNCHECKED_CAST")
object PreferenceHelper {

    @JvmStatic
    fun <T : Comparable<*>> getValue(context: Context?, fileName: String, key: String?, defaultValue: T): T {
        // The default's type picks the getter: getValue(ctx, "f", "k", 5) returns getInt("k", 5),
        // while 5L reads the same key as Long, which throws ClassCastException if it was stored as
        // Int.
        if (defaultValue is String || defaultValue is Boolean || defaultValue is Int || defaultValue is Long || defaultValue is Float) {
            if (context != null) {
                val preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                if (defaultValue is String) {
                    // The !! holds because getString falls back to the non-null default for a
                    // missing key.
                    return preferences.getString(key, defaultValue)!! as T
                } else if (defaultValue is Boolean) {
                    return preferences.getBoolean(key, defaultValue) as T
                } else if (defaultValue is Int) {
                    return preferences.getInt(key, defaultValue) as T
                } else if (defaultValue is Long) {
                    return preferences.getLong(key, defaultValue) as T
                } else if (defaultValue is Float) {
                    return preferences.getFloat(key, defaultValue) as T
                }
            }
        }
        // Reached only for an unsupported type or a null context.
        return defaultValue
    }

    @JvmStatic
    fun putValue(context: Context?, fileName: String, key: String?, value: Any) {
        if (value is String || value is Boolean || value is Int || value is Long || value is Float) {
            if (context != null) {
                val preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                if (value is String) {
                    // Each write uses its own editor and apply, so the file is saved later but a
                    // following read already sees the value.
                    preferences.edit().putString(key, value).apply()
                } else if (value is Boolean) {
                    preferences.edit().putBoolean(key, value).apply()
                } else if (value is Int) {
                    preferences.edit().putInt(key, value).apply()
                } else if (value is Long) {
                    preferences.edit().putLong(key, value).apply()
                } else if (value is Float) {
                    preferences.edit().putFloat(key, value).apply()
                }
            }
        }
    }
}
