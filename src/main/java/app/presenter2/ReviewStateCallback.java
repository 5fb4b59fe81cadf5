/*
 * Callback for a ReviewPresenter3 state report that only logs. A success is reported as a debug
 * event with the reply and the ReviewStateInfo it was created with, and a failure is ignored.
 */
package app.presenter2;

import app.util.EventTracker;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.ReviewStateInfo;

public class ReviewStateCallback extends StringCallback {
    public final ReviewPresenter3 presenter;
    public final ReviewStateInfo reviewInfo;

    public ReviewStateCallback(ReviewPresenter3 reviewPresenter, ReviewStateInfo reviewStateInfo) {
        presenter = reviewPresenter;
        reviewInfo = reviewStateInfo;
    }

    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("状态上报成功" + s + " " + reviewInfo.toString());
    }
}
