/*
 * Gson type token that captures List<AcceptationWord> so generic list JSON can be deserialized; it
 * also holds the course-exercise presenter that created it.
 */
package app.presenter2;

import com.alvodex.stu.model.AcceptationWord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AcceptationWordListToken2 extends TypeToken<List<AcceptationWord>> {
    public final CourseExercisePresenter presenter;

    public AcceptationWordListToken2(CourseExercisePresenter presenter) {
        this.presenter = presenter;
    }
}
