/*
 * Reports one virtual-currency purchase. The account, role, order, item and amount values are
 * stored when the object is built. statistics() adds the app id, channel and IMEI, signs them with
 * the account id, and passes everything to JHttpClient.get under the action "game_consume_data".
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
 * 游戏虚拟货币消费数据
 * </p>
 * 
 */
public class GameConsumDataStatistics implements IDataStatistics {

	/**
	 * The context is used only inside statistics() for the app id, channel and IMEI lookups.
	 */
	private Context context;

	private String accountId;
	private String accountType;
	private String gameServer;
	private String roleName;
	private String roleLevel;

	private String orderId;
	private String itemId;
	private String itemName;
	private String itemNumber;
	private String itemPrice;
	private String vcAmount;
	private String vcType;

	/**
	 * All arguments are strings, so a swapped pair still compiles; callers must keep this order:
	 * item number, item price, vcAmount, vcType.
	 */
	public GameConsumDataStatistics(Context context, String accountId,
			String accountType, String gameServer, String roleName,
			String roleLevel, String orderId, String itemId, String itemName,
			String itemNumber, String itemPrice, String vcAmount, String vcType) {
		super();
		this.context = context;
		this.accountId = accountId;
		this.accountType = accountType;
		this.gameServer = gameServer;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.orderId = orderId;
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemNumber = itemNumber;
		this.itemPrice = itemPrice;
		this.vcAmount = vcAmount;
		this.vcType = vcType;
	}

	@Override
	public void statistics() {
		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);

		// The key string, app id, IMEI, channel and account id are joined in that order and
		// hashed. The order and item fields are not part of the sign.
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);

		RequestParams params = new RequestParams();
		// This action value tells the receiver that the parameters describe a consumption.
		params.put("do", "game_consume_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("account_type", this.accountType);
		params.put("game_server", this.gameServer);
		params.put("role_name", this.roleName);
		params.put("role_level", this.roleLevel);
		params.put("order_id", orderId); // 订单号
		params.put("item_id", itemId); // 物品id
		params.put("item_name", itemName); // 物品名称
		params.put("item_number", itemNumber); // 物品数量
		params.put("item_price", itemPrice); // 物品价格
		// 此次游戏虚拟货币的变动金额
		params.put("vc_amount", vcAmount);
		params.put("vc_type", vcType); // 虚拟货币类型
		params.put("platform", "3");
		// Every call builds a new parameter set, so calling statistics() twice sends the same
		// report twice.
		JHttpClient.get(params);

	}

}
