package com.alvodex.stu.model;

/**
 * 老师结束课程事件。
 */
public class TeacherEndCourseEvent {
}
