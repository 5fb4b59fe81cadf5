/*
 * Adds three no-argument void methods to the EventTracker contract.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface SwitchView extends EventTracker {
    public void loadLearnReport();
    public void loadHistoryCourse();
    public void loadAbroadReport();
}
