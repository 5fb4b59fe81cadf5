// Stand-in for the Easemob chat SDK's EMMessage: one chat message.
package com.easemob.chat;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private final Type type;
    private final long msgTime;
    private MessageBody body;

    public EMMessage(Type type, long msgTime) {
        this.type = type;
        this.msgTime = msgTime;
    }

    public Type getType() {
        return type;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }
}
