/*
 * EventTracker extension with one event delivering a list of QuestionBean items.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.QuestionBean;

import java.util.List;

public interface QuestionCallback extends EventTracker {
    void onQuestions(List<QuestionBean> questions);
}
