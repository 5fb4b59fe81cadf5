package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

public class MemberInfoCallback6 extends XsonCallback {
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
    public void success(XsonObject result) {
        EventTracker.reportDebug("首页  成人会员信息请求成功");
        String xson = result.getString("data");
        MemberInfo memberInfo = null;
        try {
            memberInfo = GsonU.convert(xson, MemberInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        HomePresenter.callSaveAdultMember(presenter, memberInfo, isRefresh);
    }
}
