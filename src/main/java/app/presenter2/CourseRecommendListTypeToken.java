/*
 * Gson type token for a list of CourseRecommend that also carries the CourseRecommendCallback
 * given to its constructor.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseRecommend;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CourseRecommendListTypeToken extends TypeToken<List<CourseRecommend>> {
    public final CourseRecommendCallback presenter;

    public CourseRecommendListTypeToken(CourseRecommendCallback presenter) {
        this.presenter = presenter;
    }

}
