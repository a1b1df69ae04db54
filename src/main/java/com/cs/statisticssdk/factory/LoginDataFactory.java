/*
 * Stores a context and the five player fields, and on each produce call passes them unchanged to a
 * new LoginDataStatistics. It takes the same inputs as LoginOutDataFactory and RealTimeDataFactory
 * but builds a different statistics type.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.LoginDataStatistics;

public class LoginDataFactory implements IProvider {
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;
    private String roleName;
    private String roleLevel;

    public LoginDataFactory(Context context, String accountId, String accountType, String gameServer, String roleName, String roleLevel) {
        this.context = context;
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    @Override
    public IDataStatistics produce() {
        // Passes accountId, accountType, gameServer, roleName, roleLevel in that order.
        return new LoginDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel);
    }
}
