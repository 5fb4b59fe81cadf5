package app.presenter;

import app.core.speech.EventTracker;

/**
 * Both names are strings, so swapped arguments still compile.
 */
public interface StringPairView extends EventTracker{
    public void showStringPair(String equalName, String notEqualName);
}
