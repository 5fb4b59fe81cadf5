/*
 * Parses the member info in a reply's "data" field and passes it to the ShareRewardPresenter2
 * view. Network failures are forwarded to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;
import com.google.gson.JsonSyntaxException;

public class MemberInfoCallback4 extends JsonCallback {
    private final ShareRewardPresenter2 presenter;

    public MemberInfoCallback4(ShareRewardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        MemberInfo memberInfo = null;
        String data = jsonObject.getString("data");
        // Malformed JSON is only printed. showScanMember still runs and receives null, so the view
        // must accept a null member.
        try {
            memberInfo = GsonU.convert(data, MemberInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        presenter.view.showScanMember(memberInfo);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
    }
}
