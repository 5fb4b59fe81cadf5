/*
 * Bundles a network report's type, command, user, device, app version and work order id; every
 * field comes from the single six-argument constructor.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 上报网络消息实体类
 */

public class RemoteMsgReportID implements Serializable {
    public String type;
    public String command;
    public String userId;
    public String device;
    public String appVersion;
    public long workOrderId;

    /**
     * Stores each argument unchanged, nulls included; no value is read from app state, unlike the
     * other remote messages.
     */
    public RemoteMsgReportID(String type, String command, String userId, String device, String appVersion, long workOrderId) {
        this.type = type;
        this.command = command;
        this.userId = userId;
        this.device = device;
        this.appVersion = appVersion;
        this.workOrderId = workOrderId;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor argument order.
        return "RemoteMsgReportID{" +
                "type='" + type + '\'' +
                ", command='" + command + '\'' +
                ", userId='" + userId + '\'' +
                ", device='" + device + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", workOrderId=" + workOrderId +
                '}';
    }
}
