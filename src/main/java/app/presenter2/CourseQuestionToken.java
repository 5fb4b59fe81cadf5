/*
 * Gson type token that captures CourseQuestion; it also keeps the cloze-test presenter that
 * created it.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseQuestion;
import com.google.gson.reflect.TypeToken;

public class CourseQuestionToken extends TypeToken<CourseQuestion> {
    public final TestClozePresenter presenter;

    public CourseQuestionToken(TestClozePresenter presenter) {
        this.presenter = presenter;
    }
}
