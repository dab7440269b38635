/*
 * Writes a single string value into the SharedPreferences passed in by the caller; the static
 * preferences field is not used by saveString.
 */
package com.cydedor.crewapproval.util;

import android.content.SharedPreferences;

public final class PrefsUtil {
	public static SharedPreferences preferences;

	/**
	 * 存储字符型
	 * 
	 * @param key
	 * @param value
	 * @param preferences
	 */
	public static void saveString(String key, String value,
			SharedPreferences preferences) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns whether the write succeeded; that result is
		// discarded here.
		editor.commit();
	}
}
