/*
 * Reports a player logout under "logout_player_data". Besides the account and role values, it
 * sends a session id read from SharedPreferenceUtil under "login_session_id". The parameters are
 * then passed to JHttpClient.get.
 */
package com.cs.statisticssdk.statistics;

import android.content.Context;

import com.cs.statisticssdk.http.httplibrary.RequestParams;
import com.cs.statisticssdk.http.utils.AppUtil;
import com.cs.statisticssdk.http.utils.DeviceManager;
import com.cs.statisticssdk.http.utils.MD5;
import com.cs.statisticssdk.http.utils.SharedPreferenceUtil;
import com.cs.statisticssdk.http.work.JHttpClient;

/**
 * <p>
 * 登录退出上报
 * </p>
 * 
 */
public class LoginOutDataStatistics implements IDataStatistics {

	/**
	 * The context is needed both for the app lookups and for reading the stored session id.
	 */
	private Context context;

	private String accountId;
	private String accountType;
	private String gameServer;
	private String roleName;
	private String roleLevel;

	public LoginOutDataStatistics(Context context, String accountId,
			String accountType, String gameServer, String roleName,
			String roleLevel) {
		super();
		this.context = context;
		this.accountId = accountId;
		this.accountType = accountType;
		this.gameServer = gameServer;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
	}

	@Override
	public void statistics() {

		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);
		// If nothing is stored under "login_session_id", the default "" is sent. The cast requires
		// the stored value to be a String, and any other type throws ClassCastException.
		String sessionId = (String) SharedPreferenceUtil.getPreference(context,
				"login_session_id", "");

		// The session id is not part of the sign, which uses only the key string, app id, IMEI,
		// channel and account id.
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		params.put("do", "logout_player_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("account_type", this.accountType);
		params.put("game_server", this.gameServer);
		params.put("role_name", this.roleName);
		params.put("role_level", this.roleLevel);
		// The session id is sent as read, including "" when none was stored.
		params.put("session_id", sessionId);
		params.put("platform", "3");
		JHttpClient.get(params);

	}

}
