/*
 * EventTracker extension marked @Deprecated, so compilers warn wherever it is used; its one event
 * reports a download outcome with a resource URL and a local flag.
 */
package app.presenter;

import app.core.speech.EventTracker;

@Deprecated
public interface LegacyCallback extends EventTracker {
    void onDownloadDone(String success, String resourceUrl, boolean isLocalResource);
}
