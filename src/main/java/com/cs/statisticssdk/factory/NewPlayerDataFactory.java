package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.NewPlayerDataStatictics;

/**
 * The new-player event carries no role name or level, only the account and server.
 */
public class NewPlayerDataFactory implements IProvider {
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;

    /**
     * The snake_case parameter names map to the camelCase fields accountId and accountType.
     */
    public NewPlayerDataFactory(Context context, String account_id, String account_type, String gameServer) {
        this.context = context;
        this.accountId = account_id;
        this.accountType = account_type;
        this.gameServer = gameServer;
    }

    @Override
    public IDataStatistics produce() {
        // Returns a new instance on each call.
        return new NewPlayerDataStatictics(context, accountId, accountType, gameServer);
    }
}
