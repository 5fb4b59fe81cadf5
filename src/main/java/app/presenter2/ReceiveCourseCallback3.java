/*
 * Handles the reply to a course-receive request for FamousClassPresenter2. It closes the loading
 * dialog and shows the course detail only when the body parses to a ReceiveCourseDetail; an empty
 * body, a parse exception, a null parse result or a network failure all fall back to showing the
 * schedule item itself.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.google.gson.JsonSyntaxException;

public class ReceiveCourseCallback3 extends StringCallback {
    public final FamousClassPresenter2 presenter;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem item;

    public ReceiveCourseCallback3(FamousClassPresenter2 presenter, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        this.presenter = presenter;
        this.item = item;
    }


    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.showClassItem(item);
    }

    @Override
    public void success(String s) {
        presenter.view.hideLoadingDialog();
        if (StringUtils.isNotEmpty(s)) {
            ReceiveCourseDetail receiveCourseResult = null;
            // A JsonSyntaxException is printed and leaves the result null, so malformed text
            // reaches the same fallback as an empty body.
            try {
                receiveCourseResult = GsonU.convert(s, ReceiveCourseDetail.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (receiveCourseResult != null){
                presenter.view.showCourseDetail(item, receiveCourseResult);
            } else {
                presenter.view.showClassItem(item);
            }
        } else {
            presenter.view.showClassItem(item);
        }

    }
}
