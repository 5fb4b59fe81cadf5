/*
 * Subclassing TypeToken keeps the List<TeacherRecommendDay> element type at runtime so Gson can
 * build typed lists.
 */
package app.presenter2;

import com.alvodex.stu.model.TeacherRecommendDay;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TeacherRecommendTypeToken extends TypeToken<List<TeacherRecommendDay>> {

    public final HomeworkListCallback presenter;

    public TeacherRecommendTypeToken(HomeworkListCallback presenter) {
        this.presenter = presenter;
    }
}
