/*
 * EventTracker extension whose start and end events each pass the BaseLearnMedia concerned.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.BaseLearnMedia;

public interface MediaListCallback extends EventTracker {
    void onMediaStart(BaseLearnMedia baseLearnMedia);

    void onMediaEnd(BaseLearnMedia baseLearnMedia);
}
