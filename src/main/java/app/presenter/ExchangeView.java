/*
 * Extends EventTracker with two void methods, each taking one string.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ExchangeView extends EventTracker {
    public void loadMicroLessonProduct(String params);
    public void loadPaymentWay(String params);
}
