package com.alvodex.stu.messages;

public class LockedCourseClickEvent {
}
