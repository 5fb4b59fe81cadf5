/*
 * Adds no methods, so implementing it requires only the EventTracker methods.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface EmptyCallback extends EventTracker {

}
