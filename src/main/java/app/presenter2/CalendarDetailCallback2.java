/*
 * Passes class-schedule history for a ScheduleDataSource to its view. A non-empty history list is
 * shown; anything else, including a failed request, shows the empty schedule state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CalendarCourseDetailHistoryBean;

public class CalendarDetailCallback2 extends GsonCallback<CalendarCourseDetailHistoryBean> {

    public final ScheduleDataSource owner;

    public CalendarDetailCallback2(ScheduleDataSource presenter) {
        this.owner = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        // A failure first puts the view in the same empty state as an empty reply, then also
        // reports the network error.
        owner.view.onScheduleEmpty();
        owner.view.onNetworkError(error);
    }

    @Override
    public void success(CalendarCourseDetailHistoryBean calendarCourseDetailHistoryBean) {
        // The bean, its history and the list are each checked, so a gap at any level falls through
        // to onScheduleEmpty.
        if (calendarCourseDetailHistoryBean != null && calendarCourseDetailHistoryBean.getClassScheduleHistory() != null
                && ListU.notEmpty(calendarCourseDetailHistoryBean.getClassScheduleHistory().getList())) {
            owner.view.onScheduleList(calendarCourseDetailHistoryBean.getClassScheduleHistory().getList());
        } else {
            owner.view.onScheduleEmpty();
        }
    }
}
