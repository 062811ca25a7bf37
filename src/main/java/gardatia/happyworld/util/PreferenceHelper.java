/*
 * Static helpers that open the named preferences file in private mode and read or write one int,
 * long, boolean or String under a key. Writes go through apply, so memory is updated at once and
 * the disk write happens in the background. A read right after a write already sees the new value.
 */
package gardatia.happyworld.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in a named SharedPreferences file.
 */
public class PreferenceHelper {

    /**
     * MODE_PRIVATE keeps the file readable only by this app. Android returns the same instance for
     * the same name within a process, so opening it on every call costs little.
     */
    private static SharedPreferences preferences(Context context, String prefName) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String prefName, String key, int value) {
        // Each write is its own edit, so writing several keys means several separate commits.
        preferences(context, prefName).edit().putInt(key, value).apply();
    }

    public static void write(Context context, String prefName, String key, long value) {
        preferences(context, prefName).edit().putLong(key, value).apply();
    }

    public static void write(Context context, String prefName, String key, boolean value) {
        preferences(context, prefName).edit().putBoolean(key, value).apply();
    }

    public static void write(Context context, String prefName, String key, String value) {
        preferences(context, prefName).edit().putString(key, value).apply();
    }

    /**
     * The default comes back when the key is absent. A key stored with another type makes the
     * typed getter throw ClassCastException.
     */
    public static int readInt(Context context, String prefName, String key, int defaultValue) {
        return preferences(context, prefName).getInt(key, defaultValue);
    }

    public static long readLong(Context context, String prefName, String key, long defaultValue) {
        return preferences(context, prefName).getLong(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String prefName, String key, boolean defaultValue) {
        return preferences(context, prefName).getBoolean(key, defaultValue);
    }

    public static String readString(Context context, String prefName, String key, String defaultValue) {
        return preferences(context, prefName).getString(key, defaultValue);
    }
}
