/*
 * Stand-in for the channel SDK (sign-in and billing), which cannot be had here: only the members
 * that the app calls. See README.md, "The channel SDK stand-in".
 */
package com.dj.tools.manager;

public class DJ_User {
    private final String userId;
    private final String token;

    DJ_User(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /** The stand-in has no token-check server, so this is empty. */
    public String getCheckTokenUrl() {
        return "";
    }
}
