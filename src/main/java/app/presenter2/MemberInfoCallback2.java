/*
 * Processes the kindergarten membership reply for the home screen by unwrapping data into
 * MemberInfo. When the member status is 1, it clears cached and stored privileges. It then hands
 * the info and the showResult flag to the presenter's save step. Network failures go to the view
 * callback.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;
import app.util.KindergartenMemberHelper;

public class MemberInfoCallback2 extends JsonCallback {
    public final HomePresenter presenter;
    public final boolean showResult;

    public MemberInfoCallback2(HomePresenter presenter, boolean showResult) {
        this.presenter = presenter;
        this.showResult = showResult;
    }

    @Override
    public void success(JsonObject jsonObject) {
        EventTracker.reportDebug("首页  幼儿园会员信息请求成功");
        String data = jsonObject.getString("data");
        MemberInfo memberInfo;
        // Malformed data is caught and treated as a null member info instead of aborting the
        // callback.
        try {
            memberInfo = GsonU.convert(data, MemberInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            memberInfo = null;
        }
        if (memberInfo != null && KindergartenMemberHelper.getMemberStatus(memberInfo) == 1) {
            KindergartenMemberHelper.clearCachedPrivilegeTypes(HomePresenter.getAppContext(presenter));
            KindergartenMemberHelper.clearPrivilegeByAll(HomePresenter.getHostContext(presenter));
        }
        // This runs on every success, so the save step receives null info when parsing failed.
        HomePresenter.callSaveKindergartenMember(presenter, memberInfo, showResult);
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("首页  幼儿园会员信息请求失败");
        HomePresenter.getViewCallback(presenter).onNetworkError(error);
    }
}
