package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

	private SharedPreferences prefs = null;
	
	private static volatile PrefsStore instance;
	
	/**
	 * Gets the single instance.
	 *
	 * @return the single instance
	 */
	public static PrefsStore getInstance() {
		if (instance == null) {
			synchronized (PrefsStore.class) {
				instance = new PrefsStore();
				instance.prefs = SdkConfig2.getInstance().getSharedPreferences(null);
			}
		}
		return instance;
	}
	
	/**
	 * Put long.
	 *
	 * @param context
	 *            the context
	 * @param key
	 *            the key
	 * @param value
	 *            the value
	 */
	public void putLong(Context context, String key, long value) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}
	
	/**
	 * Gets the long.
	 *
	 * @param context
	 *            the context
	 * @param key
	 *            the key
	 * @param defValue
	 *            the def value
	 * @return the long
	 */
	public long getLong(Context context, String key, long defValue) {
		long value = 0;
		if (null != prefs) {
			value = prefs.getLong(key, defValue);
		}
		return value;
	}
	
	/**
	 * Gets the boolean.
	 *
	 * @param key the key
	 * @param defValue the def value
	 * @return the boolean
	 */
	public boolean getBoolean(String key, boolean defValue) {
		boolean isScreenSwitchOn = defValue;
		if (null != prefs) {
			isScreenSwitchOn = prefs.getBoolean(key, defValue);
		}
		return isScreenSwitchOn;
	}
	
	/**
	 * Put string.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public void putString(String key, String value) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}

	/**
	 * Gets the string.
	 *
	 * @param key the key
	 * @param defValue the def value
	 * @return the string
	 */
	public String getString(String key, String defValue) {
		String s = defValue;
		if (prefs != null) {
			s = prefs.getString(key, defValue);
		}
		return s;
	}
}
