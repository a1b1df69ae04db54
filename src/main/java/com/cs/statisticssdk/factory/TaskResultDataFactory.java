/*
 * Captures a context, the player fields and the mission outcome (missionId, missionName, result,
 * cause, mid). It hands them to a new TaskResultDataStatistics on each produce call. It shares
 * missionId, missionName and mid with TaskDataFactory, so a start record and a result record can
 * carry matching values.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.IDataStatistics;
import com.cs.statisticssdk.statistics.TaskResultDataStatistics;

public class TaskResultDataFactory implements IProvider {
    private String missionId;
    private String missionName;
    private Context context;
    private String accountId;
    private String accountType;
    private String gameServer;
    private String roleName;
    private String roleLevel;
    private String result;
    private String cause;
    private String mid;

    public TaskResultDataFactory(Context context, String accountId, String accountType, String gameServer, String roleName, String roleLevel,
                                 String missionId, String missionName, String result, String cause, String mid) {
        this.context = context;
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.missionId = missionId;
        this.missionName = missionName;
        this.result = result;
        this.cause = cause;
        this.mid = mid;
    }

    @Override
    public IDataStatistics produce() {
        // Order follows the constructor: player fields, then missionId, missionName, result,
        // cause, and mid last, unlike TaskDataFactory where mid follows missionName.
        return new TaskResultDataStatistics( context,  accountId,  accountType,  gameServer,  roleName,  roleLevel,
                 missionId, missionName,  result,  cause,  mid);
    }
}
