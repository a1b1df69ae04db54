package com.qihoo.gamecenter.sdk.common.prefs;

import android.content.Context;

/**
 * SDK-wide values shared by its plugins.
 */
public class CommonUtils {

	// The version of this SDK build; it is fixed when the SDK is built, so it is a constant.
	private static final int SDK_VERSION = 1;

	/**
	 * Returns the same value for any context.
	 */
	public static int getSdkVersion(Context context) {
		return SDK_VERSION;
	}
}
