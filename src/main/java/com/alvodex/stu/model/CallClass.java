/*
 * Describes a status code and a description, together with an optional GroupInfo. GroupInfo holds
 * a group id and name, a teacher name and photo, a chat room id and a work order id. getDesc
 * replaces a null description with an empty string; every other getter, including those in
 * GroupInfo, returns its field unchanged.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CallClass implements Serializable {

    public String desc;
    public GroupInfo groupInfo;
    public int status;

    public String getDesc() {
        // The null check lets callers put the result straight into text or compare it without a
        // guard; an empty description and a missing one look the same.
        return desc == null ? "" : desc;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A static nested Serializable type, so serializing a CallClass also serializes its groupInfo
     * when one is set.
     */
    public static class GroupInfo implements Serializable {

        public String groupId;
        public String groupName;
        public String teacherName;
        public String teacherPhoto;
        public String chatRoomId;
        public long workOrderId;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPhoto() {
            return teacherPhoto;
        }

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPhoto(String teacherPhoto) {
            this.teacherPhoto = teacherPhoto;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }
    }
}
