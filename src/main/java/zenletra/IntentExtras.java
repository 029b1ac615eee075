/*
 * Reads boolean and int extras from an Intent, returning false or the caller's default whenever
 * the read throws, for example on a null intent.
 */
package zenletra;

import android.content.Intent;

public class IntentExtras {
	public static boolean getBoolean(Intent intent, String field) {
		boolean result;
		try {
            result = intent.getBooleanExtra(field, false);
		} catch (Exception e) {
			return false;
		}
		return result;
	}
	
	public static final int getInt(final Intent intent, final String name, final int defVal) {
        int result;
        try {
            result = intent.getIntExtra(name, defVal);
        } catch (Exception e) {
            return defVal;
        }
        return result;
    }
}
