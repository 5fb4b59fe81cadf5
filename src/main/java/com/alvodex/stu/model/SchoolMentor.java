/*
 * Holds a mentor record: user id, sales account, dean teacher id, name, school and phone number.
 * Only userId, salesAccount and deanTeacherId have setters; the other three are filled through
 * their public fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SchoolMentor implements Serializable {

    /**
     * userId and deanTeacherId are long and read 0 when never set.
     */
    public long userId;
    public String salesAccount;
    public long deanTeacherId;
    public String name;
    public String school;
    public String phoneNumber;

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSalesAccount() {
        return salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public long getDeanTeacherId() {
        return deanTeacherId;
    }

    public void setDeanTeacherId(long deanTeacherId) {
        this.deanTeacherId = deanTeacherId;
    }

    /**
     * Prints only userId, salesAccount and deanTeacherId; name, school and phoneNumber do not
     * appear in the output.
     */
    @Override
    public String toString() {
        return "SchoolMentor{" +
                "userId=" + userId +
                ", salesAccount='" + salesAccount + '\'' +
                ", deanTeacherId=" + deanTeacherId +
                '}';
    }
}
