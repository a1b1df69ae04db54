/*
 * Captures a context, the player fields and payment details, and hands them to a new
 * PaySuccessPlayerDataStatistics on each produce call. The payment details are order ID, item ID
 * and name, real-currency amount and type, virtual-currency amount, and source. Its constructor
 * signature is identical to PayPlayerDataFactory, so the values recorded for one payment can be
 * reused unchanged here. Fields are assigned once and never modified, so every produce call builds
 * an object from the same data.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.PaySuccessPlayerDataStatistics;

/**
 *支付成功
 */

public class PaySuccessPlayerDataFactory implements IProvider {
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

    public PaySuccessPlayerDataFactory(Context context, String accountId, String accountType, String gameServer, String roleName, String roleLevel, String orderId,
                                       String itemId, String itemName, String currencyAmount, String currencyType, String vcAmount, String source) {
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
    public IDataStatistics produce() {
        // The argument sequence must stay in step with the PaySuccessPlayerDataStatistics
        // constructor, because all values except context are Strings.
        return new PaySuccessPlayerDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel, orderId,
                itemId, itemName, currencyAmount, currencyType, vcAmount, source);
    }
}
