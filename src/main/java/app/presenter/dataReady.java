/*
 * Event-tracking contract that adds a single onDismiss callback.
 */
package app.presenter;

import app.core.speech.EventTracker;

public  interface  dataReady extends EventTracker {
     void  onDismiss();
}
