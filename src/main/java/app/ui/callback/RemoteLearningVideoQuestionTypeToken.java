/*
 * Fixes List<QuestionBean2> as the TypeToken type argument, so Gson can recover the full list type
 * at runtime and deserialize JSON into QuestionBean2 elements.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.RemoteLearningVideoQuestionActivity;
import com.google.gson.reflect.TypeToken;

import app.content.model.QuestionBean2;

import java.util.List;

public class RemoteLearningVideoQuestionTypeToken extends TypeToken<List<QuestionBean2>> {
    public final RemoteLearningVideoQuestionActivity activity;

    public RemoteLearningVideoQuestionTypeToken(RemoteLearningVideoQuestionActivity activity) {
        this.activity = activity;
    }
}
