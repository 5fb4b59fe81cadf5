/*
 * Adds one method taking a file path string; interface methods are implicitly public even without
 * the modifier.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface OralTestPresenter extends SpeechEvaluator {
    void onOralTestJson(String filePath);
}
