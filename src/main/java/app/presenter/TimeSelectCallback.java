package app.presenter;

import app.core.speech.EventTracker;

public interface TimeSelectCallback extends EventTracker {
    public void onTimeSelect(long timestamp, String calendarId);
}
