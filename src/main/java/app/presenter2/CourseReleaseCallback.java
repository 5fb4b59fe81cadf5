/*
 * Reports the outcome of a course-release request to the review view and logs every outcome
 * through the event tracker.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Result;

import app.util.EventTracker;

public class CourseReleaseCallback extends GsonCallback<Result<Boolean>> {
    public final ReviewPresenter3 view;

    public CourseReleaseCallback(ReviewPresenter3 view) {
        this.view = view;
    }

    @Override
    public void success(Result<Boolean> result) {
        // Only a return code of 200 counts as released. Any other code, like a transport failure,
        // leads to onReleaseFailure, with the result text logged.
        if (result.returnCodeIs200()) {
            EventTracker.reportDebug("课程释放成功");
            view.view.onReleaseSuccess();
        } else {
            EventTracker.reportDebug("课程释放失败" + result.toString());
            view.view.onReleaseFailure();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("课程释放失败" + error.toString());
        view.view.onReleaseFailure();
    }
}
