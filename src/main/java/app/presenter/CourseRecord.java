/*
 * Extends EventTracker with one void method taking a single string.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface CourseRecord extends EventTracker {
    public void loadOwners(String oss);
}
