/*
 * Holds three settings for recording upload: an int count, a boolean cancel flag and a double
 * value. Each has accessors, and there is a toString for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Oss 上传录音数据 实体Bean
 */

public class UserAudioConfig implements Serializable {
    public int oss_record_count;
    public boolean oss_record_cancel;
    public double oss_record_equal;

    public int getOss_record_count() {
        return oss_record_count;
    }

    public void setOss_record_count(int oss_record_count) {
        this.oss_record_count = oss_record_count;
    }

    public boolean isOss_record_cancel() {
        return oss_record_cancel;
    }

    public void setOss_record_cancel(boolean oss_record_cancel) {
        this.oss_record_cancel = oss_record_cancel;
    }

    public double getOss_record_equal() {
        return oss_record_equal;
    }

    public void setOss_record_equal(double oss_record_equal) {
        this.oss_record_equal = oss_record_equal;
    }

    /**
     * Prints the values without quotes, since none are strings. With a count of 3, false and 0.5
     * the result is UserAudioConfig{oss_record_count=3, oss_record_cancel=false,
     * oss_record_equal=0.5}.
     */
    @Override
    public String toString() {
        return "UserAudioConfig{" +
                "oss_record_count=" + oss_record_count +
                ", oss_record_cancel=" + oss_record_cancel +
                ", oss_record_equal=" + oss_record_equal +
                '}';
    }
}
