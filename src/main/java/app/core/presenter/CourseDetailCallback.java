/*
 * Handles the course-detail reply started by CourseScanPresenter.updateCourseState. On success the
 * parsed bean goes to the presenter's view. On failure the loading indicator is hidden first, and
 * then the error is reported as a network error.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CourseDetailBean;

public class CourseDetailCallback extends GsonCallback<CourseDetailBean> {
    public final CourseScanPresenter presenter;

    public CourseDetailCallback(CourseScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(CourseDetailBean courseDetailBean) {
        CourseScanPresenter.getView(presenter).showCourseDetail(courseDetailBean);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        CourseScanPresenter.getView(presenter).hideLoading();
        CourseScanPresenter.getView(presenter).onNetworkError(retrofitError);
    }
}
