/*
 * Reports the result of one mission. statistics() reads the app id and channel from the manifest
 * meta-data and the device IMEI. It signs them with the account id by MD5, then sends every field
 * as the query of a GET queued through JHttpClient.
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
 * 任务结果上报
 * </p>
 * 
 */
public class TaskResultDataStatistics implements IDataStatistics {

	private Context context;

	private String accountId;
	private String accountType;
	private String gameServer;
	private String roleName;
	private String roleLevel;

	private String missionId;//任务ID
	private String missionName;//任务名称
	private String result;//任务结果
	private String cause;//结果原因
	private String mid;//任务主id

	public TaskResultDataStatistics(Context context, String accountId,
			String accountType, String gameServer, String roleName,
			String roleLevel, String missionId, String missionName,
			String result, String cause, String mid) {
		super();
		this.context = context;
		this.accountId = accountId;
		this.accountType = accountType;
		this.gameServer = gameServer;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.missionId = missionId;
		this.missionName = missionName;
		this.result = result;
		this.cause = cause;
		this.mid = mid;
	}

	@Override
	public void statistics() {

		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);

		// The sign is the MD5 of the key, app id, IMEI, channel and account id joined in that
		// order with no separator. A null among them enters the sign as the text "null", while put
		// below leaves that field out of the query.
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		params.put("do", "game_mission_result_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("account_type", this.accountType);
		params.put("game_server", this.gameServer);
		params.put("role_name", this.roleName);
		params.put("role_level", this.roleLevel);
		params.put("mission_id", this.missionId);
		params.put("mission_name", this.missionName);
		params.put("result", this.result);
		params.put("cause", this.cause);
		params.put("m_id", this.mid);
		params.put("platform", "3");
		// Returns at once. The request runs later on JHttpClient's single worker thread, after
		// every report queued before it, and its answer is only logged when debugging.
		JHttpClient.get(params);

	}

}
