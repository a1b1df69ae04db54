/*
 * Reports the player's online presence under "game_live_data". It stores the account id, account
 * type, game server, role name and level. These are signed with the app id, channel and IMEI and
 * passed to JHttpClient.get.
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
 * 实时在线人数
 * </p>
 * 
 */
public class RealTimeOnlineDataStatistics implements IDataStatistics {

	/**
	 * The context is used only inside statistics(), for the app id, channel and IMEI.
	 */
	private Context context;

	/**
	 * The account id is the only stored value that goes into the sign.
	 */
	private String accountId;
	private String accountType; // 账户类型
	private String gameServer; // 服务器
	private String roleName; // 角色名
	private String roleLevel; // 角色等级

	public RealTimeOnlineDataStatistics(Context context, String accountId,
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
		// The key string, app id, IMEI, channel and account id are joined in that order and
		// hashed. A null account id joins as the text "null".
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		// The action value marks this as an online-presence report, as opposed to login or logout.
		params.put("do", "game_live_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("account_type", this.accountType);
		params.put("game_server", this.gameServer);
		params.put("role_name", this.roleName);
		params.put("role_level", this.roleLevel);
		params.put("platform", "3");
		// There is no scheduling here; each statistics() call sends exactly one report.
		JHttpClient.get(params);
	}
}
