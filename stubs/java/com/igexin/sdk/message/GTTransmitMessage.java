// Stand-in for the Getui push SDK's GTTransmitMessage (the SDK is not served by a registry): a
// pass-through message and its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final String appid;
    private final String taskId;
    private final String messageId;
    private final byte[] payload;
    private final String clientId;

    public GTTransmitMessage(String appid, String taskId, String messageId, byte[] payload, String clientId) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getClientId() {
        return clientId;
    }
}
