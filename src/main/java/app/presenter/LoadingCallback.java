/*
 * EventTracker extension for loading show and hide, a raw JSON result string and a toast message.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface LoadingCallback extends EventTracker {
    void showLoading();

    void hideLoading();

    void onResult(String json);

    void showToast(String msg);
}
