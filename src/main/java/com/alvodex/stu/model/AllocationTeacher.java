/*
 * Carries an IP address, a phone number and an access token as plain Strings for the
 * teacher-allocation call.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 分配老师接口
 */
public class AllocationTeacher implements Serializable {
    public String ip;
    public String tel;
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getIp() {
        return ip;
    }

    public String getTel() {
        return tel;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        // Prints all three fields as is, including the access token and the phone number.
        return "AllocationTeacher{" +
                "ip='" + ip + '\'' +
                ", tel='" + tel + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
