package com.alvodex.stu.event;

public class LearnStateEvent {
    public boolean newCourse;

    public boolean hasNewCourse() {
        return newCourse;
    }
}
