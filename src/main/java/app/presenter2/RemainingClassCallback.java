/*
 * Parses the reply into StudentIdentityInfo and shows or hides WordPresenter's mode error based on
 * the remaining class count. A malformed reply, a null parse result and a failed request all end
 * with the mode error shown. Each outcome also sends a fixed debug report through EventTracker.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

public class RemainingClassCallback extends StringCallback {
    public final WordPresenter presenter;

    public RemainingClassCallback(WordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
        StudentIdentityInfo studentIdentityInfo = null;
        // Only JsonSyntaxException is caught; it is printed and leaves the info null, which routes
        // to the failure branch below.
        try {
            studentIdentityInfo = GsonU.convert(json, StudentIdentityInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (studentIdentityInfo != null) {
            EventTracker.reportDebug("获取新的微课次数接口成功");
            int amountClassSvValid = studentIdentityInfo.getAmountClassSvValid();
            // A count of 1 or more hides the error, while 0 or a negative count shows it.
            if (amountClassSvValid > 0) {
                WordPresenter.getView(presenter).hideModeError();
            } else {
                WordPresenter.getView(presenter).showModeError();
            }
        } else {
            EventTracker.reportDebug("获取新的微课次数接口失败");
            WordPresenter.getView(presenter).showModeError();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        WordPresenter.getView(presenter).onNetworkError(error);
        WordPresenter.getView(presenter).showModeError();
        EventTracker.reportDebug("获取新的微课次数接口失败");
    }
}
