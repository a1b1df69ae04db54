package com.cs.statisticssdk.http.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * <p>
 * 设备信息: the device's own values that the reports carry.
 * </p>
 */
public class DeviceManager {

	/**
	 * Created on the first call under the class lock; it holds no state, so one instance serves
	 * every context.
	 */
	private static DeviceManager instance;

	private DeviceManager() {
	}

	public static synchronized DeviceManager getInstance() {
		if (instance == null) {
			instance = new DeviceManager();
		}
		return instance;
	}

	/**
	 * The device id (IMEI); needs READ_PHONE_STATE.
	 */
	public String getImei(Context context) {
		// Without READ_PHONE_STATE the platform throws SecurityException; a null id is left out of
		// the query by RequestParams.
		return telephony(context).getDeviceId();
	}

	/**
	 * The screen's size in pixels, width x height, e.g. "720x1280".
	 */
	public String getResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// These are pixels in the current orientation, so width and height swap in landscape.
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/**
	 * The name of the SIM's operator (the carrier).
	 */
	public String getOperators(Context context) {
		return telephony(context).getSimOperatorName();
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
