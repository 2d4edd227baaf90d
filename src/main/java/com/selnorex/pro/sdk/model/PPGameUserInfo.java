package com.selnorex.pro.sdk.model;

/**
 * The logged-in user as SDKCore hands it to the game. The channel fills uid, token and
 * channelExInfo; the other fields stay null, and Gson leaves null fields out of the page's reply.
 */
public class PPGameUserInfo {
    private String uid;
    private String token;
    private String channelExInfo;
    private String newSign;
    private String timestamp;
    private String cpExt;
    private String guid;
    private String channelId;
    private String channelVersion;
    private String age;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelExInfo() {
        return channelExInfo;
    }

    public void setChannelExInfo(String channelExInfo) {
        this.channelExInfo = channelExInfo;
    }

    public String getNewSign() {
        return newSign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCpExt() {
        return cpExt;
    }

    public String getGuid() {
        return guid;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelVersion() {
        return channelVersion;
    }

    public String getAge() {
        return age;
    }
}
