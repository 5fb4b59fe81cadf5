/*
 * Wraps a list of day entries with a return code, a return message, a select message and a flag
 * saying whether more history exists. Fields are public with getters and setters, and no check is
 * made on any of them.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class Schedule implements Serializable {
    public String selectMessage;
    public boolean hasMoreHistory;
    /**
     * int return code; it reads 0 when never set, so 0 cannot be told apart from a missing code.
     */
    public int returnCode;
    public String returnMsg;
    /**
     * Null until set; callers must check before iterating the day entries.
     */
    public List<ScheduleInfo> data;

    public String getSelectMessage() {
        return selectMessage;
    }

    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
    }

    public List<ScheduleInfo> getData() {
        return data;
    }

    public void setData(List<ScheduleInfo> data) {
        this.data = data;
    }

    public boolean isHasMoreHistory() {
        return hasMoreHistory;
    }

    public void setHasMoreHistory(boolean hasMoreHistory) {
        this.hasMoreHistory = hasMoreHistory;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
}
