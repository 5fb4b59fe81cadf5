/*
 * Extends SpeechEvaluator with four methods. shouldShowQuestion returns a boolean derived from a
 * flag and a QuestionAnswer. putParam and submitParams pass String-to-Object maps, whose keys and
 * value types the compiler does not check.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.QuestionAnswer;

import java.util.Map;

public interface QuestionAnswerView extends SpeechEvaluator {
    public void putParam(Map<String, Object> params, String action, Object res);
    public boolean shouldShowQuestion(boolean allLock, QuestionAnswer questionAnswer);
    public void loadModule(String tip);

    public void submitParams(String action, String appPkg, Map<String, Object> data);
}
