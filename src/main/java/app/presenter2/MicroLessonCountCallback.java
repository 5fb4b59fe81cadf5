/*
 * Handles the reply that carries the latest micro-lesson counts for ReviewPresenter4. The JSON is
 * parsed into StudentIdentityInfo, and its two valid counts are passed to the view's onTick.
 */
package app.presenter2;

import app.util.EventTracker;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

/**
 * 获取最新的微课次数。
 */

public class MicroLessonCountCallback extends StringCallback {
    public final ReviewPresenter4 presenter;


    public MicroLessonCountCallback(ReviewPresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        EventTracker.reportDebug("获取新的微课次数接口失败");
    }

    @Override
    public void success(String json) {
        StudentIdentityInfo identityInfo = null;
        // A JsonSyntaxException is caught and printed, so a malformed reply falls through to the
        // null branch below.
        try {
            identityInfo = GsonU.convert(json, StudentIdentityInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (identityInfo != null) {
            EventTracker.reportDebug("获取新的微课次数接口成功");
            int classSv = identityInfo.getAmountClassSvValid();
            int classSv10 = identityInfo.getAmountClassSv10Valid();
            presenter.view.onTick(classSv, classSv10);
        } else {
            // When parsing fails or yields null, the view still gets a tick, with 0 for both
            // counts.
            EventTracker.reportDebug("获取新的微课次数接口失败");
            presenter.view.onTick(0, 0);
        }
    }
}
