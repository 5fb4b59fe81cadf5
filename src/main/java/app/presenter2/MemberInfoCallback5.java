/*
 * Handles the member-info reply for AwardOrderPresenter2 and hides the loading dialog on both
 * paths; failure also reports the error and shows the no-wallet state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoCallback5 extends JsonCallback {
    public final AwardOrderPresenter2 presenter;

    public MemberInfoCallback5(AwardOrderPresenter2 presenter) {this.presenter =presenter;}

    @Override
    public void failure(RetrofitError e) {
        AwardOrderPresenter2.getView(presenter).hideLoadingDialog();
        AwardOrderPresenter2.getView(presenter).onNetworkError(e);
        AwardOrderPresenter2.getView(presenter).showNoWallet();
    }

    @Override
    public void success(JsonObject entity) {
        AwardOrderPresenter2.getView(presenter).hideLoadingDialog();
        String data = entity.getString("data");
        // The "data" field is converted and shown whatever the return code, so the view gets the
        // result of the conversion even for an error reply.
        MemberInfo memberInfo = GsonU.convert(data, MemberInfo.class);
        int code = entity.getInt("returnCode");
        String message = entity.getString("returnMsg");
        AwardOrderPresenter2.getView(presenter).showMemberInfo(memberInfo);
    }
}
