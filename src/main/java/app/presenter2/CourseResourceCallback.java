/*
 * Handles the course-detail response for CoursePresenter3 and chains the lesson package request.
 * On success it parses the body, stores the raw text at the course detail path and saves the
 * lesson data. It enables or disables the list depending on whether the root has "datas", reloads
 * the course check, and asks for lesson info with a PackageDownloadCallback. An error code of 1
 * shows the network-unavailable message. A 404 skips straight to the package request, and any
 * other code reports a network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCheck;

import app.log.CrashReporter;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.LessonJsonWriter;
import app.util.Logger;

import org.json.JSONObject;

public class CourseResourceCallback extends StringCallback {
    public final CoursePresenter3 presenter;
    public final CourseCheck course;

    public CourseResourceCallback(CoursePresenter3 presenter, CourseCheck course) {
        this.presenter = presenter;
        this.course = course;
    }


    @Override
    public void success(String courseDetail) {
        try {
            // Parsing comes first, so an invalid body throws before anything is written to disk.
            JSONObject jsonRoot = new JSONObject(courseDetail);
            // The raw response text is stored, not a re-serialised copy of jsonRoot.
            FileUtil.writeDataToFile(FilePaths.getCourseDetailPath(course.getCourseID()), courseDetail);
            LessonJsonWriter.saveLessonData(jsonRoot);
            // Only the presence of the key matters, so an empty "datas" value still enables the
            // list.
            if (jsonRoot.has("datas")) {
                EventTracker.reportDebug("课程下载页面，课程有课程资源");
                CoursePresenter3.setListEnabled(presenter, true);
            } else {
                EventTracker.reportDebug("课程下载页面，课程无课程资源");
                CoursePresenter3.setListEnabled(presenter, false);
            }

            CoursePresenter3.loadCourseCheck(presenter, course, false);
            // presenter.new builds an inner-class callback bound to this presenter. The loading
            // dialog is not hidden on this path.
            presenter.api.parseLessonInfo2(course.getCourseID(), presenter.new PackageDownloadCallback(course));
        } catch (Exception e) {
            presenter.view.hideLoadingDialog();
            presenter.view.showResourceMessage(CoursePresenter3.getActivityContext(presenter).getString(R.string.get_course_resource_error));
            CrashReporter.reportException(e);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Code 1 is handled separately from the HTTP statuses and shows the network-unavailable
        // label.
        switch (error.getCode()) {
            case 1:
                presenter.view.hideLoadingDialog();
                presenter.view.showResourceMessage(CoursePresenter3.getLocalizedLabel(presenter, R.string.network_unavailable));
                break;
            // A 404 is not fatal. The package request is made just as on success, but nothing is
            // saved, the list is not toggled, and the dialog stays up.
            case 404:
                Logger.logInfo("没有找到这一课的基本信息");
                presenter.api.parseLessonInfo2(course.getCourseID(), presenter.new PackageDownloadCallback(course));
                break;
            default:
                presenter.view.hideLoadingDialog();
                presenter.view.onNetworkError(error);
        }
    }
}
