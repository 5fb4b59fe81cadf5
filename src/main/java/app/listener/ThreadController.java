/*
 * Contract for a named worker thread that extends OfflineResults, creates Handlers bound to a
 * MessageCallback and exposes its configuration and state, with quit and reset.
 */
package app.listener;

import android.os.Handler;

import app.OfflineResults;
import app.SpeechOptions;

public interface ThreadController extends OfflineResults {
    Handler createHandler(String name, MessageCallback cb);
    void quit();
    Handler getHandler();
    int getPriority();
    SpeechOptions.State getOptions();
    OfflineResults.ResultCallback getState();
    String getName();
    String getTag();
    String getUrl();
    String getEncoding();
    void reset();
}
