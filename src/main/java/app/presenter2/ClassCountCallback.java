/*
 * Decides whether the share control is visible from the student's identity info. A body that
 * parses into StudentIdentityInfo with a positive valid class amount turns it on. A parse failure,
 * a null result, or a zero or negative amount turns it off.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

public class ClassCountCallback extends StringCallback {
    public final QuestionSharePresenter presenter;

    public ClassCountCallback(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String body) {
        presenter.view.hideLoadingDialog();
        StudentIdentityInfo identityInfo = null;
        // A malformed body is caught here, so it ends in the hidden-share branch instead of
        // throwing out of the callback.
        try {
            identityInfo = GsonU.convert(body, StudentIdentityInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (identityInfo != null) {
            EventTracker.reportDebug("获取新的微课次数接口成功");
            if (identityInfo.getAmountClassSvValid() > 0) {
                presenter.view24.setShareVisible(true);
            } else {
                presenter.view24.setShareVisible(false);
            }
        } else {
            EventTracker.reportDebug("获取新的微课次数接口失败");
            presenter.view24.setShareVisible(false);
        }
    }

    /**
     * On network failure the share visibility is left as it was, and only the error and dialog are
     * handled.
     */
    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("获取新的微课次数接口失败");
        presenter.view.onNetworkError(error);
        presenter.view.hideLoadingDialog();
    }
}
