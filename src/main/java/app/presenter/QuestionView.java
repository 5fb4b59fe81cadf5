/*
 * Extends SpeechEvaluator with a boolean check on a QuestionAnswer and a void method that takes a
 * string.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.QuestionAnswer;

public interface QuestionView extends SpeechEvaluator {
    public boolean isQuestionReady(QuestionAnswer questionAnswer);
    public void parseQuestion(String tip);
}
