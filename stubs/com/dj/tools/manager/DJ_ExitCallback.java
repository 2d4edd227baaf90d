/*
 * Stand-in for the channel SDK (sign-in and billing), which cannot be had here: only the members
 * that the app calls. See README.md, "The channel SDK stand-in".
 */
package com.dj.tools.manager;

public interface DJ_ExitCallback {
    /** The game shows its own exit confirmation. */
    void onGameExit();

    /** The channel has already confirmed the exit. */
    void onChannelExit();
}
