/*
 * Handles the micro class count reply for CourseListPresenter2 and sets the view's mark from the
 * number of valid classes. Failures and unparsable replies both set the mark to true. A parsed
 * reply also posts a profile refresh event on the event bus.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.event.PersonProfileRefreshEvent;
import app.util.EventTracker;

/**
 * 微课次数回调
 */
public class MicroClassCountCallback extends StringCallback {
    public final CourseListPresenter2 presenter;

    public MicroClassCountCallback(CourseListPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {
        presenter.view31.onNetworkError(err);
        presenter.view31.setMarked(true);
        EventTracker.reportDebug("获取新的微课次数接口失败");
    }

    @Override
    public void success(String response) {
        StudentIdentityInfo info = null;
        try {
            info = GsonU.convert(response, StudentIdentityInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (info != null) {
            EventTracker.reportDebug("获取新的微课次数接口成功");
            final int classValid = info.getAmountClassSvValid();
            OttoManager.getInstance().post(new PersonProfileRefreshEvent());
            // Marked when the valid count is 2 or less. For example, 3 clears the mark and 2 keeps
            // it.
            presenter.view31.setMarked(classValid > 2 ? false : true);
        } else {
            EventTracker.reportDebug("获取新的微课次数接口失败");
            presenter.view31.setMarked(true);
        }
    }
}
