/*
 * Handles the VIP member award-category reply for VipMemberPresenter, and always hides the loading
 * dialog first. A returnCode of 200 leads to parsing the categories and two strings from the data
 * payload. Any other code, or a transport failure, ends in a tip that uses the server's returnMsg
 * when present and a request-error string otherwise.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipMemberAwardCategorys;

public class VipAwardCallback extends JsonCallback {
    public final VipMemberPresenter presenter;

    public VipAwardCallback(VipMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        // returnMsg is read from the raw error body. The view has already received onNetworkError
        // above, so this tip is shown in addition.
        final String string = BaseJson.getString(retrofitError.getBody(), "returnMsg");
        if (StringUtils.isEmpty(string)) {
            presenter.view.onTip(VipMemberPresenter.getMemberTitle(presenter, R.string.request_error));
        } else {
            presenter.view.onTip(string);
        }
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        int returnCode = jsonObject.getInt("returnCode");
        String returnMsg = jsonObject.getString("returnMsg");
        if (returnCode == 200) {
            // The memberCategory field inside data is parsed with a type token. If the result is
            // null, nothing is shown and no tip is given.
            VipMemberAwardCategorys vipMemberAwardCategorys = GsonU.getBeanByKey(jsonObject.getString("data"), "memberCategory", new VipAwardCategoryTypeToken(this).getType());
            String s = "";
            String appVersion = "";
            String data = jsonObject.getString("data");
            // appVersion and memberCode stay empty strings when data is absent.
            if (data != null) {
                appVersion = BaseJson.getString(data, "appVersion");
                s = BaseJson.getString(data, "memberCode");
            }
            if(vipMemberAwardCategorys !=null){
                presenter.view.showAwardCategories(vipMemberAwardCategorys,appVersion,s);
            }
        } else if (StringUtils.isNotEmpty(returnMsg)) {
            presenter.view.onTip(returnMsg);
        } else {
            presenter.view.onTip(VipMemberPresenter.getMemberName(presenter, R.string.request_error));
        }
    }
}
