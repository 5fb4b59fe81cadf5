/*
 * Extends EventTracker with one void method taking an int progress.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ProgressView extends EventTracker{
    public void setProgress(int progress);
}
