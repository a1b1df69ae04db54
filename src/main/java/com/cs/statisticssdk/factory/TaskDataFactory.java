/*
 * Captures a context, the player fields and six mission fields: missionId, missionName, mid,
 * missionBid, missionLid and missionType. It hands them to a new TaskDataStatistics on each
 * produce call. The fields are never changed after construction.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.TaskDataStatistics;

public class TaskDataFactory implements IProvider {
    /**
     * The mission fields are declared before context, but the constructor and produce take them
     * after the player fields. Declaration order has no effect.
     */
    private String missionId;
    private String missionName;
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;
    private String roleName;
    private String roleLevel;
    private String mid;
    private String missionBid;
    private String missionLid;
    private String missionType;

    public TaskDataFactory(Context context, String accountId, String accountType, String gameServer, String roleName, String roleLevel,
                           String missionId, String missionName, String mid, String missionBid, String missionLid, String missionType) {
        this.context = context;
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.missionId = missionId;
        this.missionName = missionName;
        this.mid = mid;
        this.missionBid = missionBid;
        this.missionLid = missionLid;
        this.missionType = missionType;
    }

    @Override
    public IDataStatistics produce() {
        // Passes the mission values in constructor order: missionId, missionName, mid, missionBid,
        // missionLid, missionType. All are Strings, so a swap compiles without error.
        return new TaskDataStatistics(context, accountId, accountType, gameServer, roleName, roleLevel,
                missionId,missionName, mid, missionBid, missionLid,missionType);
    }
}
