/*
 * Adds no methods to SpeechEvaluator, so implementers supply only its methods.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface ShareCallback extends SpeechEvaluator {
}
