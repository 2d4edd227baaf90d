package com.selnorex.pro.bridge;

import com.google.gson.JsonObject;

public abstract class BridgeCommandImpl implements IBridgeCommand {
    @Override
    public String getCallbackKey(JsonObject jsonParam) {
        // A missing parameter object or a missing or JSON-null "bridgeCallback" field all yield
        // null, so commands without a reply key get null instead of an exception.
        if (jsonParam == null){
            return null;
        }
        if (jsonParam.get("bridgeCallback") == null || jsonParam.get("bridgeCallback").isJsonNull()){
            return null;
        }

        return jsonParam.get("bridgeCallback").getAsString();
    }
}
