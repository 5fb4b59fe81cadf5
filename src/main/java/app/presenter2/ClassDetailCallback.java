/*
 * Handles the course-detail reply that FamousClassPresenter.onScheduleTitle requests for one
 * schedule item. Both outcomes hide the loading dialog first. A non-empty body that parses into
 * ReceiveCourseDetail is shown together with the item. An empty body, a parse error or a network
 * failure each end in onScheduleItemUnavailable for that same item.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.google.gson.JsonSyntaxException;

public class ClassDetailCallback extends StringCallback {
    public final FamousClassPresenter presenter;
    public final ClassScheduleItem scheduleItem;

    public ClassDetailCallback(FamousClassPresenter presenter, ClassScheduleItem scheduleItem) {
        this.presenter = presenter;
        this.scheduleItem = scheduleItem;
    }

    @Override
    public void success(String response) {
        presenter.view.hideLoadingDialog();
        if (StringUtils.isNotEmpty(response)) {
            ReceiveCourseDetail courseDetail = null;
            try {
                courseDetail = GsonU.convert(response, ReceiveCourseDetail.class);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (courseDetail != null) {
                presenter.view.showReceivedCourse(scheduleItem, courseDetail);
            } else {
                presenter.view.onScheduleItemUnavailable(scheduleItem);
            }
        } else {
            presenter.view.onScheduleItemUnavailable(scheduleItem);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.onScheduleItemUnavailable(scheduleItem);
    }
}
