/*
 * Passes the parsed CourseInfo to the AccountPresenter2 view, or logs the error message and
 * reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CourseInfo;

import app.util.Logger;

/**
 * 获取课程信息后回调
 */
public class CourseInfoCallback3 extends GsonCallback<CourseInfo> {

    public final AccountPresenter2 presenter;

    public CourseInfoCallback3(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(CourseInfo courseInfo) {
        // A null body is ignored silently: no course info is shown and no error is raised.
        if (courseInfo == null) {
            return;
        }
        presenter.view.showCourseInfo(courseInfo);
    }

    @Override
    public void failure(RetrofitError error) {
        Logger.logDebug(error.getMessage());
        presenter.view.onNetworkError(error);
    }
}
