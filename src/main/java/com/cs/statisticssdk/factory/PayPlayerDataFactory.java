/*
 * Captures a context, the player fields and payment details, and hands them to a new
 * PayPlayerDataStatistics on each produce call. The payment details are order ID, item ID and
 * name, real-currency amount and type, virtual-currency amount, and source.
 * PaySuccessPlayerDataFactory takes exactly the same thirteen inputs in the same order, so one set
 * of values can feed both.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.PayPlayerDataStatistics;

public class PayPlayerDataFactory implements IProvider {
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

    public PayPlayerDataFactory(Context context, String accountId, String accountType, String gameServer, String roleName, String roleLevel, String orderId,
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
        // The order runs orderId, itemId, itemName, currencyAmount, currencyType, vcAmount,
        // source. The two amount fields sit close together as Strings, so a swap between them
        // would not be caught at compile time.
        return new PayPlayerDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel, orderId,
                itemId, itemName, currencyAmount, currencyType, vcAmount, source);
    }
}
