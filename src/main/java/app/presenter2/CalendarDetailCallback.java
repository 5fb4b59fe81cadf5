/*
 * Turns the course-calendar reply into view calls. A non-empty class schedule map goes to the
 * view, while a null reply, a null map or an empty map all show the empty-schedule state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CalendarCourseDetailBean;

public class CalendarDetailCallback extends GsonCallback<CalendarCourseDetailBean> {

    public final ScheduleDataSource presenter;

    public CalendarDetailCallback(ScheduleDataSource presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(CalendarCourseDetailBean bean) {
        if (bean == null || bean.getClassScheduleMap() == null || bean.getClassScheduleMap().size() <= 0) {
            presenter.view.onScheduleEmpty();
        } else {
            presenter.view.onScheduleMap(bean.getClassScheduleMap());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        //无课程安排
        presenter.view.onScheduleEmpty();
        // A failed request first shows the empty-schedule state and then reports the error, so the
        // view receives both calls.
        presenter.view.onNetworkError(error);
    }
}
