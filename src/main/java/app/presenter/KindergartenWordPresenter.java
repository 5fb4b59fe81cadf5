/*
 * Declares nothing beyond the SpeechEvaluator members it inherits.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface KindergartenWordPresenter extends SpeechEvaluator {
}
