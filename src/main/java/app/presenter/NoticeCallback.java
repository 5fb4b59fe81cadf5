package app.presenter;

import app.util.EventTracker;

/**
 * One notice hook on top of EventTracker.
 */
public interface NoticeCallback extends EventTracker {
    void showNotice(String noticeInfo);
}
