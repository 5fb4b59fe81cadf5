/*
 * Handles the result of a course purchase for CoursePresenter3. On success it updates the stored
 * student's gold. If the message is the purchase-success text, it also records the purchase
 * locally, tracks it and notifies the view. Loading is then hidden and resources refreshed in
 * every case. On failure it chooses a tip, a cover or hidden content based on the error code and
 * the server message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;

import app.config.CourseBuyManager;
import app.model.CourseBuy;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

public class BuyCourseCallback extends GsonCallback<CourseBuy> {

    public final CoursePresenter3 presenter;

    public final String courseId;
    public final CourseInfo courseInfo;

    public BuyCourseCallback(CoursePresenter3 presenter, String courseId, CourseInfo courseInfo) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.courseInfo = courseInfo;
    }

    @Override
    public void success(CourseBuy courseBuy) {
        // Gold is stored before the message check, so it is updated for every successful response,
        // including ones whose message is not the success text.
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            student.setGold(courseBuy.getGold());
            StudentInfoHelper.saveStudent(student);
        }
        // Success is detected by an exact match on the server's message text, not on a code; any
        // other message skips the recording steps.
        if (StringUtils.equals(courseBuy.getMsg(), "购买成功")) {
            // The course id from the request is set on the response before it is inserted or
            // replaced in local storage.
            courseBuy.setCourseid(courseId);
            CourseBuyManager.getInstance().insertOrReplace(courseBuy);
            CoursePresenter3.trackPurchase(presenter, courseInfo, courseBuy);
            presenter.view.onResourceBack();
        }

        presenter.view.hideLoadingDialog();
        presenter.view.refreshResources();
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.refreshResources();
        int code = error.getCode();
        // Code 1 shows the network tip, hides the content and returns before any message parsing.
        if (code == 1) {
            presenter.view.onTip(CoursePresenter3.getLocalizedError(presenter, R.string.network_unavailable));
            presenter.view.hideResourceContent();
            return;
        }
        String msg = BaseJson.getString(error.getBody(), "msg");
        // Falls back to a localized generic purchase error when the body has no msg field.
        if (StringUtils.isEmpty(msg)) {
            msg = CoursePresenter3.getLocalizedText(presenter, R.string.buy_course_error);
        }
        // Code 400 shows a cover when msg equals the localized not-enough-coins text and shows a
        // tip otherwise. Code 401 goes to onNetworkError. Any other code hides the content without
        // showing msg.
        if (code == 400) {
            //购买失败
            if (StringUtils.equals(msg, CoursePresenter3.getLocalizedString(presenter, R.string.coin_not_enough_pay))) {
                presenter.view.showResourceCover(msg);
            } else {
                presenter.view.showResourceTip(msg);
            }
        } else if (code == 401) {
            presenter.view.onNetworkError(error);
        } else {
            presenter.view.hideResourceContent();
        }
    }

}
