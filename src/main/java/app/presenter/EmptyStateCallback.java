package app.presenter;

import app.util.EventTracker;

/**
 * Empty body, so implementers owe only EventTracker.
 */
public interface EmptyStateCallback extends EventTracker {
}
