package com.alvodex.stu.event;

public class CourseEndOtto {
    public boolean refreshFamousCourse;
}
