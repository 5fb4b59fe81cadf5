package com.alvodex.stu.model;

public class CourseNewCatalog {
}
