/*
 * Handles the student identity reply for ReviewStatePresenter and toggles the work loading view on
 * view3 from it. Both paths hide the loading dialog first; a network failure logs and passes the
 * error to view3. A reply parsed into StudentIdentityInfo with a positive getAmountClassSvValid
 * hides the work loading view; a count of zero or less, or a reply that yields no object, shows
 * it.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import app.util.EventTracker;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

public class StudentIdentityCallback5 extends StringCallback {
    public final ReviewStatePresenter presenter;

    public StudentIdentityCallback5(ReviewStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view3.hideLoadingDialog();
        EventTracker.reportDebug("获取新的微课次数接口失败");
        presenter.view3.onNetworkError(retrofitError);
    }

    @Override
    public void success(String s) {
        presenter.view3.hideLoadingDialog();
        StudentIdentityInfo info = null;
        try {
            info = GsonU.convert(s, StudentIdentityInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (info != null) {

            EventTracker.reportDebug("获取新的微课次数接口成功");

            if (info.getAmountClassSvValid() > 0) {
                presenter.view3.hideWorkLoading();
            }else {
                presenter.view3.showWorkLoading();
            }
        } else {
            EventTracker.reportDebug("获取新的微课次数接口失败");
            presenter.view3.showWorkLoading();
        }
    }
}
