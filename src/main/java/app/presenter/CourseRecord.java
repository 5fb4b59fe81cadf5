package app.presenter;

import app.util.EventTracker;

/**
 * oss arrives as a bare string, and nothing here checks it for null or emptiness.
 */
public interface CourseRecord extends EventTracker {
    public void showCourseRecord(String oss);
}
