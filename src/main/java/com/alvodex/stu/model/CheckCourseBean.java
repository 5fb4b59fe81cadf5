package com.alvodex.stu.model;

public class CheckCourseBean {
}
