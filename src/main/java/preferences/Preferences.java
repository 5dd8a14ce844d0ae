package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in the same preferences file as the uid, so the first-run flag written by the
 * onboarding is the one the splash reads.
 */
public class Preferences {

    /**
     * The test base reads this same name; renaming it loses flags already stored.
     */
    private static final String PREFERENCES_FILE = "btw_prefenreces";
    private static final String KEY_FIRST_TIME = "first_time";

    private static Preferences instance = null;

    private Preferences() {
    }

    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }

        return instance;
    }

    /**
     * Static, so callers can read it without getInstance. Returns defaultValue when the key was
     * never written, as on a fresh install.
     */
    public static boolean getPreferenceFirstTime(Context context, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(KEY_FIRST_TIME, defaultValue);
    }

    public void setPreference(Context context, boolean value, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the flag is stored before the next screen reads it.
        editor.commit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }
}
