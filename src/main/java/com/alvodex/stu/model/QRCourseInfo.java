/*
 * Holds the course details for a QR purchase page: a title, a description, original and cost
 * amounts as whole numbers, and a refund note. The three string getters turn null into "", while
 * the int amounts are 0 when unset.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class QRCourseInfo implements Serializable {

    public String title;
    public String courseDescription;
    /**
     * originalMoney and costMoney are whole numbers that are 0 if never set; nothing here checks
     * how they relate to each other.
     */
    public int originalMoney;
    public int costMoney;
    public String refundStatement;

    public int getCostMoney() {
        return costMoney;
    }

    public String getCourseDescription() {
        return (courseDescription == null) ? "" : courseDescription;
    }

    public int getOriginalMoney() {
        return originalMoney;
    }

    public String getRefundStatement() {
        return (refundStatement == null) ? "" : refundStatement;
    }

    public String getTitle() {
        return (title == null) ? "" : title;
    }

    public void setCostMoney(int costMoney) {
        this.costMoney = costMoney;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public void setOriginalMoney(int originalMoney) {
        this.originalMoney = originalMoney;
    }

    public void setRefundStatement(String refundStatement) {
        this.refundStatement = refundStatement;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the getters, toString prints a null string as null inside quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"title\":\"" + title + "\"" +
                ", \"courseDescription\":\"" + courseDescription + "\"" +
                ", \"originalMoney\":" + originalMoney +
                ", \"costMoney\":" + costMoney +
                ", \"refundStatement\":\"" + refundStatement + "\"" +
                '}';
    }
}
