/*
 * Reports a completed recharge under "pay_player_success_data". It takes the same account, role,
 * order, item, currency and source values as the recharge report. It signs them the same way and
 * passes them to JHttpClient.get. Only the action value differs, so a change to one class's fields
 * usually needs the same change in the other.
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
 * 充值成功上报
 * </p>
 *
 */
public class PaySuccessPlayerDataStatistics implements IDataStatistics {

	/**
	 * The context is used only for the app id, channel and IMEI lookups inside statistics().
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
	private String currencyAmount;
	private String currencyType;
	private String vcAmount;
	private String source;

	/**
	 * The argument order matches the recharge report exactly: order, item id, item name,
	 * currencyAmount, currencyType, vcAmount, source. All are strings and are not checked.
	 */
	public PaySuccessPlayerDataStatistics(Context context, String accountId,
			String accountType, String gameServer, String roleName,
			String roleLevel, String orderId, String itemId, String itemName,
			String currencyAmount, String currencyType, String vcAmount,
			String source) {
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
		this.currencyAmount = currencyAmount;
		this.currencyType = currencyType;
		this.vcAmount = vcAmount;
		this.source = source;

	}

	@Override
	public void statistics() {

		String appId = AppUtil.getMetaValue(context, "CSGA_APP_ID");
		String channel = AppUtil.getMetaValue(context, "CSGA_APP_CHANNEL");
		String deviceImei = DeviceManager.getInstance().getImei(context);

		// The sign is the digest of the key string, app id, IMEI, channel and account id joined
		// without separators. The order and amount fields are not covered.
		String sign = MD5.getMD5("YOUR_SIGN_KEY" + appId + deviceImei
				+ channel + accountId);
		RequestParams params = new RequestParams();
		// This is the only difference from the recharge report's request.
		params.put("do", "pay_player_success_data");
		params.put("sign", sign);
		params.put("app_id", appId);
		params.put("device_imei", deviceImei);
		params.put("account_id", accountId);
		params.put("channel", channel);
		params.put("account_type", this.accountType);
		params.put("game_server", this.gameServer);
		params.put("role_name", this.roleName);
		params.put("role_level", this.roleLevel);
		params.put("order_id", this.orderId);
		params.put("item_id", this.itemId);
		params.put("item_name", this.itemName);
		params.put("currency_amount", this.currencyAmount);
		params.put("currency_type", this.currencyType);
		params.put("vc_amount", this.vcAmount);
		params.put("source", this.source);
		params.put("platform", "3");
		// Every call rebuilds and resends the request, so repeated calls report the success again.
		JHttpClient.get(params);

	}

}
