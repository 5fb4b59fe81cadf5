package com.alvodex.stu.event;

public class IntelligentPersonalToNextCourseEvent {
}
