/*
 * Handles the reply to a course-detail request on the download screen. On success it caches the
 * raw JSON on disk and saves the lesson data. It enables the resource list only when the JSON has
 * a "datas" key, refreshes the course check, and then requests lesson info through
 * PackageDownloadCallback. A 404 skips straight to that lesson-info request, while code 1 and
 * every other failure hide the loading dialog and report to the view.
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

public class CourseDownloadCallback2 extends StringCallback {

    public final CoursePresenter3 presenter;
    public final CourseCheck course;

    public CourseDownloadCallback2(CoursePresenter3 coursePresenter3, CourseCheck courseCheck) {
        this.presenter = coursePresenter3;
        this.course = courseCheck;
    }


    @Override
    public void failure(RetrofitError retrofitError) {
        int code = retrofitError.getCode();
        // Code 1 is shown to the user as the localized network-unavailable hint.
        if (code == 1) {
            this.presenter.view.hideLoadingDialog();
            this.presenter.view.showResourceMessage(CoursePresenter3.getLocalizedHint(this.presenter, R.string.network_unavailable));
            return;
        } else if (code == 404) {
            Logger.logInfo("没有找到这一课的基本信息");
            this.presenter.api.parseLessonInfo2(this.course.getCourseID(), this.presenter.new PackageDownloadCallback(this.course));
            return;
        } else {
            this.presenter.view.hideLoadingDialog();
            this.presenter.view.onNetworkError(retrofitError);
        }
    }

    @Override
    public void success(String s) {
        try {
            // Parsing first means malformed JSON reaches the catch before anything is written to
            // the cache file.
            JSONObject jsonObject = new JSONObject(s);
            FileUtil.writeDataToFile(FilePaths.getCourseDetailPath(this.course.getCourseID()), s);
            LessonJsonWriter.saveLessonData(jsonObject);
            if (jsonObject.has("datas")) {
                EventTracker.reportDebug("课程下载页面，课程有课程资源");
                CoursePresenter3.setListEnabled(this.presenter, true);
            } else {
                EventTracker.reportDebug("课程下载页面，课程无课程资源");
                CoursePresenter3.setListEnabled(this.presenter, false);
            }
            CoursePresenter3.loadCourseCheck(this.presenter, this.course, false);
            this.presenter.api.parseLessonInfo2(this.course.getCourseID(), this.presenter.new PackageDownloadCallback(this.course));
        } catch (Exception e) {
            this.presenter.view.hideLoadingDialog();
            this.presenter.view.showResourceMessage(CoursePresenter3.getAppContext(this.presenter).getString(R.string.get_course_resource_error));
            CrashReporter.reportException(e);
        }
    }

}
