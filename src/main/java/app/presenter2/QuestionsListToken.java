/*
 * A Gson TypeToken subclass that captures the generic type List<QuestionsList>; the stored
 * CoursePresenter10 takes no part in the captured type.
 */
package app.presenter2;

import com.alvodex.stu.model.QuestionsList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionsListToken extends TypeToken<List<QuestionsList>> {
    public final CoursePresenter10 presenter;

    public QuestionsListToken(CoursePresenter10 presenter) {
        this.presenter = presenter;
    }
}
