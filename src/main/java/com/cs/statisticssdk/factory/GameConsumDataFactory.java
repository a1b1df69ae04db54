/*
 * Captures a context, the player fields and the details of one in-game purchase, and hands them to
 * a new GameConsumDataStatistics on each produce call. The purchase details are order ID, item ID,
 * name, count and price, and virtual-currency amount and type. Fields are set once in the
 * constructor and never changed, so repeated produce calls yield separate objects carrying
 * identical values.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.GameConsumDataStatistics;
import com.cs.statisticssdk.statistics.IDataStatistics;

public class GameConsumDataFactory implements IProvider {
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

    public GameConsumDataFactory(Context context, String accountId, String accountType, String gameServer, String roleName, String roleLevel, String orderId,
                                 String itemId, String itemName, String itemNumber, String itemPrice, String vcAmount, String vcType) {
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
    public IDataStatistics produce() {
        // Order follows the constructor: player fields, orderId, the four item fields, then
        // vcAmount and vcType. The target constructor must accept the same sequence, since all are
        // Strings.
        return new GameConsumDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel, orderId,
                itemId, itemName, itemNumber, itemPrice, vcAmount, vcType);
    }
}
