/*
 * Holds a user id, a type string, a work-order id and a chat-room id, all set by one constructor,
 * with accessors and a toString. It has the same first three fields as CutCourseBean plus
 * chatRoomId.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class EnterRemoteBean implements Serializable{
    public long userId;
    public String type;
    public long workOrderId;
    public long chatRoomId;

    /**
     * There is no no-arg constructor, but Java serialization still works because Object, the
     * direct superclass, supplies one.
     */
    public EnterRemoteBean(long userId, String type, long workOrderId, long chatRoomId) {
        this.userId = userId;
        this.type = type;
        this.workOrderId = workOrderId;
        this.chatRoomId = chatRoomId;
    }

    public long getChatRoomId() {
        return chatRoomId;
    }

    public String getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    @Override
    public String toString() {
        // Prints all four fields, with only type quoted.
        return "EnterRemoteBean{" +
                "userId=" + userId +
                ", type='" + type + '\'' +
                ", workOrderId=" + workOrderId +
                ", chatRoomId=" + chatRoomId +
                '}';
    }
}
