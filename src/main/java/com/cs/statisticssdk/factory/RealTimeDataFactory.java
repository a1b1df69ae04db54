/*
 * Stores a context and the five player fields, and on each produce call passes them unchanged to a
 * new RealTimeOnlineDataStatistics. Its inputs are the same as those of the login and logout
 * factories.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.RealTimeOnlineDataStatistics;

public class RealTimeDataFactory implements IProvider {
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;
    private String roleName;
    private String roleLevel;

    public RealTimeDataFactory(Context context, String accountId, String accountType, String gameServer,
                               String roleName, String roleLevel) {
        this.context = context;
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    @Override
    public IDataStatistics produce() {
        // Order is accountId, accountType, gameServer, roleName, roleLevel, matching the
        // constructor.
        return new RealTimeOnlineDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel);
    }
}
