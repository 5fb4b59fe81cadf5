/*
 * Shows today's self-study course card on the InternationalCoursePresenter's view, passing on the
 * CourseList listener given at construction. Both outcomes log a debug event and hide the loading
 * dialog. Success opens the returnCode and data fields of the raw string. Failure reports the
 * error and may add the server's message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CourseCardDetail;

import app.model.CourseList;
import app.util.EventTracker;

public class SelfStudyCourseCallback extends StringCallback {
    public final CourseList listener;
    public final InternationalCoursePresenter presenter;

    public SelfStudyCourseCallback(InternationalCoursePresenter presenter, CourseList listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void success(String cardCoursInfo) {
        presenter.internationalCourseView.hideLoadingDialog();
        EventTracker.reportDebug("自主学习【今日上课页面】=》success" + cardCoursInfo);
        // Only a returnCode of 200 goes further; any other code leaves the view with just the
        // dialog hidden.
        if (BaseJson.getInt(cardCoursInfo, "returnCode") == 200) {
            String result = BaseJson.getString(cardCoursInfo, "data");
            // Missing data, or data that converts to null, skips showCourseCard without any
            // message.
            if (result != null) {
                CourseCardDetail courseCardDetail = GsonU.convert(result, CourseCardDetail.class);
                if (courseCardDetail != null) {
                    presenter.internationalCourseView.showCourseCard(courseCardDetail, listener);
                }

            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("自主学习【今日上课页面】=》 failure" + error.getMessage());
        presenter.internationalCourseView.hideLoadingDialog();
        presenter.internationalCourseView.onNetworkError(error);
        // The server's returnMsg is shown as a tip only when a body exists and the message is
        // non-empty; otherwise the user sees only onNetworkError.
        if (error.getBody() != null) {
            String errorMsg = BaseJson.getString(error.getBody(), "returnMsg");
            if (StringUtils.isNotEmpty(errorMsg)) {
                presenter.internationalCourseView.onTip(errorMsg);
            }
        }

    }
}
