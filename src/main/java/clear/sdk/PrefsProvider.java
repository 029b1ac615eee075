/*
 * Implements PreferencesSource by returning a new SdkSharedPreferences bound to the stored Context
 * on each request, named either by the caller's tag or by a fixed decoded default name.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.step_obraren.StringDecoder;

import unnamed.PreferencesSource;

public class PrefsProvider implements PreferencesSource {
    private final Context context;

    public PrefsProvider(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences getSharedPreferences(String tag) {
        // A fresh wrapper is built on every call; no instance is cached here.
        return new SdkSharedPreferences(this.context, tag);
    }

    @Override
    public SharedPreferences getDefaultPreferences() {
        return new SdkSharedPreferences(this.context, StringDecoder.decode(""));
    }
}
