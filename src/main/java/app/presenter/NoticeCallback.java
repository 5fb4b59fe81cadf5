/*
 * EventTracker extension with one method for showing notice text.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface NoticeCallback extends EventTracker {
    void showNotice(String noticeInfo);
}
