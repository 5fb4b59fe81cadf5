/*
 * Presenter behind a PromptView that finishes or skips courses through LessonCourseRepository,
 * seeds session data on the first success and builds analytics payloads. onCourseLoaded checks the
 * network and shows a loading dialog. It then picks one of two repository calls, depending on
 * whether CourseHelper reports the course as enabled. Replies go to ProductCallback,
 * SkipResultCallback or EmptyCallback, each holding this presenter, and they reach the view
 * through the static getView.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseInfo;

import app.api.LessonCourseRepository;
import app.config.LearningRecordManager;
import app.core.speech.BasePresenter;
import app.event.CourseStartUseEvent;
import app.presenter.CourseCallback;
import app.ui.contract.PromptView;
import app.util.CourseHelper;
import app.util.PriceFormatter;
import app.util.SessionState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CoursePresenter extends BasePresenter implements CourseCallback {

    public PromptView view;
    public LessonCourseRepository model;
    public LearningRecordManager userSession;

    public CoursePresenter(PromptView view, LessonCourseRepository model) {
        this.view = view;
        this.model = model;
        userSession = LearningRecordManager.getInstance();
    }

    @Override
    public void onSuccess(String skipType) {
        // With no phone stored, CourseStartUseEvent is posted on the event bus.
        if (StringUtils.isEmpty(SessionState.getPhone()))
            OttoManager.getInstance().post(new CourseStartUseEvent());
        // The session is seeded only when no email is stored. skipType becomes the student name, a
        // random UUID string fills the email slot and the start time is set to now. Later calls
        // keep these first values.
        if (StringUtils.isEmpty(SessionState.getEmail())) {
            SessionState.setStudentName(skipType);
            SessionState.setEmail(UUID.randomUUID().toString());
            SessionState.setStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onCourseLoaded(CourseInfo courseInfo) {
        // Returning here, before showLoadingDialog, means no dialog is left open when offline.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString2(R.string.loading));
        String courseID = courseInfo.getCourseID();
        if (CourseHelper.isCourseEnabled(courseID)) {
            // An enabled course is reported as finished with mode "1" through a new
            // LessonCourseRepository instance, not through the model field.
            LessonCourseRepository model = new LessonCourseRepository();
            model.lessonFinishedByMode(courseID, "1", false, "", new ProductCallback(this));
        } else {
            // Any other course is skipped with skip type "smart" through the injected model.
            LessonCourseRepository store = model;
            String skipType = "smart";
            store.skipCourse2(skipType, "1", courseID, new SkipResultCallback(this));
        }
    }

    @Override
    public void onFail(String msg) {
        // The failure message is passed where onCourseLoaded passes a course id, with status "0";
        // the reply is discarded by EmptyCallback.
        model.lessonFinishedByMode(msg, "0", false, "", new EmptyCallback(this));
    }

    @Override
    public void showCourse(CourseInfo courseInfo, String pageName, String skipType) {
        // Nothing is tracked unless the app switch is on and courseInfo is non-null.
        if (StudentApplication.isSwitchOn() && courseInfo != null) {
            Map<String, Object> curData = new HashMap<>();
            curData.put("course_id", courseInfo.getCourseID());
            curData.put("course_name", courseInfo.getName());
            // Book fields are added only when a book id exists, so a course without a book sends
            // neither book_id nor book_name.
            if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
                curData.put("book_id", courseInfo.getBookID());
                curData.put("book_name", courseInfo.getBookName());
            }
            curData.put("last_modified", courseInfo.getLastModified());
            curData.put("course_type", courseInfo.getType());
            // Difficulty is sent in the form PriceFormatter.formatDiff produces, not as the raw
            // value.
            curData.put("difficulty", PriceFormatter.formatDiff(courseInfo.getDiff()));
            curData.put("entry_method", courseInfo.getFrom());
            curData.put("just_bought", courseInfo.isJustBought());
            curData.put("just_downloaded", courseInfo.isJustDownloaded());
            // skip_type is omitted for a null or empty skipType.
            if (StringUtils.isNotEmpty(skipType)) {
                curData.put("skip_type", skipType);
            }
            trackEvent("track", pageName, curData);
        }
    }

    /**
     * Static accessor so the callbacks in this package can reach the view.
     */
    public static PromptView getView(CoursePresenter presenter) {
        return presenter.view;
    }
}
