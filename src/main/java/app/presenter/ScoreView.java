/*
 * Extends EventTracker with a method taking a long and a no-argument release.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ScoreView extends EventTracker{
    public void loadTeachers(long total);
    public void release();

}
