package app.presenter;

import app.util.EventTracker;

/**
 * Declares nothing of its own. Implementers owe only what EventTracker declares.
 */
public interface PlainCallback extends EventTracker {
}
