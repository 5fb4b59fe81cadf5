package com.alvodex.stu.database.dao;

import app.config.LearningRecordManager;
import app.util.CourseHelper;

/**
 * A course's learning progress read from the learning records: a module is finished when a record
 * of its title exists for the course, the course is unlocked when every present module is.
 */
public class CourseProgressDao {
    private static CourseProgressDao instance;

    public static CourseProgressDao getInstance() {
        if (instance == null) {
            instance = new CourseProgressDao();
        }
        return instance;
    }

    public boolean isCourseUnlocked(String courseId) {
        return CourseHelper.isCourseEnabled(courseId);
    }

    public boolean isModuleFinished(String courseId, String module) {
        return LearningRecordManager.getInstance().existsByKeyAndType(courseId, module);
    }
}
