/*
 * Method-free SpeechEvaluator extension; implementers owe only the inherited methods.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface MedalCallback extends SpeechEvaluator {
}
