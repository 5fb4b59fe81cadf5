/*
 * Bundles request values: combo, product and tutor type strings, order and student ids as long,
 * and an int select mode. Each is a public field with a plain getter and setter.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SendCallModel implements Serializable{

    public String comboType;
    public String productType;
    /**
     * Ids are primitive long, so an unset id reads 0 rather than null.
     */
    public long orderId;
    public long studentId;
    public String tutorType;
    /**
     * Primitive int that reads 0 when never set, so an explicit 0 cannot be told apart from an
     * unset mode here.
     */
    public int selectMode;

    public String getComboType() {
        return comboType;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getProductType() {
        return productType;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getTutorType() {
        return tutorType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTutorType(String tutorType) {
        this.tutorType = tutorType;
    }
}
