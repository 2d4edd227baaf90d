package com.selnorex.pro.bridge;

/**
 * One call from the page: a command name and its params as JSON text.
 */
public class JsBridgeMessage {
    private final String command;
    private final String params;

    public JsBridgeMessage(String command, String params) {
        this.command = command;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public String getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "JsBridgeMessage{command='" + command + "', params=" + params + "}";
    }
}
