/*
 * Reports role creation under "new_player_data". It carries only the account id, account type and
 * game server, with no role name or level. These are signed together with the app id, channel and
 * IMEI and passed to JHttpClient.get.
 */
package com.cs.statisticssdk.statistics;

import android.content.Context;

import com.cs.statisticssdk.http.httplibrary.RequestParams;
import com.cs.statisticssdk.http.utils.AppUtil;
import com.cs.statisticssdk.http.utils.DeviceManager;
import com.cs.statisticssdk.http.utils.MD5;
import com.cs.statisticssdk.http.work.JHttpClient;

/**
 * <p>
 * 用户创建角色时上报
 * </p>
 * 
 */
public class NewPlayerDataStatictics implements IDataStatistics {

	/**
	 * The context is used only for the app id, channel and IMEI lookups inside statistics().
	 */
	private Context context;

	private String accountId;
	private String accountType;
	private String gameServer; // 服务器

	public NewPlayerDataStatictics(Context context, String accountId,
			String accountType, String gameServer) {
		super();
		this.context = context;
		this.accountId = accountId;
		this.accountType = accountType;
		this.gameServer = gameServer;
	}

	@Override
	public void statistics() {
		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);

		// The key string, app id, IMEI, channel and account id are joined in that order and
		// hashed. A null account id joins as "null".
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		params.put("do", "new_player_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("game_server", gameServer);
		params.put("account_type", accountType);
		// The fixed platform value matches the one every other report here sends.
		params.put("platform", "3");
		JHttpClient.get(params);

	}
}
