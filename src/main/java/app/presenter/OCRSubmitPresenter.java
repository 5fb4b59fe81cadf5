package app.presenter;

import app.util.EventTracker;

/**
 * Adds only showOcrSubmit to EventTracker, and fid is an unchecked string.
 */
public interface OCRSubmitPresenter extends EventTracker{
    public void showOcrSubmit(String fid);
}
