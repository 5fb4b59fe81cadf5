/*
 * Holds the settings for speech recognition: two on/off switches, the oss_ connection values (URL,
 * name, password, bucket) and three long time limits. Each field is public, and its getter and
 * setter pass the value straight through. The setters write the snake_case fields. Nothing checks
 * ranges, so zero or negative limits are kept exactly as given.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SelfVoiceEngineOSS implements Serializable {

    /**
     * Primitive booleans, so both switches read false until they are set.
     */
    public boolean recognition_switch;

    public boolean recognition_switch_vip;

    public String oss_url;

    public String oss_name;

    public String oss_password;

    public String oss_bucket;

    /**
     * All three long limits default to 0 when never set, and no unit conversion happens in this
     * class.
     */
    public long recognition_upload_timeout_milliseconds;

    public long recognition_calculate_timeout_milliseconds;

    public long recognition_record_threshold_milliseconds;

    public boolean isRecognition_switch() {
        return recognition_switch;
    }

    public boolean isRecognition_switch_vip() {
        return recognition_switch_vip;
    }

    public void setRecognition_switch_vip(boolean recognitionSwitchVip) {
        this.recognition_switch_vip = recognitionSwitchVip;
    }

    public void setRecognition_switch(boolean recognitionSwitch) {
        this.recognition_switch = recognitionSwitch;
    }

    public long getRecognition_record_threshold_milliseconds() {
        return recognition_record_threshold_milliseconds;
    }
    /**
     * 上传录音的阈值
     * @param recognitionRecordThreshold
     */
    public void setRecognition_record_threshold_milliseconds(long recognitionRecordThreshold) {
        this.recognition_record_threshold_milliseconds = recognitionRecordThreshold;
    }
    /**
     * 获取评分的结果超时
     */
    public long getRecognition_calculate_timeout_milliseconds() {
        return recognition_calculate_timeout_milliseconds;
    }

    public void setRecognition_calculate_timeout_milliseconds(long recognitionCalculateTimeout) {
        this.recognition_calculate_timeout_milliseconds = recognitionCalculateTimeout;
    }

    public long getRecognition_upload_timeout_milliseconds() {
        return recognition_upload_timeout_milliseconds;
    }

    public void setRecognition_upload_timeout_milliseconds(long recognitionUploadTimeout) {
        this.recognition_upload_timeout_milliseconds = recognitionUploadTimeout;
    }

    public String getOss_url() {
        return oss_url;
    }

    public void setOss_url(String ossUrl) {
        this.oss_url = ossUrl;
    }

    public String getOss_name() {
        return oss_name;
    }

    /**
     * Unlike most setters here, this one and the next two take parameters named exactly like the
     * fields, so this. is what makes the assignment reach the field.
     */
    public void setOss_name(String oss_name) {
        this.oss_name = oss_name;
    }

    public String getOss_password() {
        return oss_password;
    }

    public void setOss_password(String oss_password) {
        this.oss_password = oss_password;
    }

    public String getOss_bucket() {
        return oss_bucket;
    }

    public void setOss_bucket(String oss_bucket) {
        this.oss_bucket = oss_bucket;
    }

    @Override
    public String toString() {
        // Prints every field except recognition_switch_vip, so the VIP switch never shows in this
        // text.
        return "SelfVoiceEngineOSS{" +
                "oss_url='" + oss_url + '\'' +
                ", oss_bucket='" + oss_bucket + '\'' +
                ", oss_name='" + oss_name + '\'' +
                ", oss_password='" + oss_password + '\'' +
                ", recognition_switch=" + recognition_switch +
                ", recognition_upload_timeout_milliseconds=" + recognition_upload_timeout_milliseconds +
                ", recognition_calculate_timeout_milliseconds=" + recognition_calculate_timeout_milliseconds +
                ", recognition_record_threshold_milliseconds=" + recognition_record_threshold_milliseconds +
                '}';
    }
}
