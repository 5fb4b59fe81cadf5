package app.presenter;

import app.util.EventTracker;

/**
 * Empty body, so implementers owe only EventTracker.
 */
public interface EmptyCallback extends EventTracker {

}
