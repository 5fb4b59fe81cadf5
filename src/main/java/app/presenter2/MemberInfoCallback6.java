/*
 * Loads adult member info for a HomePresenter. The data field of the JSON response is parsed into
 * MemberInfo and passed, with the isRefresh flag, to HomePresenter.callSaveAdultMember. Failures
 * go to the view's onNetworkError, and both outcomes are logged as debug events.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

public class MemberInfoCallback6 extends JsonCallback {
    public final HomePresenter presenter;
    public final boolean isRefresh;

    public MemberInfoCallback6(HomePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("首页  成人会员信息请求失败" + error.toString());
        presenter.getViewCallback(presenter).onNetworkError(error);
    }

    @Override
    public void success(JsonObject result) {
        EventTracker.reportDebug("首页  成人会员信息请求成功");
        String json = result.getString("data");
        // If data isn't valid MemberInfo JSON, the exception is printed and null is passed on, so
        // callSaveAdultMember can receive a null member.
        MemberInfo memberInfo = null;
        try {
            memberInfo = GsonU.convert(json, MemberInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        HomePresenter.callSaveAdultMember(presenter, memberInfo, isRefresh);
    }
}
