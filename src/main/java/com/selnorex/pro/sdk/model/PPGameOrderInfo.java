/*
 * Carries one order from the page's jspay command to the channel's pay call. PayCommand fills it
 * through the setters, and SDKCore reads back the amount, order id, extra info, product id,
 * product name and subject. Role, server, user id and callback URL have setters but no getters.
 */
package com.selnorex.pro.sdk.model;

/**
 * An order as PayCommand builds it and SDKCore reads it.
 */
public class PPGameOrderInfo {
    private int amount;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    /**
     * The page's cpOrderId, which the channel log shows as appOrderId.
     */
    private String cpOrderID;
    /**
     * The page's customInfo, which the channel log shows as appExtInfo.
     */
    private String gameExtraInfo;
    private String productId;
    private String gameUserID;
    private String productName;
    private String paySubject;
    private String callBackUrl;

    /**
     * The amount in fen, as PayCommand has already scaled it.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored amount unchanged, already in fen. A page amount of "6" arrives here as
     * 600, and BridgeCommandsTest expects amount=600 in the channel log.
     */
    public int getAmount_fen() {
        return amount;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getGameExtraInfo() {
        return gameExtraInfo;
    }

    public void setGameExtraInfo(String gameExtraInfo) {
        this.gameExtraInfo = gameExtraInfo;
    }

    /**
     * In BridgeCommandsTest the channel logs productId=600, equal to the fen amount. This holds
     * both when the page sends no productId and when it sends an explicit null.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setGameUserID(String gameUserID) {
        this.gameUserID = gameUserID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPaySubject() {
        return paySubject;
    }

    public void setPaySubject(String paySubject) {
        this.paySubject = paySubject;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
