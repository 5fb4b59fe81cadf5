/*
 * Holds a user id, a type string and a work-order id, all set by one constructor, with bean
 * getters and setters and a toString for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CutCourseBean implements Serializable{
    public long userId;
    public String type;
    public long workOrderId;

    /**
     * There is no no-arg constructor, but Java serialization still works because Object, the
     * direct superclass, has one.
     */
    public CutCourseBean(long userId, String type, long workOrderId) {
        this.userId = userId;
        this.type = type;
        this.workOrderId = workOrderId;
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
        return "CutCourseBean{" +
                "userId=" + userId +
                ", type='" + type + '\'' +
                ", workOrderId=" + workOrderId +
                '}';
    }
}
