/*
 * Declares no members beyond those inherited from SpeechEvaluator.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface CourseContract2 extends SpeechEvaluator{
}
