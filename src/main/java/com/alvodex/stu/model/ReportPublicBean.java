/*
 * Carries the shared status code and report time for class start and end reports; status reads 0
 * until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 上、下课上报公用Bean
 */
public class ReportPublicBean implements Serializable {
    public int status;
    public String reportTime;

    public String getReportTime() {
        return reportTime;
    }

    public int getStatus() {
        return status;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
