/*
 * Adds no members to EventTracker; only its type name sets it apart.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PlaceholderView extends EventTracker{
}
