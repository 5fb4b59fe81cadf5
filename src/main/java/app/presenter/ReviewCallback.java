/*
 * No methods beyond SpeechEvaluator, so implementers provide only the inherited ones.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface ReviewCallback extends SpeechEvaluator {
}
