/*
 * Shows a fetched schedule on the schedule view together with the index given at construction, or
 * offers a retry when the request fails.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Schedule;

public class ScheduleCallback extends GsonCallback<Schedule> {
    public final SchedulePresenter2 presenter;
    /**
     * Passed unchanged to showSchedule along with the schedule.
     */
    public final int index;

    public ScheduleCallback(SchedulePresenter2 presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void success(Schedule schedule) {
        presenter.view.hideLoadingDialog();
        // A null schedule only hides the dialog and offers no retry, unlike a failure.
        if (schedule != null) {
            presenter.view.showSchedule(schedule, index);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        presenter.view.showRetry();
    }
}
