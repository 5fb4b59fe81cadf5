/*
 * Parses the course-recommendation reply for the submit presenter and hands the view a map of
 * non-empty course lists. After the loading dialog is hidden, processing continues only when
 * status is SUCCESS. The onlineCourses and homeworkCourses lists are each parsed on their own, so
 * a parse error in one leaves the other usable. If both end up null or empty, the parse_json_error
 * tip is shown instead.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseRecommend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseRecommendCallback extends StringCallback {
    public final CourseSubmitPresenter presenter;

    public CourseRecommendCallback(CourseSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        CourseSubmitPresenter.getView(presenter).hideLoadingDialog();
        String status = BaseJson.getString(s, "status");
        if (StringUtils.equals(status, "SUCCESS")) {
            List<CourseRecommend> onlineCourses;
            List<CourseRecommend> homeworkCourses;

            try {
                // A parse exception here is printed and treated as a missing list rather than
                // aborting the whole reply.
                onlineCourses = (List<CourseRecommend>) GsonU.getListByKey(s, "onlineCourses", new CourseRecommendListToken(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
                onlineCourses = null;
            }
            try {
                homeworkCourses = (List<CourseRecommend>) GsonU.getListByKey(s, "homeworkCourses", new CourseRecommendListTypeToken(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
                homeworkCourses = null;
            }
            // Both lists null or empty, for example two parse failures, count as an unusable
            // reply.
            if (ListU.isEmpty(onlineCourses) && ListU.isEmpty(homeworkCourses)) {
                CourseSubmitPresenter.getView(presenter).onTip(CourseSubmitPresenter.resolveString(presenter, R.string.parse_json_error));
            } else {
                // LinkedHashMap keeps insertion order, so onlineCourses comes before
                // homeworkCourses when both are present; e.g. an empty online list and two
                // homework items give a one-entry map keyed homeworkCourses.
                Map<String, List<CourseRecommend>> courseRecommendMap = new LinkedHashMap<>();
                if (ListU.notEmpty(onlineCourses)) {
                    courseRecommendMap.put("onlineCourses", onlineCourses);
                }
                if (ListU.notEmpty(homeworkCourses)) {
                    courseRecommendMap.put("homeworkCourses", homeworkCourses);
                }
                CourseSubmitPresenter.getView(presenter).showRecommends(courseRecommendMap);
            }
        } else {
            // A missing or different status gives the same parse_json_error tip as two empty
            // lists.
            CourseSubmitPresenter.getView(presenter).onTip(CourseSubmitPresenter.getString(presenter, R.string.parse_json_error));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A failure only reports the network error and hides the dialog; no tip of its own is
        // shown.
        CourseSubmitPresenter.getView(presenter).onNetworkError(error);
        CourseSubmitPresenter.getView(presenter).hideLoadingDialog();
    }
}
