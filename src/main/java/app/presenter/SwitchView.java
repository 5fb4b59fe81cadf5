package app.presenter;

import app.util.EventTracker;

/**
 * loadList and clearList have the same signatures as ListContract, so one class can satisfy both.
 */
public interface SwitchView extends EventTracker {
    public void switchList();
    public void clearList();
    public void loadList();
}
