/*
 * Stores a context with just the account ID, account type and server, with no role name or level,
 * and on each produce call passes these three to a new NewPlayerDataStatictics.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.NewPlayerDataStatictics;

public class NewPlayerDataFactory implements IProvider {
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;

    public NewPlayerDataFactory(Context context, String accountId, String accountType, String gameServer) {
        this.context = context;
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
    }

    @Override
    public IDataStatistics produce() {
        // Argument order matches the constructor: accountId, accountType, gameServer.
        return new NewPlayerDataStatictics(context, accountId, accountType, gameServer);
    }
}
