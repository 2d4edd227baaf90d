package com.selnorex.pro.sdk.model;

/**
 * The game's app details for GameSDK.init; the channel reads none of them.
 */
public class PPGameAppInfo {
}
