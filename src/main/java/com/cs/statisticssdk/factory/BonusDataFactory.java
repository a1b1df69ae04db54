/*
 * Stores a context, the player fields and the bonus details, then passes them all to a new
 * BonusDataStatictics when produce is called. The bonus details are source, virtual-currency
 * amount and type, item ID, name, count and price, and cause. The factory keeps no other state and
 * never changes its fields after construction. Each produce call therefore builds a fresh
 * statistics object from the same values.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.BonusDataStatictics;
import com.cs.statisticssdk.statistics.IDataStatistics;

public class BonusDataFactory implements IProvider {
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;
    private String roleName;
    private String roleLevel;
    private String source;
    private String vcAmount;
    private String itemId;
    private String itemName;
    private String itemNumber;
    private String itemPrice;
    private String cause;
    private String vcType;

    /**
     * Every value is taken as given, with no checks, so null or empty strings pass straight
     * through to the statistics object.
     */
    public BonusDataFactory(Context context, String accountId, String accountType, String gameServer,
                            String roleName, String roleLevel, String source, String vcAmount,
                            String itemId, String itemName, String itemNumber, String itemPrice,
                            String cause, String vcType) {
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
    public IDataStatistics produce() {
        // Argument order must match the BonusDataStatictics constructor position by position.
        // Every field but context is a String, so swapping itemNumber and itemPrice would compile
        // and silently mislabel the data.
        return new BonusDataStatictics(context, accountId, accountType, gameServer, roleName, roleLevel, source,
                vcAmount, itemId, itemName,itemNumber, itemPrice,cause, vcType);
    }
}
