/*
 * Extends EventTracker with one no-argument void load method.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface CourseView extends EventTracker {
    public void load();
}
