/*
 * Shows fetched course info on the task view, and logs and then reports request failures.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CourseInfo;

import app.util.Logger;

public class CourseInfoCallback2 extends GsonCallback<CourseInfo> {
    public final TaskPresenter presenter;

    public CourseInfoCallback2(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(CourseInfo courseInfo) {
        if (courseInfo == null) {
            // A null body ends here without any view call, so the view keeps whatever it showed
            // before.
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
