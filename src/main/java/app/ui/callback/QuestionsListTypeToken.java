/*
 * Gson type token for a List of QuestionsList. Subclassing TypeToken keeps the generic type at
 * runtime, so Gson can deserialize into that list type.
 */
package app.ui.callback;

import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.ui.activity.BLearningWordTestOfflineReadingActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionsListTypeToken extends TypeToken<List<QuestionsList>> {

    public final BLearningWordTestOfflineReadingActivity activity;

    public QuestionsListTypeToken(BLearningWordTestOfflineReadingActivity activity) {
        this.activity = activity;
    }
}
