/*
 * Handles the reply to picking a class time for a SchedulePresenter2 view. It keeps the chosen
 * PickTime so a failure can reopen the picker with it.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PickTime;
import com.alvodex.stu.model.PickTimeSuccess;

public class PickTimeCallback extends GsonCallback<PickTimeSuccess> {
    public final SchedulePresenter2 presenter;
    public final PickTime time;

    public PickTimeCallback(SchedulePresenter2 presenter, PickTime time) {
        this.presenter = presenter;
        this.time = time;
    }

    @Override
    public void success(PickTimeSuccess pickTimeSuccess) {

        presenter.view.hideLoadingDialog();
        presenter.view.hideDialog();
        // Success closes both the loading dialog and the picker dialog, then shows
        // select_course_success.
        presenter.view.onTip(SchedulePresenter2.getAppContext(presenter).getString(R.string.select_course_success));

    }

    @Override
    public void failure(RetrofitError error) {

        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        // A 400 reply shows the server's returnMsg from the body. Any other code shows the generic
        // select_course_error, always after onNetworkError.
        if (error.getCode() == 400) {
            presenter.view.onTip(BaseJson.getString((error.getBody().toString()), "returnMsg"));
        } else {
            presenter.view.onTip(SchedulePresenter2.getHostContext(presenter).getString(R.string.select_course_error));
        }
        // Both failure branches re-show the same time choice so the user can try again.
        presenter.view.showPickTime(time);
    }


}
