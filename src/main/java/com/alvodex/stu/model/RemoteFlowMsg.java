/*
 * Carries a remote class start/stop message with a type, a command, a work order id and the
 * student's id as text; toString gives a one-line readable dump of all four.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import java.io.Serializable;

/**
 * 远程学生上下课消息实体类
 */

public class RemoteFlowMsg implements Serializable {
    public String command;
    public String type;
    public long workOrderId;
    /**
     * The initializer runs before either constructor body, so both constructors set userId from
     * the current student id.
     */
    public String userId = String.valueOf(StudentApplication.getStudentId());

    public RemoteFlowMsg() {
        // Reads the stored work order id from preferences under the student id joined with
        // "work_order_id"; a student id of 42 gives the key "42work_order_id".
        workOrderId = PreferenceU.getInstance(CommApplication.getAppContext()).getLong(StudentApplication.getStudentId() + "work_order_id");
    }

    /**
     * Takes the work order id from the caller and never reads preferences.
     */
    public RemoteFlowMsg(String type, String command, long workOrderId) {
        this.workOrderId = workOrderId;
        this.type = type;
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }


    @Override
    public String toString() {
        return "RemoteFlowMsg{" +
                "type='" + type + '\'' +
                ", command='" + command + '\'' +
                ", workOrderId=" + workOrderId +
                ", userId='" + userId + '\'' +
                '}';
    }
}
