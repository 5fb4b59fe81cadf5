/*
 * Delivers a course-detail reply to the CourseDetailPresenter's view. Success hands the parsed
 * bean straight to showCourseDetail, while failure first stops the refresh indicator and then
 * reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CourseDetailBean;

public class CourseDetailCallback2 extends GsonCallback<CourseDetailBean> {
    public final CourseDetailPresenter presenter;

    public CourseDetailCallback2 (CourseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success (CourseDetailBean data) {
        CourseDetailPresenter.getView(presenter).showCourseDetail(data);
    }

    @Override
    public void failure (RetrofitError error) {
        CourseDetailPresenter.getView(presenter).hideRefreshing();
        CourseDetailPresenter.getView(presenter).onNetworkError(error);
    }
}
