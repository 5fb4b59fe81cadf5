/*
 * Delivers a CourseInfo reply to the verify-code presenter's view. The loading dialog is hidden in
 * both outcomes and a non-null result is shown; a failure is logged and passed to the view's
 * network error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import app.util.Logger;

import com.alvodex.stu.model.CourseInfo;

public class CourseInfoCallback4 extends GsonCallback<CourseInfo> {

    public final VerifyCodePresenter2 presenter;

    public CourseInfoCallback4(VerifyCodePresenter2 verifyCodePresenter2) {
        this.presenter=verifyCodePresenter2;
    }
    @Override
    public void success(CourseInfo courseInfo) {
        VerifyCodePresenter2.getView(this.presenter).hideLoadingDialog();
        // A null body ends quietly once the dialog is hidden, and nothing is shown.
        if (courseInfo == null) {
            return;
        }
        VerifyCodePresenter2.getView(this.presenter).showCourseInfo(courseInfo);
    }
    @Override
    public void failure(RetrofitError retrofitError) {
        VerifyCodePresenter2.getView(this.presenter).hideLoadingDialog();
        Logger.logDebug(retrofitError.getMessage());
        VerifyCodePresenter2.getView(this.presenter).onNetworkError(retrofitError);
    }
}
