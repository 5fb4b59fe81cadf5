/*
 * Handles the response for a course's basic information. On success, the raw JSON is written to
 * the course detail file and saved as lesson data. It then decides whether the resource list is
 * enabled and reloads the course check before requesting the package information. A 404 skips
 * straight to that package request, error code 1 shows a network-unavailable message, and other
 * errors are reported as network errors. Any exception while handling a success hides the dialog,
 * shows a resource error and reports the exception.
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

public class CourseDownloadCallback extends StringCallback {
    public final CourseCheck course;
    public final CoursePresenter3 presenter;

    public CourseDownloadCallback(CoursePresenter3 presenter, CourseCheck course) {

        this.presenter = presenter;
        this.course = course;
    }

    @Override
    public void failure(RetrofitError error) {
        int code = error.getCode();
        // Code 1 is handled apart from HTTP statuses and shows a localized message instead of
        // calling onNetworkError.
        if (code == 1) {
            this.presenter.view.hideLoadingDialog();
            this.presenter.view.showResourceMessage(CoursePresenter3.getLocalizedMessage(this.presenter,R.string.network_unavailable));
        } else if (code == 404) {
            Logger.logInfo("没有找到这一课的基本信息");
            // Missing basic information does not stop the flow. PackageDownloadCallback is an
            // inner class of the presenter, hence the presenter.new form.
            this.presenter. api.parseLessonInfo2(this.course.getCourseID(), this.presenter. new PackageDownloadCallback(course));
        } else {
            this.presenter. view.hideLoadingDialog();
            this.presenter.view.onNetworkError(error);
        }
    }

    @Override
    public void success(String json) {
        try {
            // Parsing comes first, so malformed JSON is never written to the detail file.
            JSONObject jsonObject = new JSONObject(json);
            FileUtil.writeDataToFile(FilePaths.getCourseDetailPath(course.getCourseID()), json);
            LessonJsonWriter.saveLessonData(jsonObject);
            // The presence of datas, not its content, decides whether the list is enabled.
            if (jsonObject.has("datas")) {
                EventTracker.reportDebug("课程下载页面，课程有课程资源");
                CoursePresenter3.setListEnabled(this.presenter,true);
            } else {
                EventTracker.reportDebug("课程下载页面，课程无课程资源");
                CoursePresenter3.setListEnabled(this.presenter,false);
            }
            // The course check is reloaded with false before the package request is sent.
            CoursePresenter3.loadCourseCheck(this.presenter,course, false);
            this.presenter. api.parseLessonInfo2(course.getCourseID(), this.presenter. new PackageDownloadCallback(course));
        } catch (Exception e) {
            this.presenter. view.hideLoadingDialog();
            this.presenter. view.showResourceMessage(CoursePresenter3.getContext(this.presenter). getString(R.string.get_course_resource_error));
            CrashReporter.reportException(e);
        }
    }
}
