package unnamed;

import android.content.SharedPreferences;

/**
 * Where the clean SDK keeps its preferences: a default file and files by name.
 */
public interface PreferencesSource {
    SharedPreferences getDefaultPreferences();

    SharedPreferences getSharedPreferences(String name);
}
