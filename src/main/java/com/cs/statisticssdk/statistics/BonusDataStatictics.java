/*
 * Reports one item-gift event. The constructor stores the account, role and gift values.
 * statistics() then reads the app id and channel through AppUtil.getMetaValue and the IMEI through
 * DeviceManager, signs them, and passes all fields to JHttpClient.get under the action
 * "game_reward_data". Each call rebuilds and resends the whole request.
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
 * 用户赠送物品数据上报
 * </p>
 * 
 */
public class BonusDataStatictics implements IDataStatistics {

	/**
	 * The context is used only when statistics() runs, to look up the app id, channel and IMEI.
	 */
	private Context context;

	private String accountId;
	private String accountType;
	private String gameServer;
	private String roleName;
	private String roleLevel;

	/**
	 * Gift values are kept and sent as strings exactly as given, so amounts and counts are not
	 * checked or converted here.
	 */
	private String source;
	private String vcAmount;
	private String itemId;
	private String itemName;
	private String itemNumber;
	private String itemPrice;
	private String cause;
	private String vcType;

	/**
	 * 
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
	 * @param source
	 *            来源
	 * @param vcAmount
	 *            此次游戏虚拟货币的变动金额
	 * @param itemId
	 *            物品 ID
	 * @param itemName
	 *            物品名称
	 * @param itemNumber
	 *            物品数量
	 * @param itemPrice
	 *            物品单价
	 * @param cause
	 *            赠送物品原因
	 * @param vcType
	 *            虚拟货币类型
	 */
	public BonusDataStatictics(Context context, String accountId,
			String accountType, String gameServer, String roleName,
			String roleLevel, String source, String vcAmount,String itemId,String itemName,String itemNumber,String itemPrice,String cause,String vcType) {
		super();

		this.context = context;
		this.accountId = accountId;
		this.accountType = accountType;
		this.gameServer = gameServer;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.source = source;
		this.vcAmount = vcAmount;
		
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemNumber = itemNumber;
		this.itemPrice = itemPrice;
		this.cause = cause;
		this.vcType = vcType;
	}

	@Override
	public void statistics() {

		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);

		// The sign is the digest of the key string followed by app id, IMEI, channel and account
		// id, with no separators. For example, "A", "I", "C" and "U" give the key string plus
		// "AICU". A null value joins as the text "null". Role and item fields are not covered by
		// the sign.
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		// "do" selects the kind of report, and each report class sets its own value here.
		params.put("do", "game_reward_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("account_type", this.accountType);
		params.put("game_server", this.gameServer);
		params.put("role_name", this.roleName);
		params.put("role_level", this.roleLevel);
		params.put("source", this.source);
		params.put("vc_amount", this.vcAmount);
		
		params.put("item_id", this.itemId);
		params.put("item_name", this.itemName);
		params.put("item_number", this.itemNumber);
		params.put("item_price", this.itemPrice);
		params.put("cause", this.cause);
		params.put("vc_type", this.vcType);

		// This fixed platform value is sent by every report class here.
		params.put("platform", "3");
		// The request is passed on without a context. The login report differs, using
		// JHttpClient.post with the context.
		JHttpClient.get(params);
	}

}
