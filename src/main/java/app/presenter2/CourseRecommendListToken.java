/*
 * A Gson TypeToken that captures the generic type List<CourseRecommend> for deserialising.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseRecommend;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CourseRecommendListToken extends TypeToken<List<CourseRecommend>> {
    private final CourseRecommendCallback presenter;

    public CourseRecommendListToken(CourseRecommendCallback presenter) {
        this.presenter = presenter;
    }
}
