/*
 * Reports one mission event under "game_mission_data". The account and role values and the mission
 * id, name, main id, start and finish guide ids and type are stored at construction. statistics()
 * signs them with the app id, channel and IMEI and passes everything to JHttpClient.get.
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
 * 任务上报
 * </p>
 * 
 */
public class TaskDataStatistics implements IDataStatistics {

	/**
	 * The context is used only during statistics(), for the app id, channel and IMEI lookups.
	 */
	private Context context;

	private String accountId;
	private String accountType;
	private String gameServer;
	private String roleName;
	private String roleLevel;
	
	private String missionId;//任务ID
	private String missionName;//任务名称
	private String mid;//任务主id
	private String missionBid;//开始引导id
	private String missionLid;//完成引导id
	private String missionType;//任务类型
	
	
	/**
	 * @param context
	 * @param accountId
	 *            用户的唯一标识
	 * @param accountType
	 *            用户帐号类型
	 * @param gameServer
	 *            游戏服务器
	 * @param roleName
	 *            角色名
	 * @param roleLevel
	 *            角色等级
	 * @param missionId
	 *            任务 ID
	 * @param missionName
	 *            任务名称
	 * @param mid 任务主Id
	 * @param missionBid 开始引导id
	 * @param missionLid 完成引导id
	 * @param missionType 任务类型
	 */
	public TaskDataStatistics(Context context, String accountId,
			String accountType, String gameServer, String roleName,
			String roleLevel, String missionId, String missionName,
			String mid,String missionBid,String missionLid,String missionType) {
		// All arguments are strings, so callers must follow the order mid, missionBid, missionLid,
		// missionType. A swapped id compiles and is sent under the wrong key.
		super();
		this.context = context;
		this.accountId = accountId;
		this.accountType = accountType;
		this.gameServer = gameServer;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.missionId = missionId;
		this.missionName = missionName;
		
		this.mid = mid;
		this.missionBid = missionBid;
		this.missionLid = missionLid;
		this.missionType = missionType;
	}

	@Override
	public void statistics() {

		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);

		// Mission fields are not covered by the sign, which is built from the key string, app id,
		// IMEI, channel and account id.
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		// This action value marks the request as a mission report.
		params.put("do", "game_mission_data");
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
		
		// The main id goes out under the key "m_id". The type is put before the guide ids here,
		// which is a different order from the constructor.
		params.put("m_id", this.mid);
		params.put("mission_type", this.missionType);
		params.put("mission_bid", this.missionBid);
		params.put("mission_lid", this.missionLid);
		
		params.put("platform", "3");
		// A new parameter set is built and sent on each call, so nothing is cached between
		// reports.
		JHttpClient.get(params);

	}

}
