package com.alvodex.stu.event;

import com.alvodex.stu.model.CourseToPractice;

public class RefreshRecommendLearnedEvent {
    public String courseId;
    public String type;
    public CourseToPractice course;
}
