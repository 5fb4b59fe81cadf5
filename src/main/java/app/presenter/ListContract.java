/*
 * Adds two no-argument void methods to the EventTracker contract.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ListContract extends EventTracker {
    public void loadItems();
    public void refresh();
}
