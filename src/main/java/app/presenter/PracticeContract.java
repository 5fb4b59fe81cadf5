package app.presenter;

import app.util.EventTracker;

/**
 * Declares nothing beyond EventTracker and serves only as a distinct type.
 */
public interface PracticeContract extends EventTracker{
}
