/*
 * Method-free EventTracker extension, so implementers owe only the EventTracker methods.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PlainCallback extends EventTracker {
}
