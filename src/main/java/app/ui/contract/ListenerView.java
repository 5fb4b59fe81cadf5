/*
 * Standalone interface with no parent: one callback carries a MatResult and the other carries
 * nothing.
 */
package app.ui.contract;

import app.event.MatResult;

public interface ListenerView {
    void onListenerChange(MatResult matResult);
    void onListenerEvent();
}
