/*
 * Empty extension of SpeechEvaluator; implementing it means implementing SpeechEvaluator.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface RankCallback extends SpeechEvaluator {
}
