package com.alvodex.stu.event;

public class CourseMainDestroyedEvent {
}
