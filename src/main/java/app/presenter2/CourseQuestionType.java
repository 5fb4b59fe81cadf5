/*
 * Gson TypeToken for CourseQuestion that also holds the creating CourseQuestionPresenter, which
 * does not affect the captured type.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseQuestion;
import com.google.gson.reflect.TypeToken;

public class CourseQuestionType extends TypeToken<CourseQuestion> {
    public final CourseQuestionPresenter presenter;

    public CourseQuestionType(CourseQuestionPresenter presenter) {
        this.presenter = presenter;
    }
}
