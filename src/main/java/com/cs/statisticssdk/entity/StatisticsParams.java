/*
 * Carries five player descriptors as plain strings: account ID, account type, server name, role
 * name and role level. Fill it all at once through the five-argument constructor, or step by step
 * through setters. Each setter returns the same instance, so calls can be chained.
 */
package com.cs.statisticssdk.entity;

public class StatisticsParams {
    private String accountId;//角色唯一ID
    private String accountType;//账户类型 ：0：匿名性质；1：注册用户
    private String gameServer;//区服名称
    private String roleName;//角色名
    private String roleLevel;//角色等级

    /**
     * Leaves every field null until a setter assigns it, so a getter called first returns null.
     */
    public StatisticsParams() {
    }

    /**
     * Argument order is accountId, accountType, gameServer, roleName, roleLevel. All five are
     * Strings, so swapped arguments still compile.
     */
    public StatisticsParams(String accountId, String accountType, String gameServer, String roleName, String roleLevel) {
        this.accountId = accountId;
        this.accountType = accountType;
        this.gameServer = gameServer;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Returning this allows chaining, e.g. new StatisticsParams().setAccountId(a).setRoleLevel(l)
     * yields one object with both fields set.
     */
    public StatisticsParams setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAccountType() {
        return accountType;
    }

    public StatisticsParams setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public String getGameServer() {
        return gameServer;
    }

    public StatisticsParams setGameServer(String gameServer) {
        this.gameServer = gameServer;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public StatisticsParams setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public StatisticsParams setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }
}
