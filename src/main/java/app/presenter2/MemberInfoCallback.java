/*
 * Handles the JSON reply for member info on a ListPresenter's view. Both paths hide the loading
 * dialog first. On success the data field is converted to MemberInfo and shown; on failure the
 * error is reported.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoCallback extends JsonCallback {

    public final ListPresenter presenter;

    public MemberInfoCallback(ListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(JsonObject object) {
        presenter.view.hideLoadingDialog();
        String dataStr = object.getString("data");
        MemberInfo data = GsonU.convert(dataStr, MemberInfo.class);
        int returnCode = object.getInt("returnCode");
        String returnMsg = object.getString("returnMsg");
        // The converted data is shown whatever returnCode holds.
        presenter.view.showMemberInfo(data);
    }

    @Override
    public void failure(RetrofitError e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(e);
    }

}
