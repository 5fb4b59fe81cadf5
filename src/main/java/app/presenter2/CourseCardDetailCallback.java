/*
 * Handles the string reply for a course-card detail request made by the work-order presenter. Both
 * outcomes hide the loading dialog, signal that card loading ended and log a debug event carrying
 * the reply or the error message. A card is shown, with the caller's CourseList passed through,
 * only when returnCode is 200 and data is present and converts to a non-null CourseCardDetail. Any
 * other success reply is dropped without a tip.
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

public class CourseCardDetailCallback extends StringCallback {
    public final WorkOrderPresenter presenter;
    public final CourseList listener;

    public CourseCardDetailCallback(WorkOrderPresenter presenter, CourseList listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void success(String s) {
        presenter.courseCardView.hideLoadingDialog();
        presenter.courseCardView.onCardsLoaded();
        EventTracker.reportDebug("自主学习【getCourseDetail】=》success" + s);
        int returnCode = BaseJson.getInt(s, "returnCode");
        // A missing returnCode, or any code other than 200, ends the method here with no message
        // to the user.
        if (returnCode == 200) {
            String data = BaseJson.getString(s, "data");
            if (data != null) {
                CourseCardDetail cardDetail = GsonU.convert(data, CourseCardDetail.class);
                if (cardDetail != null) {
                    presenter.courseCardView.showCourseCard(cardDetail, listener);
                }
            }
        }

    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("自主学习【getCourseDetail】=》failure" + error.getMessage());
        presenter.courseCardView.hideLoadingDialog();
        presenter.courseCardView.onCardsLoaded();
        presenter.courseCardView.onNetworkError(error);
        // Without an error body there is nothing to parse, so only the network-error callback
        // runs; with a body, a non-empty returnMsg is shown as an extra tip.
        if (error.getBody() == null) return;
        String msg = BaseJson.getString(error.getBody(), "returnMsg");
        if (StringUtils.isNotEmpty(msg)) {
            presenter.courseCardView.onTip(msg);
        }
    }
}
