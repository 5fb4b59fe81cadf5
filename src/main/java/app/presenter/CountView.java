/*
 * Adds one onResult method, which takes a string, to the SpeechEvaluator contract.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface CountView extends SpeechEvaluator {
    public void onResult(String tag);
}
