/*
 * Extends EventTracker with one method taking two strings, first then second.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PairView extends EventTracker{
    public void loginByCode(String first, String second);
}
