/*
 * Groups order, teacher and student ids as three public long fields with no accessors.
 */
package com.alvodex.stu.model;

public class ChangeTeacherBean {
    public long orderId;
    public long teacherId;
    public long studentId;
}
