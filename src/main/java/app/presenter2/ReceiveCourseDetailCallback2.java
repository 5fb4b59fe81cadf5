/*
 * Handles a received-course detail reply for a FamousClassPresenter and keeps the schedule item
 * that was selected. The loading dialog is hidden on every path. A body that parses into
 * ReceiveCourseDetail opens the received course with that item. An empty body, a parse error or a
 * network failure falls back to onScheduleItemSelected for the same item.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.google.gson.JsonSyntaxException;

public class ReceiveCourseDetailCallback2 extends StringCallback {
    public final FamousClassPresenter view;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem;

    public ReceiveCourseDetailCallback2 (FamousClassPresenter view, FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem) {
        super();
        this.view = view;
        this.scheduleItem = scheduleItem;
    }

    @Override
    public void failure (RetrofitError error) {
        view.view.hideLoadingDialog();
        view.view.onNetworkError(error);
        view.view.onScheduleItemSelected(scheduleItem);
    }

    @Override
    public void success (String jsonString) {
        view.view.hideLoadingDialog();
        if (StringUtils.isNotEmpty(jsonString)) {
            ReceiveCourseDetail detail = null;
            // A JsonSyntaxException is caught here, so malformed JSON leaves detail null and takes
            // the fallback path instead of propagating out of success.
            try {
                detail = GsonU.convert(
                        jsonString,
                        ReceiveCourseDetail.class
                );
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (detail != null) {
                view.view.enterReceivedCourse(scheduleItem, detail);
            } else { view.view.onScheduleItemSelected(scheduleItem); }
        } else { view.view.onScheduleItemSelected(scheduleItem); }
    }
}
