/*
 * Stand-in for the channel SDK (sign-in and billing), which cannot be had here: only the members
 * that the app calls. See README.md, "The channel SDK stand-in".
 */
package com.dj.tools.manager;

public class DJ_PayParams {
    private int amount;
    private String productId;
    private String productName;
    private String body;
    private String callBackUrl;
    private String appOrderId;
    private String appExtInfo;

    /** In fen. */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setAppOrderId(String appOrderId) {
        this.appOrderId = appOrderId;
    }

    public void setAppExtInfo(String appExtInfo) {
        this.appExtInfo = appExtInfo;
    }

    @Override
    public String toString() {
        return "DJ_PayParams{amount=" + amount + ", productId=" + productId + ", productName=" + productName
                + ", body=" + body + ", callBackUrl=" + callBackUrl + ", appOrderId=" + appOrderId
                + ", appExtInfo=" + appExtInfo + "}";
    }
}
