/*
 * Reads a Result<Boolean> for a ReviewPresenter5. With return code 200, true shows the review end
 * and false finishes the view. A network failure also finishes the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Result;

import app.util.EventTracker;

public class TrialCourseCheckCallback extends GsonCallback<Result<Boolean>> {
    public final ReviewPresenter5 view;

    public TrialCourseCheckCallback(ReviewPresenter5 presenter) {
        view = presenter;
    }

    @Override
    public void success(Result<Boolean> data) {
        EventTracker.reportDebug("判断学生是否是体验课成功 " + data);
        // A non-200 code leaves the view as it is, neither showing the review end nor finishing.
        if (data.returnCodeIs200()) {
            if (data.data) {
                view.view.showReviewEnd();
            } else {
                view.view.finish();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("判断学生是否是体验课失败 " + error.toString());
        view.view.finish();
    }
}
