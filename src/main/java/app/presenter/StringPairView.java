package app.presenter;

import app.util.EventTracker;

/**
 * Both names are strings, so swapped arguments still compile.
 */
public interface StringPairView extends EventTracker{
    public void showStringPair(String equalName, String notEqualName);
}
