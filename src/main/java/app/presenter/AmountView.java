/*
 * Extends EventTracker with one void method taking an amount and a tag; the amount is a boxed
 * Long, so unlike a primitive it can be null.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface AmountView extends EventTracker{
    public void loadRecommendCourse(Long amount, String tag);
}
