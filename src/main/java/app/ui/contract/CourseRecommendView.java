/*
 * Extends ErrorView with one callback that receives CourseRecommend lists grouped under String
 * keys in a Map.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.CourseRecommend;

import java.util.List;
import java.util.Map;

public interface CourseRecommendView extends ErrorView {
    void showRecommends(Map<String, List<CourseRecommend>> data);
}
