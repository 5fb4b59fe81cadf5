package com.alvodex.stu.event;

public class OnlineAndOfflineNextCourseEvent {
    public String classId;
}
