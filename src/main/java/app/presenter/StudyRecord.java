/*
 * Extends EventTracker with one no-argument void method.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface StudyRecord extends EventTracker {
    public void loadGroups();
}
