/*
 * Parses a member-info reply's "data" string into a MemberInfo and shows it on AwardPresenter2's
 * view. On failure it shows the network error, then hides the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoCallback8 extends JsonCallback {
    public final AwardPresenter2 presenter;

    public MemberInfoCallback8(AwardPresenter2 awardPresenter2) {
        this.presenter = awardPresenter2;
    }

    @Override
    public void success(JsonObject jsonObject) {
        MemberInfo memberInfo = GsonU.convert(jsonObject.getString("data"), MemberInfo.class);
        AwardPresenter2.getView(this.presenter).showPayMember(memberInfo);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AwardPresenter2.getView(this.presenter).showPayNetworkError(retrofitError);
        AwardPresenter2.getView(this.presenter).hideLoadingDialog();
    }
}
