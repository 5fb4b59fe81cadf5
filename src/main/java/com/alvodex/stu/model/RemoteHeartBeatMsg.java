/*
 * Builds a heartbeat message for the student with a caller-given type and work order id, tagging
 * the role as STUDENT.
 */
package com.alvodex.stu.model;

import com.alvodex.stu.StudentApplication;

import java.io.Serializable;

/**
 * 心跳消息实体类
 */

public class RemoteHeartBeatMsg implements Serializable {

    /**
     * Both parameter and userId end up holding the student id as text; userId's initializer runs
     * before this body even though it is declared below.
     */
    public RemoteHeartBeatMsg(String heartBeat, long workOrderId){
        this.workOrderId = workOrderId;
        this.type = heartBeat;
        this.parameter = String.valueOf(StudentApplication.getStudentId());
        this.role = "STUDENT";
    }

    public String type;
    public String parameter;
    public String userId = String.valueOf(StudentApplication.getStudentId());
    public String role;
    public long workOrderId;

    @Override
    public String toString() {
        return "RemoteHeartBeatMsg{" +
                "type='" + type + '\'' +
                ", parameter='" + parameter + '\'' +
                ", userId='" + userId + '\'' +
                ", workOrderId=" + workOrderId +
                '}';
    }
}
