/*
 * Decides from the teacher-assignment reply whether a SchedulePresenter2's view shows a teacher's
 * time slot or the no-schedule state. Only a 200 reply with non-empty data whose hasAssignTeacher
 * is true reaches showTimeSlot. Every other path ends in showNoSchedule.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class TeacherAssignCallback extends StringCallback {
    public final SchedulePresenter2 presenter;

    public TeacherAssignCallback(SchedulePresenter2 presenter2) {
        presenter = presenter2;
    }

    @Override
    public void failure(RetrofitError error) {
        // A failure reports the error and still shows the no-schedule state, so the view gets an
        // outcome on this path too.
        presenter.view.onNetworkError(error);
        presenter.view.showNoSchedule();
    }

    @Override
    public void success(String jsonBack) {
        if (BaseJson.getInt(jsonBack, "returnCode") == 200) {
            String data = null;

            data = BaseJson.getString(jsonBack, "data");

            if (StringUtils.isNotEmpty(data)) {
                boolean hasAssignTeacher;
                hasAssignTeacher = BaseJson.getBoolean(data, "hasAssignTeacher");


                if (hasAssignTeacher) {
                    String teacherUrl = BaseJson.getString(data, "teacherImg");
                    String teacherName = BaseJson.getString(data, "teacherName");
                    // teacherId and sku_id are read from the nested data object, not from the
                    // top-level reply.
                    long teacherId = BaseJson.getLong(data, "teacherId");
                    long skuId = BaseJson.getLong(data, "sku_id");
                    presenter.view.showTimeSlot(teacherUrl, teacherName, teacherId, skuId);
                } else {
                    presenter.view.showNoSchedule();
                }
            } else {
                presenter.view.showNoSchedule();
            }
        } else {
            presenter.view.showNoSchedule();
        }

    }
}
