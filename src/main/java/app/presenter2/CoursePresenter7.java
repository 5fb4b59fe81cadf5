/*
 * Presenter for a HintView2 that does two jobs: asking the repository to skip a course and
 * tracking a course-info event. onCourseInfo checks the network, opens a loading dialog and sends
 * a skip request; CourseSkipCallback2 handles the reply and closes the dialog. showCourseInfo
 * builds a property map from CourseInfo and passes it to trackEvent under the given event name.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseInfo;

import app.api.LessonCourseRepository;
import app.core.speech.BasePresenter;
import app.presenter.CourseInfoCallback;
import app.ui.contract.HintView2;
import app.util.PriceFormatter;

import java.util.HashMap;
import java.util.Map;

public class CoursePresenter7 extends BasePresenter implements CourseInfoCallback {
    public HintView2 view;
    public LessonCourseRepository model;

    public CoursePresenter7(HintView2 v, LessonCourseRepository s) {
        view = v;
        model = s;
    }

    @Override
    public void onCourseInfo(CourseInfo info) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString2(R.string.loading));
        String courseId = info.getCourseID();
        // The first two arguments are fixed literals; only the course id changes per call.
        model.skipCourse2("smart", "0", courseId, new CourseSkipCallback2(this));
    }

    @Override
    public void showCourseInfo(CourseInfo info, String why, String skipType) {
        // Tracking stops here when the switch is off or info is null, so the map building below
        // never sees a null info.
        if (!StudentApplication.isSwitchOn()
                || null == info) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", info.getCourseID());
        map.put("course_name", info.getName());
        // When the book id is empty, neither book key is put in the map.
        if (StringUtils.isNotEmpty(info.getBookID())) {
            map.put("book_id", info.getBookID());
            map.put("book_name", info.getBookName());
        }
        map.put("last_modified", info.getLastModified());
        map.put("course_type", info.getType());
        map.put("difficulty", PriceFormatter.formatDifficulty(info.getDiff()));
        map.put("entry_method", info.getFrom());
        map.put("just_bought", info.isJustBought());
        map.put("just_downloaded", info.isJustDownloaded());
        // skip_type is put only when it is non-empty, so a caller with no skip passes null or an
        // empty string.
        if (StringUtils.isNotEmpty(skipType)) {
            map.put("skip_type", skipType);
        }
        trackEvent("track", why, map);
    }

    public static HintView2 getView(CoursePresenter7 coursePresenter) {
        return coursePresenter.view;
    }
}
