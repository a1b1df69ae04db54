/*
 * Stores a context and the five player fields, and on each produce call passes them unchanged to a
 * new LoginOutDataStatistics. Its inputs mirror LoginDataFactory, so the two can be fed from the
 * same values.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.LoginOutDataStatistics;

public class LoginOutDataFactory implements IProvider {
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;
    private String roleName;
    private String roleLevel;

    public LoginOutDataFactory(Context context, String accountId, String accountType,
                               String gameServer, String roleName, String roleLevel) {
        this.context = context;
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    @Override
    public IDataStatistics produce() {
        // Same five-string order as the constructor; a swap would still compile.
        return new LoginOutDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel);
    }
}
