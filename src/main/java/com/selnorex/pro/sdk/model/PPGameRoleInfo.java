/*
 * Holds one role report from the page's jsrole command for the channel's role call.
 * RoleInfoCommand sets the fields and SDKCore reads them; partyName and roleUpdateTime have
 * setters only. In BridgeCommandsTest, page types 4, 3, 2 and 1 give three channel role calls,
 * with TypeIds 0, 2 and 1 in that order. So not every report type reaches the channel.
 */
package com.selnorex.pro.sdk.model;

/**
 * A role report as RoleInfoCommand builds it and SDKCore reads it.
 */
public class PPGameRoleInfo {
    /**
     * The only int among the role details; level, vip and balance stay strings as the page sends
     * them.
     */
    private int infoType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    private String partyName;
    private String balance;
    /**
     * Set from the page's roleCTime, which BridgeCommandsTest sends as a numeric string.
     */
    private long roleCreationTime;
    private long roleUpdateTime;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Seconds since the epoch.
     */
    public long getRoleCreationTime() {
        return roleCreationTime;
    }

    public void setRoleCreationTime(long roleCreationTime) {
        this.roleCreationTime = roleCreationTime;
    }

    public void setRoleUpdateTime(long roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
    }
}
