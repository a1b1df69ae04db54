package com.cs.statisticssdk.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * The SDK's own preferences file, which keeps the login session id (login_session_id).
 * </p>
 */
public class SharedPreferenceUtil {

	private static final String NAME = "cs_statistics";

	/**
	 * The value kept under the key, or defValue when there is none.
	 */
	public static Object getPreference(Context context, String key, Object defValue) {
		// Reading through getAll returns a value of any stored type as it was stored; the caller
		// casts it.
		Object value = preferences(context).getAll().get(key);
		return value != null ? value : defValue;
	}

	public static void setPreference(Context context, String key, String value) {
		// commit writes synchronously and blocks; the shown caller runs on JHttpClient's worker
		// thread.
		preferences(context).edit().putString(key, value).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
