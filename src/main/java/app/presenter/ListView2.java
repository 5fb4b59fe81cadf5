/*
 * Extends EventTracker; both methods take a List of strings, and requestWordsByType also takes
 * offset and limit as strings rather than ints.
 */
package app.presenter;

import app.core.speech.EventTracker;

import java.util.List;

public interface ListView2 extends EventTracker{
    public void requestWordsByType(List<String> data, String offset, String limit);
    public void showList(List<String> data);
}
