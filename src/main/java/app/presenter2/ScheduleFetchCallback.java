/*
 * Fetches the schedule for SchedulePresenter2 and shows any non-null result at index 1, where
 * ScheduleCallback takes the index from its caller. On failure the dialog is hidden and the error
 * is reported before a tip or a retry is chosen.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.model.Schedule;

/**
 * 获取课表回调
 */
public class ScheduleFetchCallback extends GsonCallback<Schedule> {

    public final SchedulePresenter2 presenter;

    public ScheduleFetchCallback(SchedulePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Schedule schedule) {
        presenter.view.hideLoadingDialog();
        if (schedule != null) {
            presenter.view.showSchedule(schedule, 1);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        int code = error.getCode();
        // A 400 reply carries a server returnMsg shown as the tip, with no retry; any other
        // failure code shows the retry option instead, e.g. a 500 leads to showRetry.
        if (code == 400) {
            presenter.view.onTip(BaseJson.getString(error.getBody().toString(), "returnMsg"));
        } else {
            presenter.view.showRetry();
        }
    }
}
