package com.cs.statisticssdk.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

	/**
	 * The name of the network in use: "wifi", the kind of mobile network (e.g. "LTE"), or "none"
	 * when the device is offline.
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A network that is still connecting counts as offline.
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// Every connected type but Wi-Fi reports its subtype name, which is how mobile networks
		// give e.g. "LTE".
		return info.getSubtypeName();
	}
}
