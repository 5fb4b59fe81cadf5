/*
 * Reads the student identity reply for ReviewQueuePresenter and decides whether the teacher
 * loading state is shown. A positive AmountClassSvValid hides it, and a zero or negative value or
 * unparsable data shows it. Network failures only hide the dialog and report the error, leaving
 * that state as it was.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

/**
 * 获取微课次数
 */
public class StudentIdentityCallback4 extends StringCallback {
    public final ReviewQueuePresenter presenter;

    public StudentIdentityCallback4(ReviewQueuePresenter reviewQueuePresenter) {
        presenter = reviewQueuePresenter;
    }

    @Override
    public void success(String json) {
        presenter.view26.hideLoadingDialog();
        StudentIdentityInfo studentIdentityInfo = null;
        try {
            // The whole body is parsed, not a data field. Bad JSON is caught and leaves the result
            // null, which takes the failure branch below.
            studentIdentityInfo = GsonU.convert(json, StudentIdentityInfo.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }
        if (null != studentIdentityInfo) {
            EventTracker.reportDebug("获取新的微课次数接口成功");
            if (studentIdentityInfo.getAmountClassSvValid() > 0) {
                presenter.view26.hideTeacherLoading();
            } else {
                presenter.view26.showTeacherLoading();
            }

        } else {
            EventTracker.reportDebug("获取新的微课次数接口失败");
            presenter.view26.showTeacherLoading();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view26.hideLoadingDialog();
        presenter.view26.onNetworkError(error);
        EventTracker.reportDebug("获取新的微课次数接口失败");
    }

}
