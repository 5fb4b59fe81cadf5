/*
 * Shows member info for sharing on SharePresenter's view after hiding the loading dialog. The
 * refresh flag given at construction travels with the result on success and sets the share
 * control's enabled state on failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;

/**
 * 获取会员信息后回调
 */
public class MemberInfoCallback7 extends JsonCallback {

    public final SharePresenter presenter;
    public final boolean refresh;

    public MemberInfoCallback7(SharePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        presenter.view.setShareEnabled(refresh);
    }

    @Override
    public void success(JsonObject t) {
        presenter.view.hideLoadingDialog();
        // The data field is parsed into MemberInfo and passed on as it is, even when parsing gives
        // null.
        MemberInfo memberInfo = GsonU.convert(t.getString("data"),
                MemberInfo.class);
        presenter.view.showShareMember(memberInfo, refresh);
    }
}
