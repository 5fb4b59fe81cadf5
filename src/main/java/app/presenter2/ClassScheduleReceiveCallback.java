/*
 * Handles the response to a request to receive a schedule item for TodayTaskPresenter. The flow
 * matches ClassScheduleDetailCallback, except that a parsed ReceiveCourseDetail goes to
 * enterReceivedCourse instead of showReceivedCourse. An empty body, a malformed body or a null
 * result all end in onScheduleItemUnavailable for the item given at construction. A failed request
 * reports the network error and makes the same unavailable call.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.google.gson.JsonSyntaxException;

public class ClassScheduleReceiveCallback extends StringCallback {
    public final TodayTaskPresenter presenter;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem;

    public ClassScheduleReceiveCallback(TodayTaskPresenter presenter, FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem) {
        this.presenter = presenter;
        this.scheduleItem = scheduleItem;
    }

    @Override
    public void success(String s) {
        // Closed before parsing, so the dialog is gone whichever branch follows.
        presenter.view.hideLoadingDialog();
        if (StringUtils.isNotEmpty(s)) {
            ReceiveCourseDetail detail = null;
            try {
                detail = GsonU.convert(s, ReceiveCourseDetail.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (detail != null) {
                presenter.view.enterReceivedCourse(scheduleItem, detail);
            } else {
                presenter.view.onScheduleItemUnavailable(scheduleItem);
            }
        } else {
            presenter.view.onScheduleItemUnavailable(scheduleItem);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // The dialog is hidden, the error is shown, and the item is then marked unavailable, in
        // that order.
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        presenter.view.onScheduleItemUnavailable(scheduleItem);
    }
}
