/*
 * Reports device properties with no account data. Each time statistics() runs it reads the app id,
 * channel, IMEI, resolution, network type, carrier, OS release and model fresh. It then signs them
 * and passes them to JHttpClient.get under the action "device_data".
 */
package com.cs.statisticssdk.statistics;

import android.content.Context;
import android.os.Build;

import com.cs.statisticssdk.http.httplibrary.RequestParams;
import com.cs.statisticssdk.http.utils.AppUtil;
import com.cs.statisticssdk.http.utils.DeviceManager;
import com.cs.statisticssdk.http.utils.MD5;
import com.cs.statisticssdk.http.utils.NetWorkUtil;
import com.cs.statisticssdk.http.work.JHttpClient;

/**
 * <p>
 * 设备数据
 * </p>
 * 
 * 
 */
public class DeviceDataStatistics implements IDataStatistics {

	private Context context;

	/**
	 * Only the context is stored; every device value is read anew on each statistics() call.
	 */
	public DeviceDataStatistics(Context context) {
		this.context = context;
	}

	@Override
	public void statistics() {

		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");

		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");

		String deviceImei = DeviceManager.getInstance().getImei(context);

		String deviceResolution = DeviceManager.getInstance().getResolution(
				context);

		String deviceNetwork = NetWorkUtil.getNetworkType(context);
		String deviceCarrier = DeviceManager.getInstance().getOperators(context);
		
		String versionRelease = Build.VERSION.RELEASE;
		// The release gets an "Android " prefix, so release "9" is sent as "Android 9".
		String osVersion = "Android " + versionRelease;
		String deviceModel = Build.MODEL;

		/**
		 * sign： key+app_id+设备号+渠道
		 */
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel);

		RequestParams params = new RequestParams();
		params.put("do", "device_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("channel", channel);
		params.put("device_resolution", deviceResolution);
		params.put("device_os", osVersion);
		params.put("device_carrier", deviceCarrier);
		params.put("device_network", deviceNetwork);
		params.put("platform", "3");
		params.put("device_model", deviceModel);

		JHttpClient.get(params);

	}

}
