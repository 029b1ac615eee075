/*
 * Stand-in for Getui push (com.igexin.sdk), a push service that is not served: a message
 * passed through to the app, with its ids and payload.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String messageId;
    private String payloadId;
    private String taskId;
    private byte[] payload;

    public String getMessageId() {
        return messageId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
