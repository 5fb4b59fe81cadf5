/*
 * Extends EventTracker with one void method taking a single string.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface OCRSubmitPresenter extends EventTracker{
    public void queryPaperStatus(String fid);
}
