/*
 * Receives a CourseDetailBean already parsed by GsonCallback and passes it to
 * CourseDetailPresenter's view. A failure stops the refresh indicator and reports the network
 * error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CourseDetailBean;

public class CourseDetailCallback3 extends GsonCallback<CourseDetailBean> {
    public final CourseDetailPresenter presenter;

    public CourseDetailCallback3(CourseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(CourseDetailBean courseDetail) {
        // The bean goes to the view as delivered, with no null check.
        CourseDetailPresenter.getView(presenter).showCourseDetail(courseDetail);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        CourseDetailPresenter.getView(presenter).hideRefreshing();
        CourseDetailPresenter.getView(presenter).onNetworkError(retrofitError);
    }
}
