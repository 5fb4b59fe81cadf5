/*
 * Fetches the school class schedule with the current token through HttpApi on the recommend
 * Retrofit instance. onActionStart requests the history schedule and onActionEnd requests the
 * current one.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;
import app.presenter.ClassListHolder;

public class ScheduleDataSource implements ClassListHolder.ScheduleActionCallback {

    public ClassListHolder.ScheduleListCallback view;

    public ScheduleDataSource(final ClassListHolder.ScheduleListCallback view) {
        this.view = view;
    }

    @Override
    public void onActionStart() {
        // A new HttpApi proxy is created on each call. The history reply goes to
        // CalendarDetailCallback2, which holds this source.
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
            .getSchoolClassHistorySchedule(StudentApplication.getToken())
            .enqueue(new CalendarDetailCallback2(this));
    }

    @Override
    public void onActionEnd() {
        // The current-schedule reply goes to CalendarDetailCallback.
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
            .getSchoolClassSchedule(StudentApplication.getToken())
            .enqueue(new CalendarDetailCallback(this));
    }

}
