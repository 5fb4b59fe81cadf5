/*
 * Extends EventTracker with one void method that takes a CourseJson.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseJson;

public interface ReadingPresenter extends EventTracker{
    public void loadCloze(CourseJson courseJson);
}
