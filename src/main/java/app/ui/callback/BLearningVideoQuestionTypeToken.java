/*
 * Gson type token that records List of QuestionBean as its generic superclass type, so a JSON
 * array can be deserialized into that list. The constructor keeps the given activity in a field.
 */
package app.ui.callback;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.activity.BLearningVideoQuestionOfflineReadingActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BLearningVideoQuestionTypeToken extends TypeToken<List<QuestionBean>> {
    public final BLearningVideoQuestionOfflineReadingActivity activity;

    public BLearningVideoQuestionTypeToken(BLearningVideoQuestionOfflineReadingActivity activity) {
        super();
        this.activity = activity;
    }
}
